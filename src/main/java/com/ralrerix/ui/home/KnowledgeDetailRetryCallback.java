/*
 * Dialog action that reloads the knowledge article by calling loadDetail on the activity it holds.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class KnowledgeDetailRetryCallback implements DialogCallback {
	final HealthKnowledgeDetailActivity activity;

	KnowledgeDetailRetryCallback(HealthKnowledgeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.loadDetail();
	}
}
