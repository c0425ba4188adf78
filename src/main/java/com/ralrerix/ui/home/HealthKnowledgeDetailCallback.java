/*
 * Handles the reply to HealthKnowledgeDetailActivity's detail request. The body is parsed into the
 * activity's detail, bindDetail shows it, and the loading view's state is set. A parse or bind
 * exception takes the same path as a failed request.
 */
package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthKnowledgeDetail;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

class HealthKnowledgeDetailCallback implements ResponseCallback {
	final HealthKnowledgeDetailActivity activity;

	HealthKnowledgeDetailCallback(HealthKnowledgeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseResult result) {
		try {
			activity.detail = JSON.parseObject(result.getYi18(), HealthKnowledgeDetail.class);
			activity.bindDetail();
			// Set last, so a parse or bind failure, which is logged, offers the retry instead, as
			// onError does.
			ProgressViewHelper.setProgressState(activity.loadingView, 2);
		} catch (Exception e) {
			e.printStackTrace();
			onError(e.getMessage());
		}
	}

	@Override
	public void onError(String message) {
		// Shared by failed requests and by failed parsing or binding.
		ProgressViewHelper.setProgressState(activity.loadingView, 1);
	}
}
