package com.ralrerix.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Caches the three container layouts, cover images and cover backgrounds of one collection row,
 * which shows up to three books.
 */
class CollectViewHolder{
	final HealthBooksCollectAdapter adapter ;
	CollectViewHolder(HealthBooksCollectAdapter adapter){
		this.adapter= adapter ;
	}
		RelativeLayout layout1;
		ImageView cover1;
		ImageView coverBg1;
		RelativeLayout layout2;
		ImageView cover2;
		ImageView coverBg2;
		RelativeLayout layout3;
		ImageView cover3;
		ImageView coverBg3;
}
