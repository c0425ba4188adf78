/*
 * Shows each news category as a button in a grid, labelled with its name. Each bind attaches a new
 * click listener that holds that position. The listener opens the category screen using this
 * adapter's shared context and list.
 */
package com.ralrerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.ralrerix.R;
import com.ralrerix.bean.HealthNewsCategory;

import java.util.List;

/**
 * <h2>分类网格适配器</h2>
 */
public class CategoryGridAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	/**
	 * Package-private so CategoryClickListener can read the category at its position, together
	 * with the context below.
	 */
	List<HealthNewsCategory> categories ;
	Context context ;
	public CategoryGridAdapter(Context context,  List<HealthNewsCategory> categories) {
		this.context = context ;
		inflater = LayoutInflater.from(context);
		this.categories = categories ;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled views are reused as-is. The label and listener below are reset on every
			// bind, so no stale value remains.
			convertView = inflater.inflate(R.layout.health_books_gridview_item, null);
		}
		((Button)convertView.findViewById(R.id.health_books_category_item_btn)).setText(categories.get(position).getName());
		((Button)convertView.findViewById(R.id.health_books_category_item_btn)).setOnClickListener(new CategoryClickListener(this,position));
		return convertView;
	}

	
}
