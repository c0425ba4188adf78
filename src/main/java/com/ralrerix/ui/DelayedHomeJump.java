package com.ralrerix.ui;

class DelayedHomeJump implements Runnable {

	final WelcomeActivity activity;
	DelayedHomeJump(WelcomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// WelcomeHandler reacts the same way to any message.
		activity.handler.sendEmptyMessage(activity.homeMessageWhat);
	}
}
