/*
 * Lets the keyboard's search action run the same search as the button by clicking it. Returning
 * false leaves the event marked as not handled.
 */
package com.ralrerix.ui.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final HealthBooksSearchFragment fragment;

	SearchEditorActionListener(HealthBooksSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			fragment.searchButton.performClick();
		}
		return false;
	}
}
