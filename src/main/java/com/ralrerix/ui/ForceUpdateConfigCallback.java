package com.ralrerix.ui;

import android.util.Log;

import net.youmi.android.dev.OnlineConfigCallBack;

class ForceUpdateConfigCallback implements OnlineConfigCallBack{

	final WelcomeActivity activity;
	ForceUpdateConfigCallback(WelcomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onGetOnlineConfigFailed(String key) {
		Log.i("youmi","onGetOnlineConfigFailed \n"+key);
	}

	/**
	 * Keeps the value in memory for CheckUpdateCallback and saves it under "newVersion". Only
	 * "true" forces a download. On failure forceUpdate keeps its previous value, null at start, so
	 * the dialog is used.
	 */
	@Override
	public void onGetOnlineConfigSuccessful(String key, String value) {
		Log.i("youmi", "isForceUpdate is " + value);
		
		activity.forceUpdate = value;
		activity.preferences.putString("newVersion", value);
	}
	
}
