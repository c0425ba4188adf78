// Stand-in written for this project for the ad SDK's DiyManager (not the original SDK): it shows no app
// wall, only logs the request (tag "DiyManager", message "showRecommendAppWall").
package net.youmi.android.diy;

import android.content.Context;
import android.util.Log;

public class DiyManager {

	private DiyManager() {
	}

	public static void showRecommendAppWall(Context context) {
		Log.i("DiyManager", "showRecommendAppWall");
	}
}
