/*
 * Retry action for HealthNewsFragment's loading view. It repeats the news category request, whose
 * reply HealthNewsCategoryCallback handles.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class HealthNewsFragmentReloadListener implements DialogCallback {
	final HealthNewsFragment fragment;

	HealthNewsFragmentReloadListener(HealthNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		fragment.loadCategories();
	}
}
