/*
 * A single no-argument action that a dialog button runs after dismissing its dialog.
 */
package com.ralrerix.common;

public interface DialogCallback {
	void onAction();
}
