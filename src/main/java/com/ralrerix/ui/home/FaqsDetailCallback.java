/*
 * Handles the reply to a question-detail request for HealthFaqsDetailActivity. It parses the body
 * into the activity's detail field, binds it and sets progress state 2. The pull refresh is ended
 * on both the success path and the failure path, and any failure sets state 1.
 */
package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthFaqsDetail;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

class FaqsDetailCallback implements ResponseCallback {
    final HealthFaqsDetailActivity activity;

    FaqsDetailCallback(HealthFaqsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseResult result) {

        try {
            // Refresh ends first, so it stops even if parsing fails. A failure is printed and ends
            // as onError does.
            activity.listView.onRefreshComplete();

            activity.detail = JSON.parseObject(result.getYi18(), HealthFaqsDetail.class);
            activity.bindDetail();
            ProgressViewHelper.setProgressState(activity.loadingView, 2);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        // Ends the refresh here as well, because onError can be called without onResponse running
        // first.
        activity.listView.onRefreshComplete();
        ProgressViewHelper.setProgressState(activity.loadingView, 1);
    }
}
