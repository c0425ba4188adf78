/*
 * Retry action for HealthBooksSearchFragment's loading view. It repeats the book category request,
 * whose reply HealthBooksCategoryLoadCallback handles.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class HealthBooksSearchReloadListener implements DialogCallback {
	final HealthBooksSearchFragment fragment;

	HealthBooksSearchReloadListener(HealthBooksSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		fragment.loadCategories();
	}
}
