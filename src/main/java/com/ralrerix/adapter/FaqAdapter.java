/*
 * Binds each FAQ brief to a row that shows its title and a localized read-count line. The two text
 * views are cached in a holder kept in the view tag.
 */
package com.ralrerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrerix.R;
import com.ralrerix.bean.HealthFaqsBrief;

import java.util.List;

/**
 * 常见问题
 */
public class FaqAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<HealthFaqsBrief> faqs;
	/**
	 * Kept only to look up the read-count label string at bind time.
	 */
	private Context context;

	public FaqAdapter(Context context, List<HealthFaqsBrief> faqs) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.faqs = faqs;
	}

	@Override
	public int getCount() {
		return faqs.size();
	}

	@Override
	public Object getItem(int position) {
		return faqs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaqViewHolder holder;
		if (convertView == null) {
			holder = new FaqViewHolder(this);
			convertView = inflater.inflate(R.layout.health_faqs_list_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.health_faqs_list_item_title_tv);
			holder.scanNumView = (TextView) convertView.findViewById(R.id.health_faqs_list_item_scanNum_tv);

			// Storing the holder lets recycled rows skip the lookups; the else branch below relies
			// on every reused view carrying one.
			convertView.setTag(holder);
		} else {
			holder = (FaqViewHolder) convertView.getTag();
		}

		// Every bind rewrites both fields, so a recycled row never shows the previous item's text.
		HealthFaqsBrief item = faqs.get(position);

		// - 显示标题
		holder.titleView.setText(item.getTitle());
		// - 显示阅读次数
		holder.scanNumView.setText(context.getString(R.string.scan_num) + " " + item.getCount());

		return convertView;
	}
}
