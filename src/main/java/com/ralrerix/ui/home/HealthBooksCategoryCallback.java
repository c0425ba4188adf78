package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthBooksBrief;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

import java.util.List;

class HealthBooksCategoryCallback implements ResponseCallback {
	final HealthBooksCategoryActivity activity;

	HealthBooksCategoryCallback(HealthBooksCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseResult result) {
		// Ends the refresh indicator before parsing, so it stops even for a body that fails to
		// parse.
		activity.listView.onRefreshComplete();
		try {
			List<HealthBooksBrief> loaded = JSON.parseArray(result.getYi18(), HealthBooksBrief.class);
			// Page 1 replaces the book list and any other page appends. The clear happens after
			// parsing; a null page throws in addAll with the list untouched.
			if (activity.page == 1 && loaded != null) {
				activity.books.clear();
			}
			activity.books.addAll(loaded);
			activity.adapter.notifyDataSetChanged();
			ProgressViewHelper.setProgressState(activity.loadingView, 2);
		} catch (Exception e) {
			e.printStackTrace();
			onError(e.getMessage());
		}
	}

	@Override
	public void onError(String message) {
		// A failed next page steps back, so the next pull asks for it again.
		if (!activity.listView.isRefreshFromStart()) {
			activity.page--;
		}
		activity.listView.onRefreshComplete();
		ProgressViewHelper.setProgressState(activity.loadingView, 1);
	}
}
