/*
 * Holds the icon and title views of one side-menu row so the row can be reused.
 */
package com.ralrerix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RightMenuViewHolder {
	ImageView icon;
	TextView title;
	final RightMenuAdapter adapter;
	
	RightMenuViewHolder(RightMenuAdapter adapter) {
		this.adapter = adapter;
	}
}
