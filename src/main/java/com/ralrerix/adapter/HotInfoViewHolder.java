/*
 * Caches the child views of one hot-info row so that a recycled row can be refilled without
 * looking them up again.
 */
package com.ralrerix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class HotInfoViewHolder {
	ImageView image;
	TextView title;
	TextView desc;
	TextView scanNum;
	TextView date;
	
	final HotInfoAdapter adapter;
	
	HotInfoViewHolder(HotInfoAdapter adapter) {
		this.adapter = adapter;
	}
}
