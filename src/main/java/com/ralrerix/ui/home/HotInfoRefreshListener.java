/*
 * Maps a pull on the latest-news list to a page: a pull from the start resets pageIndex to 1, any
 * other pull adds one, and loadBriefs then fetches that page.
 */
package com.ralrerix.ui.home;

import android.widget.ListView;

import com.ralrerix.widget.listview.OnRefreshListener;
import com.ralrerix.widget.listview.PullRefreshView;

class HotInfoRefreshListener implements OnRefreshListener<ListView> {
	final HotInfoFragment fragment;

	HotInfoRefreshListener(HotInfoFragment fragment) {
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
