/*
 * Single callback that PullRefreshView calls from startRefresh, passing itself so the listener can
 * ask which end started the refresh and then end it.
 */
package com.ralrerix.widget.listview;

import android.view.View;

/**
 * Hears a refresh started by a pull or by {@link PullRefreshView#setRefreshing(boolean)}. The view's
 * {@code isRefreshFromStart()} tells which end started it; the listener ends it with
 * {@code onRefreshComplete()}.
 */
public interface OnRefreshListener<T extends View> {

	void onRefresh(PullRefreshView<T> refreshView);
}
