/*
 * Supplies the rows of a side menu and alternates two row layouts, so even positions draw their
 * icon left of the text and odd positions draw it on the right. Titles come from the constructor,
 * and icons come from a fixed array matched by position. Because the list gets two view types, it
 * hands a recycled row back only to a position of the same type, so the reused layout matches the
 * side being drawn.
 */
package com.ralrerix.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrerix.R;

public class RightMenuAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private String[] titles;
	/**
	 * Indexed by the same position as titles, so position 2 shows the third title with the
	 * settings icon.
	 */
	private int[] icons =  {R.drawable.right_menu_ic_user_center, 
			R.drawable.right_ic_version, R.drawable.right_menu_ic_settings, 
			R.drawable.right_ic_app_recomend, R.drawable.right_menu_ic_about_us};	
	private final int typeLeft = 0;
	private final int typeRight = 1;
	
	public RightMenuAdapter(Context context, String[] titles) {
		this.context = context;
		this.titles = titles;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}
	
	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Picks the type by parity: position 3 gives 3 % 2 = 1, the right-hand layout.
		return position % getViewTypeCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		RightMenuViewHolder holder = null;
		if (convertView == null) {
			if (type == typeLeft) {
				convertView = inflater.inflate(R.layout.right_menu_list_left_item, null);
			} else if (type == typeRight) {
				convertView = inflater.inflate(R.layout.right_menu_list_right_item, null);
			}
			holder = new RightMenuViewHolder(this);
			// Both row layouts must contain views with these same ids, because one lookup serves
			// either type.
			holder.icon = (ImageView)convertView.findViewById(R.id.right_menu_right_node_iv);
			holder.title = (TextView)convertView.findViewById(R.id.right_menu_right_item_tv);
			convertView.setTag(holder);
		} else {
			holder = (RightMenuViewHolder)convertView.getTag();
		}
		holder.title.setText(titles[position]);
		Drawable iconDrawable = context.getResources().getDrawable(icons[position]);
		// setCompoundDrawables draws nothing unless bounds are set, so the bounds are taken from
		// the drawable's minimum size.
		iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
		if (type == typeLeft) {
			holder.title.setCompoundDrawables(iconDrawable, null, null, null);
		} else {
			holder.title.setCompoundDrawables(null, null, iconDrawable, null);
		}
		return convertView;
	}
}
