// Stand-in written for this project for the ad SDK's AppUpdateInfo (not the original SDK).
package net.youmi.android.dev;

/** One update offer, as AdManager.asyncCheckAppUpdate gives it. */
public class AppUpdateInfo {
	private final int versionCode;
	private final String versionName;
	private final String url;
	private final String updateTips;

	public AppUpdateInfo(int versionCode, String versionName, String url, String updateTips) {
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.url = url;
		this.updateTips = updateTips;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getUrl() {
		return url;
	}

	public String getUpdateTips() {
		return updateTips;
	}
}
