// Stand-in written for this project for the ad SDK's AdManager (not the original SDK): no ad service is
// contacted; it logs what it is asked and answers from system properties, read at each call:
//   youmi.config.<key>       the online-config value of <key>, e.g. -Dyoumi.config.isAdOpen=true,
//                            -Dyoumi.config.isForceUpdate=true; an unset key answers failure.
//   youmi.update.url         the package URL of the one update offer; unset means no update (null).
//   youmi.update.versionCode the offer's version code (an int, 0 when unset),
//   youmi.update.versionName the offer's version name,
//   youmi.update.tips        the offer's update tips (may hold literal "\n").
package net.youmi.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import net.youmi.android.dev.AppUpdateInfo;
import net.youmi.android.dev.CheckAppUpdateCallBack;
import net.youmi.android.dev.OnlineConfigCallBack;

/** The answers come asynchronously on the main looper, as from a server. */
public class AdManager {

	private static final String TAG = "AdManager";
	private static final AdManager INSTANCE = new AdManager();

	private AdManager() {
	}

	public static AdManager getInstance(Context context) {
		return INSTANCE;
	}

	public void init(String appId, String appSecret, boolean testMode) {
		Log.i(TAG, "init " + appId + " testMode=" + testMode);
	}

	public void setUserDataCollect(boolean collect) {
		Log.i(TAG, "setUserDataCollect " + collect);
	}

	public void asyncGetOnlineConfig(final String key, final OnlineConfigCallBack callBack) {
		final String value = System.getProperty("youmi.config." + key);
		Log.i(TAG, "asyncGetOnlineConfig " + key + " -> " + value);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (value == null) {
					callBack.onGetOnlineConfigFailed(key);
				} else {
					callBack.onGetOnlineConfigSuccessful(key, value);
				}
			}
		});
	}

	public void asyncCheckAppUpdate(final CheckAppUpdateCallBack callBack) {
		String url = System.getProperty("youmi.update.url");
		final AppUpdateInfo info = url == null ? null : new AppUpdateInfo(
				Integer.parseInt(System.getProperty("youmi.update.versionCode", "0")),
				System.getProperty("youmi.update.versionName", ""),
				url,
				System.getProperty("youmi.update.tips", ""));
		Log.i(TAG, "asyncCheckAppUpdate -> " + (url == null ? "no update" : url));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callBack.onCheckAppUpdateFinish(info);
			}
		});
	}
}
