/*
 * Handles the message sent by DelayedHomeJump. Whatever the message holds, it opens
 * HomeFragmentActivity and finishes the welcome screen, so pressing back does not return to it.
 */
package com.ralrerix.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler {

	final WelcomeActivity activity;
	WelcomeHandler(WelcomeActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 去主界面
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.startActivity(new Intent(activity.context, HomeFragmentActivity.class));
		activity.finish();
	}
}
