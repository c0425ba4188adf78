/*
 * Dialog action that makes HealthNewsDetailActivity load the news detail again.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class HealthNewsDetailReloadListener implements DialogCallback {
	final HealthNewsDetailActivity activity;

	HealthNewsDetailReloadListener(HealthNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.loadDetail();
	}
}
