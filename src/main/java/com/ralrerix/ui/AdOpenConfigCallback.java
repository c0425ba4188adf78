/*
 * Receives the asynchronous "isAdOpen" online-config answer requested by WelcomeActivity.initAds
 * and stores the value as the application's ad token. When the value is exactly "true", it sets up
 * interstitial spot ads to close on their own after 5000 ms and preloads them so
 * HomeFragmentActivity can show them. A failed lookup is only logged, and the token keeps whatever
 * value it had.
 */
package com.ralrerix.ui;

import android.util.Log;

import net.youmi.android.dev.OnlineConfigCallBack;
import net.youmi.android.spot.SpotManager;

class AdOpenConfigCallback implements OnlineConfigCallBack{

	final WelcomeActivity activity;
	AdOpenConfigCallback(WelcomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onGetOnlineConfigFailed(String key) {
		Log.i("youmi","onGetOnlineConfigFailed \n"+key);
	}

	@Override
	public void onGetOnlineConfigSuccessful(String key, String value) {
		Log.i("youmi", "isAdOpen is " + value);
		
		//set Ad Showing token
		activity.app.setToken(value);			
		
		if(value.equals("true")){//isOpenAd
			final SpotManager spotManager = SpotManager.getInstance(activity.context);
			spotManager.setAutoCloseSpot(true);
			spotManager.setCloseTime(5000);
			SpotManager.getInstance(activity.context).loadSpotAds();
		}
	}
	
}
