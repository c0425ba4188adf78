/*
 * Binds a list of HotInfoBrief items to the rows of a list view. getView reuses a recycled row
 * when it gets one, reading its HotInfoViewHolder from the view tag instead of looking the child
 * views up again. It then fills the image, text and date fields from the brief at that position.
 * Images load through the BitmapUtils passed in, so that instance's settings decide caching and
 * what a failed load shows.
 */
package com.ralrerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ralrerix.R;
import com.ralrerix.bean.HotInfoBrief;
import com.ralrerix.util.DateFormatUtils;

import java.util.List;

public class HotInfoAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<HotInfoBrief> briefs;
	private BitmapUtils bitmapUtils;
	
	public HotInfoAdapter(Context context, List<HotInfoBrief> briefs, BitmapUtils bitmapUtils) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.briefs = briefs;
		this.bitmapUtils = bitmapUtils;
	}

	@Override
	public int getCount() {
		return briefs.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HotInfoViewHolder viewHolder;
		// A row is inflated only when there is none to recycle, and the holder stored in its tag
		// lets later calls skip findViewById.
		if (convertView == null) {
			viewHolder = new HotInfoViewHolder(this);
			convertView = inflater.inflate(R.layout.hot_info_list_item, null);
			viewHolder.image = (ImageView)convertView.findViewById(R.id.hot_info_item_img);
			viewHolder.title = (TextView)convertView.findViewById(R.id.item_title_tv);
			viewHolder.desc = (TextView)convertView.findViewById(R.id.item_desc_tv);
			viewHolder.scanNum = (TextView)convertView.findViewById(R.id.item_scanNum_tv);
			viewHolder.date = (TextView)convertView.findViewById(R.id.item_date_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HotInfoViewHolder) convertView.getTag();
		}
		HotInfoBrief brief = briefs.get(position);
		// The image path is appended to a fixed site root, so getImg must return a path relative
		// to that root.
		bitmapUtils.display(viewHolder.image, "http://www.yi18.net/" + brief.getImg());
		viewHolder.title.setText(brief.getKeywords());
		viewHolder.desc.setText(brief.getTitle());
		// Shows the localized label, a space, then the view count, for example the label followed
		// by " 42".
		viewHolder.scanNum.setText(context.getString(R.string.scan_num) + " " + brief.getCount());
		viewHolder.date.setText(DateFormatUtils.format(brief.getTime()));
		return convertView;
	}
}
