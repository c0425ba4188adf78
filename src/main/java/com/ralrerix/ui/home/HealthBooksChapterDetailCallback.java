/*
 * Receives the reply to HealthBooksChapterActivity's chapter request, parses the body into the
 * activity's detail, and has bindContent show it. onError and any exception on that path put the
 * loading view into its retry state.
 */
package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthBooksChapterDetail;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

class HealthBooksChapterDetailCallback implements ResponseCallback {
	final HealthBooksChapterActivity activity;

	HealthBooksChapterDetailCallback(HealthBooksChapterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ResponseResult result) {
		try {
			activity.detail = JSON.parseObject(result.getYi18(), HealthBooksChapterDetail.class);
			activity.bindContent();
			// Set only after parsing and bindContent both succeed. Failures are logged and offer
			// the retry, as onError does.
			ProgressViewHelper.setProgressState(activity.loadingView, 2);
		} catch (Exception e) {
			e.printStackTrace();
			onError(e.getMessage());
		}
	}

	@Override
	public void onError(String message) {
		// onResponse also calls this when parsing or binding fails, so a network failure and a bad
		// body look the same to the user.
		ProgressViewHelper.setProgressState(activity.loadingView, 1);
	}
}
