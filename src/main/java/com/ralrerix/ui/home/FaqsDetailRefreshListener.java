/*
 * Turns each pull on the detail activity's list into a fresh loadDetail call, so every pull
 * fetches the whole detail again.
 */
package com.ralrerix.ui.home;

import android.widget.ListView;

import com.ralrerix.widget.listview.OnRefreshListener;
import com.ralrerix.widget.listview.PullRefreshView;

class FaqsDetailRefreshListener implements OnRefreshListener<ListView> {

    final HealthFaqsDetailActivity activity;

    FaqsDetailRefreshListener(HealthFaqsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullRefreshView<ListView> view) {
        activity.loadDetail();
    }
}
