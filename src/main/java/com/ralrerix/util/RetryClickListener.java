/*
 * Handles a retry tap by showing the loading state before calling the callback, so a callback that
 * sets a new state overrides it.
 */
package com.ralrerix.util;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralrerix.common.DialogCallback;

class RetryClickListener implements OnClickListener {
	private final View view;
	private final DialogCallback callback;
	
	RetryClickListener(View view, DialogCallback callback) {
		this.view = view;
		this.callback = callback;
	}
	
	@Override
	public void onClick(View v) {
		ProgressViewHelper.setProgressState(view, 0);
		callback.onAction();
	}
}
