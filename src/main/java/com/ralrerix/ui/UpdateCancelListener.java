/*
 * Cancel action of the update dialog: no download is started, and the jump to the home screen is
 * scheduled 2 s later.
 */
package com.ralrerix.ui;

import com.ralrerix.common.DialogCallback;

class UpdateCancelListener implements DialogCallback {
	
	final CheckUpdateCallback checkCallback;
	
	UpdateCancelListener(CheckUpdateCallback checkCallback){
		this.checkCallback = checkCallback;
	}
	
	@Override
	public void onAction() {
		checkCallback.activity.scheduleHomeJump();
	}
}
