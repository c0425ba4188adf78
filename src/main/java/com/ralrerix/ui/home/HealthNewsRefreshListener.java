/*
 * Maps a pull on a news category list to a page: a pull from the start resets pageIndex to 1, any
 * other pull adds one, and loadBriefs then requests that page.
 */
package com.ralrerix.ui.home;

import android.widget.ListView;

import com.ralrerix.widget.listview.OnRefreshListener;
import com.ralrerix.widget.listview.PullRefreshView;

class HealthNewsRefreshListener implements OnRefreshListener<ListView> {
	final HealthNewsCategoryFragment fragment;

	HealthNewsRefreshListener(HealthNewsCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullRefreshView<ListView> refreshView) {
		if (fragment.listView.isRefreshFromStart()) {
			fragment.pageIndex = 1;
		} else {
			fragment.pageIndex++;
		}
		fragment.loadBriefs();
	}
}
