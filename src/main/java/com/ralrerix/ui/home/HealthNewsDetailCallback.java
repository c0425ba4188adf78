package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthNewsDetail;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

/**
 * Fills HealthNewsDetailActivity.detail from the response body and binds it.
 */
class HealthNewsDetailCallback implements ResponseCallback {
	final HealthNewsDetailActivity activity;

	HealthNewsDetailCallback(HealthNewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseResult result) {
		try {
			activity.detail = JSON.parseObject(result.getYi18(), HealthNewsDetail.class);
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
