/*
 * Retry action for HealthKnowledgeFragment's loading view. It repeats the category request, whose
 * reply HealthCategoryCallback handles.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class HealthKnowledgeReloadListener implements DialogCallback {
	final HealthKnowledgeFragment fragment;

	HealthKnowledgeReloadListener(HealthKnowledgeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		fragment.loadCategories();
	}
}
