/*
 * Handles the reply to HealthNewsFragment's news category request. The body becomes the fragment's
 * categories, setupFragments builds one page per category, and the loading view's state is set.
 */
package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthNewsCategory;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

class HealthNewsCategoryCallback implements ResponseCallback {
	final HealthNewsFragment fragment;

	HealthNewsCategoryCallback(HealthNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ResponseResult result) {
		try {
			fragment.categories = JSON.parseArray(result.getYi18(), HealthNewsCategory.class);
			fragment.setupFragments();
			// State 2 is set once the tabs are set up; a malformed body offers the retry instead.
			ProgressViewHelper.setProgressState(fragment.loadingView, 2);
		} catch (Exception e) {
			e.printStackTrace();
			onError(e.getMessage());
		}
	}

	@Override
	public void onError(String message) {
		// Shared by failed requests and by onResponse when parsing or page setup throws, so both
		// offer the retry.
		ProgressViewHelper.setProgressState(fragment.loadingView, 1);
	}
}
