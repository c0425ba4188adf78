/*
 * When the progress view's retry action fires, it calls loadCategories on KnowledgeTabFragment
 * again.
 */
package com.ralrerix.ui.home;

import com.ralrerix.common.DialogCallback;

class KnowledgeRetryListener implements DialogCallback {

    final KnowledgeTabFragment fragment;

    KnowledgeRetryListener(KnowledgeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.loadCategories();
    }
}
