/*
 * Caches the image and four text views of one knowledge row so that binds skip findViewById.
 */
package com.ralrerix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * briefs viewholder
 */
class KnowledgeViewHolder {
	final KnowledgeAdapter adapter ;
	KnowledgeViewHolder(KnowledgeAdapter adapter){
		this.adapter = adapter ;
	}
	ImageView image;//图片
	TextView titleView;//标题
	TextView descView;//描述
	TextView scanNumView;//阅读次数
	TextView dateView;//日期
}
