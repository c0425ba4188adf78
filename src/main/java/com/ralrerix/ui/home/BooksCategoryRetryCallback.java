/*
 * Dialog action that reruns the category activity's book request by calling loadBooks again, with
 * page and category unchanged.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class BooksCategoryRetryCallback implements DialogCallback {
	final HealthBooksCategoryActivity activity;

	BooksCategoryRetryCallback(HealthBooksCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.loadBooks();
	}
}
