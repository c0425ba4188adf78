/*
 * Splash screen that runs the startup sequence. onCreate binds the views, loads preferences and
 * creates the handler for the delayed jump. It then starts two online-config lookups and an update
 * check, each answered asynchronously by a separate callback class that writes into this
 * activity's package-visible fields. The normal paths end either in HomeFragmentActivity, through
 * scheduleHomeJump and WelcomeHandler, or in the system installer, through downloadUpdate and
 * installApk.
 */
package com.ralrerix.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ralrerix.R;
import com.ralrerix.common.MyApplication;
import com.ralrerix.util.FileUtils;
import com.ralrerix.util.PreferenceHelper;

import java.io.File;
import java.util.Arrays;

import net.youmi.android.AdManager;
import net.youmi.android.dev.AppUpdateInfo;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {

	@ViewInject(R.id.welcome_title)
	private TextView welcomeTitleView;
	
	@ViewInject(R.id.update_prompt_tv)
	TextView updatePromptView;
	
	@ViewInject(R.id.update_pbar)
	ProgressBar updateProgressBar;
	
	/**
	 * Written by ForceUpdateConfigCallback and read by CheckUpdateCallback; it stays null until
	 * that answer arrives.
	 */
	String forceUpdate;
	
	Handler handler;
	PreferenceHelper preferences;
	
	MyApplication app;
	
	/**
	 * Used when preferences hold no "brightness" value.
	 */
	final private float defaultBrightness = -1;

	/**
	 * WelcomeHandler ignores msg.what, so this value only labels the message.
	 */
	final int homeMessageWhat = 0;
	
	void installApk(File file){
		
		if (!isSignedLikeThisApp(file)) {
			Log.i("httpRequest", "downloaded package signature does not match the installed application!");
			return;
		}
		
		Intent intent = new Intent(); 
        intent.setAction(Intent.ACTION_VIEW); 
        // NEW_TASK is set because the installer is launched and this activity finishes right
        // after.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
        intent.setDataAndType(Uri.fromFile(file), 
                "application/vnd.android.package-archive");   
        startActivity(intent);
        
        finish();
	}
	
	private boolean isSignedLikeThisApp(File file){
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			// A null or empty archive result, as for an unparseable file, or missing installed
			// signatures counts as a mismatch.
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| installed.signatures == null) {
				return false;
			}
			// Arrays.equals compares the signatures element by element in order, so both sets must
			// match completely.
			return getPackageName().equals(archive.packageName)
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	void downloadUpdate(AppUpdateInfo updateInfo){
		Log.i("httpRequest", "versionCode:" + updateInfo.getVersionCode()
				+ "   versionName:" + updateInfo.getVersionName()
				+"\n"
				+updateInfo.getUrl()
				+"\n"
				+updateInfo.getUpdateTips());
		
		updatePromptView.setVisibility(View.VISIBLE);
		updateProgressBar.setVisibility(View.VISIBLE);
		
		String baseURI = updateInfo.getUrl();
		
		// The name is the URL's last segment including its leading slash: ".../app-2.apk" gives
		// "/app-2.apk" to FileUtils.getExternalFile.
		File file = FileUtils.getExternalFile(baseURI.substring(baseURI.lastIndexOf("/")));
		new HttpUtils().download(baseURI, file.getAbsolutePath(), new DownloadCallback(this, file));
	}

	private final String adSdkName = "youmi";
	private final String adOpenConfigKey = "isAdOpen";
	private final String forceUpdateConfigKey = "isForceUpdate";
	
	/**
	 * Both config lookups are asynchronous. CheckUpdateCallback reads forceUpdate, so a forced
	 * update is honored only if that answer arrived first.
	 */
	private void initAds(){
		// init ads
		final AdManager adManager = AdManager.getInstance(context);
		adManager.init("YOUR_APP_ID", "YOUR_APP_SECRET", false);
		adManager.setUserDataCollect(true);
		
		// update the online config
		
		// get the key call back!
		adManager.asyncGetOnlineConfig(adOpenConfigKey, new AdOpenConfigCallback(this));
		//get the isForceUpdate callback!
		adManager.asyncGetOnlineConfig(forceUpdateConfigKey, new ForceUpdateConfigCallback(this));
	}
	
	private void checkAppUpdate(){
		AdManager.getInstance(context).asyncCheckAppUpdate(new CheckUpdateCallback(this));
	}
	
	/**
	 * 加载主界面
	 */
	final void scheduleHomeJump(){
		// After 2000 ms, DelayedHomeJump sends its message to WelcomeHandler, which opens the home
		// screen.
		handler.postDelayed(new DelayedHomeJump(this), 2000);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.welcome_activity);
		
		app = (MyApplication)getApplication();
		preferences = PreferenceHelper.getInstance(context);
		
		Typeface typeFace =Typeface.createFromAsset(getAssets(),"fonts/qingchakaiti.ttf");
		welcomeTitleView.setTypeface(typeFace);
		
		// Created before the asynchronous calls below, because their callbacks may call
		// scheduleHomeJump.
		handler = new WelcomeHandler(this);
		
		initAds();
		
		checkAppUpdate();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Copies the stored brightness into MyApplication so BaseActivity.onResume can apply it on
		// the screens that follow.
		app.setBrightness(preferences.getFloat("brightness", defaultBrightness));
	}

}
