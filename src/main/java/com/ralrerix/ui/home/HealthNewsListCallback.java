package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthNewsBrief;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

import java.util.List;

class HealthNewsListCallback implements ResponseCallback {
	final HealthNewsCategoryFragment fragment;

	HealthNewsListCallback(HealthNewsCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ResponseResult result) {
		// Ends the refresh indicator before parsing, so it stops even when the body cannot be
		// parsed.
		fragment.listView.onRefreshComplete();

		try {
			List<HealthNewsBrief> loaded = JSON.parseArray(result.getYi18(), HealthNewsBrief.class);
			// Page 1 replaces the list and any other page appends to it. The clear runs after
			// parsing; a null page throws in addAll with the list untouched.
			if (fragment.pageIndex == 1 && loaded != null) {
				fragment.briefs.clear();
			}
			fragment.briefs.addAll(loaded);
			fragment.listAdapter.notifyDataSetChanged();
			ProgressViewHelper.setProgressState(fragment.loadingView, 2);
		} catch (Exception e) {
			e.printStackTrace();
			onError(e.getMessage());
		}
	}

	@Override
	public void onError(String message) {
		// A failed next page steps back, so the next pull asks for it again.
		if (!fragment.listView.isRefreshFromStart()) {
			fragment.pageIndex--;
		}
		fragment.listView.onRefreshComplete();
		ProgressViewHelper.setProgressState(fragment.loadingView, 1);
	}
}
