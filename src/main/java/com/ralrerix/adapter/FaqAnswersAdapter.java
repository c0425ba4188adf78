/*
 * Fills a list widget with one row per answer, showing each answer's message after Html.fromHtml
 * turns it into styled text. Rows are recycled: the first getView for a new row inflates the
 * layout, finds its text view and stores it in a FaqAnswerViewHolder set as the row's tag. Later
 * calls that receive that row read the holder back and only change the text. Every call reads the
 * list passed to the constructor at the moment it runs.
 */
package com.ralrerix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrerix.R;
import com.ralrerix.bean.HealthFaqsAnswer;

import java.util.List;

/**
 * 问题的回答列表. The list is held by reference, so changes to it show after
 * notifyDataSetChanged.
 */
public class FaqAnswersAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<HealthFaqsAnswer> answers;

	public FaqAnswersAdapter(Context context, List<HealthFaqsAnswer> answers) {
		this.inflater = LayoutInflater.from(context);
		this.answers = answers;
	}

	@Override
	public int getCount() {
		return answers.size();
	}

	@Override
	public Object getItem(int position) {
		return answers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when items before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaqAnswerViewHolder holder;
		if (convertView == null) {
			holder = new FaqAnswerViewHolder();
			convertView = inflater.inflate(R.layout.health_faqs_answer_item, null);
			holder.messageView = (TextView) convertView.findViewById(R.id.health_faqs_answer_item_message_tv);
			convertView.setTag(holder);
		} else {
			// Every row this adapter creates is tagged when it is made, so a recycled row always
			// carries a holder.
			holder = (FaqAnswerViewHolder) convertView.getTag();
		}

		// - 显示回答内容 (HTML)
		holder.messageView.setText(Html.fromHtml(answers.get(position).getMessage()));

		return convertView;
	}
}
