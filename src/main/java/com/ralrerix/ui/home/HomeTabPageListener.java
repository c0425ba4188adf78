/*
 * Keeps the tab radio buttons in line with the pager. When page 0 or 1 is selected, it checks the
 * category or the collect button, the reverse of HomeTabCheckListener; other positions change
 * nothing.
 */
package com.ralrerix.ui.home;

import android.support.v4.view.ViewPager;

import com.ralrerix.R;

class HomeTabPageListener implements ViewPager.OnPageChangeListener {
    final HealthBooksTabFragment fragment;

    HomeTabPageListener(HealthBooksTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        switch (position) {
            case 0:
                // Checking the button also fires HomeTabCheckListener, which asks the pager for
                // page 0, the page already selected.
                fragment.tabGroup.check(R.id.health_books_fragment_category_rBtn);
                break;

            case 1:
                fragment.tabGroup.check(R.id.health_books_fragment_collect_rBtn);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
