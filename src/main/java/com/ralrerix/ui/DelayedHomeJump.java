package com.ralrerix.ui;

class DelayedHomeJump implements Runnable {

	final WelcomeActivity activity;
	DelayedHomeJump(WelcomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// What 0 matches homeMessageWhat, though WelcomeHandler reacts the same way to any
		// message.
		activity.handler.sendEmptyMessage(0);
	}
}
