// Stand-in written for this project for the analytics SDK's AnalyticsHelper (not the original SDK): it
// sends nothing, only logs the screen that resumes or pauses.
package com.analytics.stats;

import android.content.Context;
import android.util.Log;

public class AnalyticsHelper {

	private static final String TAG = "AnalyticsHelper";

	private AnalyticsHelper() {
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getSimpleName());
	}
}
