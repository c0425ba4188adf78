package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthNewsCategory;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

class HealthBooksCategoryLoadCallback implements ResponseCallback {
	final HealthBooksSearchFragment fragment;

	HealthBooksCategoryLoadCallback(HealthBooksSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(ResponseResult result) {
		// State 2 is set before parsing, so an unparsable body still reaches this state with an
		// empty grid.
		ProgressViewHelper.setProgressState(fragment.loadingView, 2);
		try {
			fragment.categories = JSON.parseArray(result.getYi18(), HealthNewsCategory.class);
			fragment.setupGrid();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String message) {
		ProgressViewHelper.setProgressState(fragment.loadingView, 1);
	}
}
