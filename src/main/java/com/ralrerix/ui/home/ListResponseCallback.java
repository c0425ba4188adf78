package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthKnowledgeBrief;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

import java.util.List;

/**
 * Feeds the fragment's knowledge list from a response and ends the pull animation either way.
 */
class ListResponseCallback implements ResponseCallback {
	final KnowledgeCategoryFragment owner;

	ListResponseCallback(KnowledgeCategoryFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(ResponseResult result) {
		owner.listView.onRefreshComplete();

		// Parse failures are logged and end as onError does, with the list untouched.
		try {
			List<HealthKnowledgeBrief> loaded = JSON.parseArray(result.getYi18(),
					HealthKnowledgeBrief.class);
			// Page 1 replaces the list and later pages append to it. A null page throws in
			// addAll.
			if (owner.page == 1 && loaded != null) {
				owner.items.clear();
			}
			owner.items.addAll(loaded);
			owner.adapter.notifyDataSetChanged();
			ProgressViewHelper.setProgressState(owner.loadingView, 2);
		} catch (Exception e) {
			e.printStackTrace();
			onError(e.getMessage());
		}
	}

	@Override
	public void onError(String message) {
		// A failed next page steps back, so the next pull asks for it again.
		if (!owner.listView.isRefreshFromStart()) {
			owner.page--;
		}
		owner.listView.onRefreshComplete();
		// Back to state 1, the same state the loading view is created with, so retry is offered
		// again.
		ProgressViewHelper.setProgressState(owner.loadingView, 1);
	}
}
