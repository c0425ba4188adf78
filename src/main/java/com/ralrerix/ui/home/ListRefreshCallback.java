package com.ralrerix.ui.home;

import android.widget.ListView;

import com.ralrerix.widget.listview.OnRefreshListener;
import com.ralrerix.widget.listview.PullRefreshView;

/**
 * Pull handler for the fragment's list. It sets the page first, then loads, and the first page is
 * 1.
 */
class ListRefreshCallback implements OnRefreshListener<ListView> {
	final KnowledgeCategoryFragment owner;

	ListRefreshCallback(KnowledgeCategoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh(PullRefreshView<ListView> refreshView) {
		// Pulling from the top reloads the first page, otherwise the next page is loaded
		if (owner.listView.isRefreshFromStart()) {
			owner.page = 1;
		} else {
			// The page is advanced before the request. A failed load steps it back
			// (ListResponseCallback.onError), so the next pull asks for it again.
			owner.page = owner.page + 1;
		}

		owner.loadKnowledge();
	}
}
