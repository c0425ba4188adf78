/*
 * Shows VersionInfo entries as rows with a name, date, description and indicator icon. getView
 * reuses recycled rows through a VersionViewHolder kept in the view tag, then sets the row from
 * the entry's version_state. State 0 hides the description and shows the downward indicator, and
 * any other state shows the description with the rightward one. A new VersionClickListener is
 * attached to the top container on every bind, so a recycled row always acts on the entry it
 * currently shows.
 */
package com.ralrerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrerix.R;
import com.ralrerix.bean.VersionInfo;

import java.util.List;

public class VersionHistoryAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<VersionInfo> versions;
	
	public VersionHistoryAdapter(Context context, List<VersionInfo> versions) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.versions = versions;
	}

	@Override
	public int getCount() {
		return versions.size();
	}

	@Override
	public Object getItem(int position) {
		return versions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VersionViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new VersionViewHolder(this);
			convertView = inflater.inflate(R.layout.version_history_list_item, null);
			viewHolder.container = (RelativeLayout)convertView.findViewById(R.id.version_item_top_rl);
			viewHolder.icon = (ImageView)convertView.findViewById(R.id.version_item_iv);
			viewHolder.titleView = (TextView)convertView.findViewById(R.id.version_name_tv);
			viewHolder.dateView = (TextView)convertView.findViewById(R.id.version_date_tv);
			viewHolder.descView = (TextView)convertView.findViewById(R.id.version_desc_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (VersionViewHolder) convertView.getTag();
		}
		VersionInfo vInfo = versions.get(position);
		// Both branches set visibility and icon, because a recycled row may still carry the other
		// state's settings.
		if (vInfo.getVersion_state() == 0) {
			viewHolder.descView.setVisibility(View.GONE);
			viewHolder.icon.setImageResource(R.drawable.ic_indicator_to_bottom);
		} else {
			viewHolder.descView.setVisibility(View.VISIBLE);
			viewHolder.icon.setImageResource(R.drawable.ic_indicator_to_right);
		}
		viewHolder.titleView.setText(vInfo.getVersion_name());
		viewHolder.dateView.setText(vInfo.getVersion_date());
		// The text is set even while the description is hidden, so it is already in place whenever
		// the view is shown.
		viewHolder.descView.setText(vInfo.getVersion_desc());
		viewHolder.container.setOnClickListener(new VersionClickListener(this, vInfo));
		return convertView;
	}
}
