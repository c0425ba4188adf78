// Stand-in written for this project for the ad SDK's SpotManager (not the original SDK): it shows no ad
// window; it logs what it is asked and records whether spot ads were loaded and asked to show.
package net.youmi.android.spot;

import android.content.Context;
import android.util.Log;

/** One instance per application (a new application, as in a new test, gets a new one). */
public class SpotManager {

	private static final String TAG = "SpotManager";
	private static SpotManager instance;

	private final Context app;
	private boolean loaded;
	private boolean showAsked;

	private SpotManager(Context app) {
		this.app = app;
	}

	public static synchronized SpotManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.app != app) {
			instance = new SpotManager(app);
		}
		return instance;
	}

	public void setAutoCloseSpot(boolean autoClose) {
		Log.i(TAG, "setAutoCloseSpot " + autoClose);
	}

	public void setCloseTime(long millis) {
		Log.i(TAG, "setCloseTime " + millis);
	}

	public void loadSpotAds() {
		Log.i(TAG, "loadSpotAds");
		loaded = true;
	}

	public void showSpotAds(Context context) {
		Log.i(TAG, "showSpotAds");
		showAsked = true;
	}

	/** Always false: no ad window is ever showing. */
	public boolean disMiss(boolean animate) {
		Log.i(TAG, "disMiss " + animate);
		return false;
	}

	public void unregisterSceenReceiver() {
		Log.i(TAG, "unregisterSceenReceiver");
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isShowAsked() {
		return showAsked;
	}
}
