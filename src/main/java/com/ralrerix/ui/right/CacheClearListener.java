/*
 * Dialog callback that, when the dialog's action fires, asks the owning settings screen to clear
 * its cache.
 */
package com.ralrerix.ui.right;

import com.ralrerix.common.DialogCallback;

class CacheClearListener implements DialogCallback {

	final SettingCenterActivity activity;
	
	CacheClearListener(SettingCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.clearCache();
	}
}
