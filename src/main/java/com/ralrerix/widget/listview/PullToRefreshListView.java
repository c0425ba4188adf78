/*
 * Supplies PullRefreshView's end tests and scrolling for a plain ListView created here, and
 * forwards the adapter and listener setters to it. The indicators are header and footer rows, so
 * the ListView's count and positions include them, and the end tests account for that.
 */
package com.ralrerix.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that refreshes when pulled (see {@link PullRefreshView}). The list's first row is the
 * start indicator, a header of its own, so item positions run one ahead of the adapter's; its
 * last row is the end indicator. Neither indicator row can be clicked.
 */
public class PullToRefreshListView extends PullRefreshView<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs, new ListView(context));
		getRefreshableView().addHeaderView(startIndicator, null, false);
		getRefreshableView().addFooterView(endIndicator, null, false);
	}

	public void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		getRefreshableView().setOnScrollListener(listener);
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView list = getRefreshableView();
		View first = list.getChildAt(0);
		// A list with no child rows yet counts as at its start. Otherwise row 0, the header, must
		// show with its top not above the padding.
		return first == null
				|| (list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop());
	}

	/** Only a list whose last item (not the empty end row) shows in full can be pulled up. */
	@Override
	protected boolean isReadyForPullEnd() {
		ListView list = getRefreshableView();
		// Index of the last adapter item; e.g. 1 header, 5 items and 1 footer give a count of 7
		// and lastItem 5. getChildAt takes it relative to the first visible row and returns null
		// when that row is off screen.
		int lastItem = list.getCount() - 1 - list.getFooterViewsCount();
		View last = list.getChildAt(lastItem - list.getFirstVisiblePosition());
		// lastItem below the header count means the adapter has no items, so an empty list is
		// never pulled up.
		return lastItem >= list.getHeaderViewsCount() && last != null
				&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
	}

	@Override
	protected void scrollToIndicator(boolean atStart) {
		ListView list = getRefreshableView();
		// Positions 0 and getCount() - 1 are the header and footer indicator rows.
		list.setSelection(atStart ? 0 : list.getCount() - 1);
	}
}
