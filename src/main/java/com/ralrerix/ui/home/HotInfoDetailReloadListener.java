/*
 * Dialog action that makes HotInfoDetailActivity load the detail again.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class HotInfoDetailReloadListener implements DialogCallback {
	final HotInfoDetailActivity activity;

	HotInfoDetailReloadListener(HotInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.loadDetail();
	}
}
