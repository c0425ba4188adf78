// Stand-in written for this project for the ad SDK's CheckAppUpdateCallBack (not the original SDK).
package net.youmi.android.dev;

/** The answer to AdManager.asyncCheckAppUpdate, on the main looper. */
public interface CheckAppUpdateCallBack {
	/** updateInfo is null when there is no update. */
	void onCheckAppUpdateFinish(AppUpdateInfo updateInfo);
}
