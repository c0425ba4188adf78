/*
 * Shows pull progress as a centred text view whose height is set directly. pull, busy and hide all
 * go through show, which changes the text and the height together so the two always match.
 */
package com.ralrerix.widget.listview;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A list row that shows a pull: its text view is as tall as the pull (0 hides it) and says what a
 * release does. The text view sits in a frame because a list row of height 0 would still be
 * measured to its content.
 */
class PullIndicator extends FrameLayout {

	private final TextView textView;
	private final int pullText, releaseText, busyText;

	PullIndicator(Context context, int pullText, int releaseText, int busyText) {
		super(context);
		this.pullText = pullText;
		this.releaseText = releaseText;
		this.busyText = busyText;
		textView = new TextView(context);
		textView.setGravity(Gravity.CENTER);
		// The inner view starts 0 tall, so the row takes no space until a pull gives it a height.
		addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		hide();
	}

	/** Follows a pull of the given height; past the threshold a release starts the refresh. */
	void pull(int height, boolean pastThreshold) {
		show(height, pastThreshold ? releaseText : pullText);
	}

	/** Shows the refreshing text at the given height. */
	void busy(int height) {
		show(height, busyText);
	}

	void hide() {
		show(0, pullText);
	}

	private void show(int height, int text) {
		textView.setText(text);
		LayoutParams params = (LayoutParams) textView.getLayoutParams();
		// The height is in pixels; callers pass values already scaled from dp.
		params.height = height;
		textView.setLayoutParams(params);
	}
}
