/*
 * Tracks the APK download started by WelcomeActivity.downloadUpdate and mirrors its progress into
 * the welcome screen's prompt text and progress bar. The finished file goes to installApk, and a
 * failure falls back to the delayed jump to the home screen.
 */
package com.ralrerix.ui;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ralrerix.R;

import java.io.File;

class DownloadCallback extends RequestCallBack<File>{
	final WelcomeActivity activity;
	
	private final File downloadFile;
	
	DownloadCallback(WelcomeActivity activity, File downloadFile){
		this.activity = activity;
		this.downloadFile = downloadFile;
	}
	/**
	 * Failure is logged, and the home screen opens after 2 s, as when the update is cancelled.
	 */
	@Override
	public void onFailure(HttpException error,
			String msg) {
		Log.i("httpRequest", "filed to update application version!");
		activity.scheduleHomeJump();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		// The percentage is computed in double and then truncated: 512 of 2048 bytes gives 0.25 ×
		// 100 = 25. The same expression feeds the log, the text and the bar.
		Log.i("httpRequest", "" + (int)((double)current/total *100));
		activity.updatePromptView.setText(String.format(activity.context.getString(R.string.update_progress), (int)((double)current/total *100), 100));
		activity.updateProgressBar.setProgress((int)((double)current/total *100));
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("httpRequest", "start update application version!");
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		Log.i("httpRequest", "complete update application version!");
		// installApk opens the installer only when the archive's package name and signatures match
		// this app.
		activity.installApk(downloadFile);
	}
	
}
