package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HotInfoBrief;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

import java.util.List;

class HotInfoListCallback implements ResponseCallback {
	final HotInfoFragment fragment;

	HotInfoListCallback(HotInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ResponseResult result) {
		// Ends the refresh indicator before parsing, so it stops even for an unparsable body.
		fragment.listView.onRefreshComplete();
		try {
			List<HotInfoBrief> loaded = JSON.parseArray(result.getYi18(), HotInfoBrief.class);
			// Page 1 replaces the briefs once it has parsed; a null page throws in addAll with the
			// list untouched. Later pages are appended after the existing ones.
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
