/*
 * Confirm action of the update dialog: it keeps the offered update info and passes it to
 * WelcomeActivity.downloadUpdate, whose callback then installs the file or falls back to the home
 * screen.
 */
package com.ralrerix.ui;

import com.ralrerix.common.DialogCallback;

import net.youmi.android.dev.AppUpdateInfo;

class UpdateConfirmListener implements DialogCallback {
	
	final CheckUpdateCallback checkCallback;
	private final AppUpdateInfo updateInfo;
	
	UpdateConfirmListener(CheckUpdateCallback checkCallback,AppUpdateInfo updateInfo){
		this.checkCallback = checkCallback;
		this.updateInfo = updateInfo;
	}
	
	@Override
	public void onAction() {
		checkCallback.activity.downloadUpdate(updateInfo);
	}
}
