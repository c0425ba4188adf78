package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HotInfoDetail;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

/**
 * Fills HotInfoDetailActivity.detail from the response body and binds it.
 */
class HotInfoDetailCallback implements ResponseCallback {
	final HotInfoDetailActivity activity;

	HotInfoDetailCallback(HotInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseResult result) {
		try {
			activity.detail = JSON.parseObject(result.getYi18(), HotInfoDetail.class);
			activity.bindDetail();
			// Set only after parsing and binding succeed. A failure is logged and offers the retry,
			// as onError does.
			ProgressViewHelper.setProgressState(activity.loadingView, 2);
		} catch (Exception e) {
			e.printStackTrace();
			onError(e.getMessage());
		}
	}

	@Override
	public void onError(String message) {
		ProgressViewHelper.setProgressState(activity.loadingView, 1);
	}
}
