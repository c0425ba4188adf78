// Stand-in written for this project for the ad SDK's SpotManager (not the original SDK): it shows no ad
// window; it only logs what it is asked.
package net.youmi.android.spot;

import android.content.Context;
import android.util.Log;

public class SpotManager {

	private static final String TAG = "SpotManager";
	private static final SpotManager INSTANCE = new SpotManager();

	private SpotManager() {
	}

	public static SpotManager getInstance(Context context) {
		return INSTANCE;
	}

	public void setAutoCloseSpot(boolean autoClose) {
		Log.i(TAG, "setAutoCloseSpot " + autoClose);
	}

	public void setCloseTime(long millis) {
		Log.i(TAG, "setCloseTime " + millis);
	}

	public void loadSpotAds() {
		Log.i(TAG, "loadSpotAds");
	}

	public void showSpotAds(Context context) {
		Log.i(TAG, "showSpotAds");
	}

	/** Always false: no ad window is ever showing. */
	public boolean disMiss(boolean animate) {
		Log.i(TAG, "disMiss " + animate);
		return false;
	}

	public void unregisterSceenReceiver() {
		Log.i(TAG, "unregisterSceenReceiver");
	}
}
