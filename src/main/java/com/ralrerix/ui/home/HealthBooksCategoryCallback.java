package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthBooksBrief;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

class HealthBooksCategoryCallback implements ResponseCallback {
	final HealthBooksCategoryActivity activity;

	HealthBooksCategoryCallback(HealthBooksCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseResult result) {
		ProgressViewHelper.setProgressState(activity.loadingView, 2);
		// Ends the refresh indicator before parsing, so it stops even for a body that fails to
		// parse.
		activity.listView.onRefreshComplete();
		// Page 1 replaces the book list and any other page appends. The clear happens before
		// parsing.
		if (activity.page == 1) {
			activity.books.clear();
		}
		try {
			activity.books.addAll(JSON.parseArray(result.getYi18(), HealthBooksBrief.class));
			activity.adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String message) {
		activity.listView.onRefreshComplete();
		ProgressViewHelper.setProgressState(activity.loadingView, 1);
	}
}
