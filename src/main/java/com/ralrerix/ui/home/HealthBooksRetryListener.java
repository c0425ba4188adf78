/*
 * When the progress view's retry action fires, it calls loadDetail on the book-detail activity
 * again.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class HealthBooksRetryListener implements DialogCallback {

    final HealthBooksDetailsActivity activity;

    HealthBooksRetryListener(HealthBooksDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        activity.loadDetail();
    }
}
