/*
 * Handles the left button of the dialog from DialogFactory.showAlertDialog: it dismisses the
 * dialog first, then runs the optional callback.
 */
package com.ralrerix.common;

import android.app.Dialog;
import android.view.View;

class AlertLeftClickListener implements View.OnClickListener {

	private final Dialog dialog;
	private final DialogCallback callback;

	AlertLeftClickListener(Dialog dialog, DialogCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// A null callback is allowed; the button then only closes the dialog.
		if (callback != null)
			callback.onAction();
	}
}
