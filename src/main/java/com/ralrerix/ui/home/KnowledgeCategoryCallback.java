/*
 * Receives the category list for KnowledgeTabFragment. It parses the body into the fragment's
 * categories and calls setupTabs to build one tab per category. Any parse or setup error, or a
 * request error, sets progress state 1.
 */
package com.ralrerix.ui.home;

import com.alibaba.fastjson.JSON;
import com.ralrerix.bean.HealthNewsCategory;
import com.ralrerix.bean.ResponseResult;
import com.ralrerix.common.ResponseCallback;
import com.ralrerix.util.ProgressViewHelper;

class KnowledgeCategoryCallback implements ResponseCallback {
    final KnowledgeTabFragment fragment;

    KnowledgeCategoryCallback(KnowledgeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseResult result) {
        try {
            // Assigned before setupTabs runs, because setupTabs loops over this list.
            fragment.categories = JSON.parseArray(result.getYi18(), HealthNewsCategory.class);

            fragment.setupTabs();
            // State 2 is set once the tabs are set up; a bad body offers the retry instead.
            ProgressViewHelper.setProgressState(fragment.loadingView, 2);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        ProgressViewHelper.setProgressState(fragment.loadingView, 1);
    }
}
