package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthNewsBrief;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

class HealthNewsListCallback implements ResponseCallback {
	final HealthNewsCategoryFragment fragment;

	HealthNewsListCallback(HealthNewsCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ResponseResult result) {
		ProgressViewHelper.setProgressState(fragment.loadingView, 2);
		// Ends the refresh indicator before parsing, so it stops even when the body cannot be
		// parsed.
		fragment.listView.onRefreshComplete();

		// Page 1 replaces the list and any other page appends to it. The clear runs before
		// parsing.
		if (fragment.pageIndex == 1) {
			fragment.briefs.clear();
		}
		try {
			fragment.briefs.addAll(JSON.parseArray(result.getYi18(), HealthNewsBrief.class));
			fragment.listAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String message) {
		fragment.listView.onRefreshComplete();
		ProgressViewHelper.setProgressState(fragment.loadingView, 1);
	}
}
