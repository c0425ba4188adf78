/*
 * Turns a pull on the book list into a page request: a pull from the start resets
 * HealthBooksCategoryActivity to page 1, any other pull moves ahead one page, and then loadBooks
 * runs.
 */
package com.ralrerix.ui.home;

import android.widget.ListView;

import com.ralrerix.widget.listview.OnRefreshListener;
import com.ralrerix.widget.listview.PullRefreshView;

class HealthBooksCategoryRefreshListener implements OnRefreshListener<ListView> {
	final HealthBooksCategoryActivity activity;

	HealthBooksCategoryRefreshListener(HealthBooksCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullRefreshView<ListView> refreshView) {
		if (activity.listView.isRefreshFromStart()) {
			activity.page = 1;
		} else {
			activity.page++;
		}
		activity.loadBooks();
	}
}
