/*
 * Dialog retry action that reloads the owning fragment's knowledge list through loadKnowledge,
 * leaving its page field unchanged.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class ListRetryCallback implements DialogCallback {
	final KnowledgeCategoryFragment owner;

	ListRetryCallback(KnowledgeCategoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onAction() {
		owner.loadKnowledge();
	}
}
