/*
 * Lists a book's chapters as single text rows, each numbered from one by its position.
 */
package com.ralrerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrerix.R;
import com.ralrerix.bean.HealthBooksChapterBrief;

import java.util.List;

/**
 * 图书章节列表
 */
public class ChapterAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<HealthBooksChapterBrief> chapters;
	
	public ChapterAdapter(Context context, List<HealthBooksChapterBrief> items) {
		this.inflater = LayoutInflater.from(context);
		this.chapters = items;
	}

	@Override
	public int getCount() {
		return chapters.size();
	}

	@Override
	public Object getItem(int position) {
		return chapters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only the layout is inflated here. No holder is kept, so the title view is looked up
			// again on every bind.
			convertView = inflater.inflate(R.layout.health_books_detail_item, null);
		}
		
		TextView nameTextView = (TextView)convertView.findViewById(R.id.detail_book_chapter_name_tv);
		// Numbers are 1-based: position 0 with title "Intro" shows "1.Intro", with no space after
		// the dot.
		nameTextView.setText((position + 1) + "." + chapters.get(position).getTitle());
		
		return convertView;
	}
	

}
