/*
 * Retry action for HealthNewsCategoryFragment that requests the current pageIndex of briefs again.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class HealthNewsReloadListener implements DialogCallback {
	final HealthNewsCategoryFragment fragment;

	HealthNewsReloadListener(HealthNewsCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		fragment.loadBriefs();
	}
}
