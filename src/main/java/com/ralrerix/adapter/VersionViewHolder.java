/*
 * Caches one version-history row's container, icon and three text views so that binds skip view
 * lookups.
 */
package com.ralrerix.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class VersionViewHolder {

	final VersionHistoryAdapter adapter;
	VersionViewHolder(VersionHistoryAdapter adapter) {
		this.adapter = adapter;
	}
	RelativeLayout container;
	ImageView icon;
	TextView titleView;
	TextView dateView;
	TextView descView;
}
