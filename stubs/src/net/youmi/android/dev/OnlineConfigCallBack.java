// Stand-in written for this project for the ad SDK's OnlineConfigCallBack (not the original SDK).
package net.youmi.android.dev;

/** The answer to AdManager.asyncGetOnlineConfig, on the main looper. */
public interface OnlineConfigCallBack {
	void onGetOnlineConfigSuccessful(String key, String value);

	/** key is the key that has no value. */
	void onGetOnlineConfigFailed(String key);
}
