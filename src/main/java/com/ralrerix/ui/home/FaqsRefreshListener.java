/*
 * Sets the category fragment's page for each pull-triggered load, then calls loadFaqs.
 */
package com.ralrerix.ui.home;

import android.widget.ListView;

import com.ralrerix.widget.listview.OnRefreshListener;
import com.ralrerix.widget.listview.PullRefreshView;

class FaqsRefreshListener implements OnRefreshListener<ListView> {

    final FaqsCategoryFragment fragment;

    FaqsRefreshListener(FaqsCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> view) {
        // 头部刷新时从第一页重新加载，否则加载下一页
        if (fragment.listView.isRefreshFromStart()) {
            // Page 1 is the value FaqsResponseCallback checks before clearing faqs, so a top pull
            // replaces the list. A bottom pull after page 2 asks for page 3 and appends its items.
            fragment.page = 1;
        } else {
            fragment.page += 1;
        }

        fragment.loadFaqs();
    }
}
