/*
 * Maps a checked radio button to a pager page: the category button selects page 0 and the collect
 * button selects page 1. Any other id is ignored.
 */
package com.ralrerix.ui.home;

import android.widget.RadioGroup;

import com.ralrerix.R;

class HomeTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final HealthBooksTabFragment fragment;

    HomeTabCheckListener(HealthBooksTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.health_books_fragment_category_rBtn:
                // Index 0 is the HealthBooksSearchFragment that initTabs adds first.
                fragment.viewPager.setCurrentItem(0);
                break;
            case R.id.health_books_fragment_collect_rBtn:
                fragment.viewPager.setCurrentItem(1);
                break;
        }

    }
}
