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
        // The refresh ends before parsing, so it stops even when the body fails to parse.
        fragment.listView.onRefreshComplete();

        try {
            // A parse failure leaves the list as it was. A null result makes addAll throw, and
            // that is caught below.
            List<HealthFaqsBrief> items = JSON.parseArray(result.getYi18(), HealthFaqsBrief.class);

            // Only a page 1 response replaces the list. Every other page appends.
            if (fragment.page == 1 && items != null) {
                fragment.faqs.clear();
            }
            fragment.faqs.addAll(items);
            fragment.adapter.notifyDataSetChanged();
            ProgressViewHelper.setProgressState(fragment.loadingView, 2);
        } catch (Exception exception) {
            exception.printStackTrace();
            onError(exception.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        // A failed next page steps back, so the next pull asks for it again.
        if (!fragment.listView.isRefreshFromStart()) {
            fragment.page--;
        }
        fragment.listView.onRefreshComplete();
        ProgressViewHelper.setProgressState(fragment.loadingView, 1);
    }
}
