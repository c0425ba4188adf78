/*
 * Parses a book-detail reply into HealthBooksDetailsActivity.detail, has the activity bind it and
 * sets progress state 2. A parse or bind error, or a request error, sets state 1 through onError.
 * Unlike the question-detail callback, it does nothing with a pull refresh.
 */
package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthBooksDetail;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

class HealthBooksDetailCallback implements ResponseCallback {

    final HealthBooksDetailsActivity activity;

    HealthBooksDetailCallback(HealthBooksDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseResult result) {

        try {
            // detail must be assigned before bindDetail reads it. Any exception is printed and
            // offers the retry, as onError does.
            activity.detail = JSON.parseObject(result.getYi18(), HealthBooksDetail.class);
            activity.bindDetail();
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
