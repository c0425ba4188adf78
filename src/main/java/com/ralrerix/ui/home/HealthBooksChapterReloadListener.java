/*
 * Dialog action that makes HealthBooksChapterActivity load its chapter content again.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class HealthBooksChapterReloadListener implements DialogCallback {
	final HealthBooksChapterActivity activity;

	HealthBooksChapterReloadListener(HealthBooksChapterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		activity.loadContent();
	}
}
