/*
 * Builds one TextView tab per page title of the pager's adapter, inside a horizontal LinearLayout,
 * and keeps the current page's tab selected. setViewPager must come first, since it registers this
 * view as the pager's page change listener and builds the tabs. notifyDataSetChanged then rebuilds
 * the tabs after the adapter changes. A tap goes through onClick to the pager, and the pager's
 * onPageSelected call comes back to selectTab, which marks that tab and centres it in the row.
 */
package com.ralrerix.widget.tabindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page title of a ViewPager's adapter. Tapping a tab shows its
 * page; the tab of the shown page is selected (red text). It takes the pager's page change
 * listener.
 */
public class TabPageIndicator extends HorizontalScrollView implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * STATES is paired with COLORS by index, and the first matching state wins. The selected state
	 * gets the first colour, and the empty set matches every other state, so the order must stay.
	 */
	private static final int[][] STATES = { { android.R.attr.state_selected }, {} };
	private static final int[] COLORS = { 0xFFE04040, 0xFF555555 };

	private final LinearLayout tabLayout;
	private ViewPager viewPager;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		pager.setOnPageChangeListener(this);
		notifyDataSetChanged();
	}

	/** Rebuilds the tabs from the pager adapter's titles. */
	public void notifyDataSetChanged() {
		tabLayout.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount();
		// This is 12 dp converted to pixels. At density 2.0 it gives 24 px of padding on the sides
		// and 12 px at top and bottom.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tab.setTextColor(new ColorStateList(STATES, COLORS));
			tab.setPadding(padding, padding / 2, padding, padding / 2);
			tab.setOnClickListener(this);
			tabLayout.addView(tab, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		selectTab(viewPager.getCurrentItem());
	}

	/** Marks the tab of the page and scrolls it into the middle of the row. */
	private void selectTab(int position) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			tabLayout.getChildAt(i).setSelected(i == position);
		}
		View tab = tabLayout.getChildAt(position);
		if (tab != null) {
			// Scrolls so that the tab's centre meets the row's centre. For example, a tab with
			// left 400 and width 100 in a row 300 wide gives 400 - (300 - 100) / 2 = 300.
			// HorizontalScrollView clamps targets that fall outside its scroll range.
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	@Override
	public void onClick(View tab) {
		viewPager.setCurrentItem(tabLayout.indexOfChild(tab));
	}

	@Override
	public void onPageSelected(int position) {
		selectTab(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
