/*
 * Adds a loading/retry overlay to a container and switches which part of it is visible.
 * createProgressView inserts the overlay and wires its retry button to RetryClickListener. Callers
 * then use setProgressState to show the retry button or to hide the overlay.
 */
package com.ralrerix.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ralrerix.R;
import com.ralrerix.common.DialogCallback;

public class ProgressViewHelper {
	public static View createProgressView(Context context, ViewGroup root, int index, DialogCallback callback) {
		View progressView = LayoutInflater.from(context).inflate(R.layout.page_progress_layout, null);
		// The overlay fills the parent and is placed at the given child index.
		root.addView(progressView, index, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		ImageButton btn = (ImageButton)progressView.findViewById(R.id.click_load_ibtn);
		btn.setOnClickListener(new RetryClickListener(progressView, callback));
		return progressView;
	}
	
	// state: 0 = loading, 1 = show retry button, 2 = hide the whole view
	public static void setProgressState(View progressView, int state) {
		LinearLayout loadingView = (LinearLayout)progressView.findViewById(R.id.loading_layout);
		ImageButton retryView = (ImageButton)progressView.findViewById(R.id.click_load_ibtn);
		switch (state) {
		case 0:
			loadingView.setVisibility(View.VISIBLE);
			retryView.setVisibility(View.GONE);
			break;
		case 1:
			loadingView.setVisibility(View.GONE);
			retryView.setVisibility(View.VISIBLE);
			break;
		case 2:
			// Only the outer view is hidden here, and states 0 and 1 change just its children, so
			// they do not make it visible again. Any other state value changes nothing.
			progressView.setVisibility(View.GONE);
			break;
		}
	}
}
