package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthKnowledgeBrief;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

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
		// State 2 is set even if parsing below fails.
		ProgressViewHelper.setProgressState(owner.loadingView, 2);

		owner.listView.onRefreshComplete();

		// Page 1 replaces the list and later pages append to it.
		if (owner.page == 1) {
			owner.items.clear();
		}

		// Parse failures are only logged. After a page-1 clear, the list then stays empty.
		try {
			owner.items.addAll(JSON.parseArray(result.getYi18(),
					HealthKnowledgeBrief.class));
			owner.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String msg) {
		owner.listView.onRefreshComplete();
		// Back to state 1, the same state the loading view is created with, so retry is offered
		// again.
		ProgressViewHelper.setProgressState(owner.loadingView, 1);
	}
}
