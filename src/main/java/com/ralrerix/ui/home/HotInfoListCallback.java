package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HotInfoBrief;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

class HotInfoListCallback implements ResponseCallback {
	final HotInfoFragment fragment;

	HotInfoListCallback(HotInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ResponseResult result) {
		ProgressViewHelper.setProgressState(fragment.loadingView, 2);
		// Ends the refresh indicator before parsing, so it stops even for an unparsable body.
		fragment.listView.onRefreshComplete();
		// Page 1 replaces the briefs. Later pages are appended after the existing ones.
		if (fragment.pageIndex == 1) {
			fragment.briefs.clear();
		}
		try {
			fragment.briefs.addAll(JSON.parseArray(result.getYi18(), HotInfoBrief.class));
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
