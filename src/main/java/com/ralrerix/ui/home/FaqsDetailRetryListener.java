/*
 * When the progress view's retry action fires, it calls loadDetail on the question-detail activity
 * again.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class FaqsDetailRetryListener implements DialogCallback {

    final HealthFaqsDetailActivity activity;

    FaqsDetailRetryListener(HealthFaqsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.loadDetail();
    }
}
