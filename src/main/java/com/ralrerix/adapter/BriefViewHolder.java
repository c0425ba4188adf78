package com.ralrerix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * briefs viewholder
 */
class BriefViewHolder {
	/**
	 * Created once per inflated row and stored as that row's tag.
	 */
	final BriefListAdapter adapter ;
	BriefViewHolder(BriefListAdapter adapter){
		this.adapter= adapter ;
	}
	ImageView image;//图片
	TextView titleView;//标题
	TextView descView;//描述
	TextView scanNumView;//阅读次数
	TextView dateView;//日期
}
