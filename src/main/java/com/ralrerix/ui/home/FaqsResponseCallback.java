package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthFaqsBrief;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

import java.util.List;

class FaqsResponseCallback implements ResponseCallback {

    final FaqsCategoryFragment fragment;

    FaqsResponseCallback(FaqsCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseResult result) {
        // Progress state and refresh end before parsing, so they are reset even when the body
        // fails to parse.
        ProgressViewHelper.setProgressState(fragment.loadingView, 2);
        fragment.listView.onRefreshComplete();

        // Only a page 1 response replaces the list. Every other page appends.
        if (fragment.page == 1) {
            fragment.faqs.clear();
        }
        try {
            // A parse failure after a page 1 clear leaves the list empty. A null result makes
            // addAll throw, and that is caught below.
            List<HealthFaqsBrief> items = JSON.parseArray(result.getYi18(), HealthFaqsBrief.class);

            fragment.faqs.addAll(items);
            fragment.adapter.notifyDataSetChanged();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onError(String s) {
        fragment.listView.onRefreshComplete();
        ProgressViewHelper.setProgressState(fragment.loadingView, 1);
    }
}
