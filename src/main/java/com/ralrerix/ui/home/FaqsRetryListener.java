/*
 * When the progress view's retry fires, it runs loadFaqs again for the category fragment, using
 * whatever page is current.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class FaqsRetryListener implements DialogCallback {

    final FaqsCategoryFragment fragment;

    FaqsRetryListener(FaqsCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.loadFaqs();
    }
}
