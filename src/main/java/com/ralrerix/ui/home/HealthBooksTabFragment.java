/*
 * Hosts two pages in a ViewPager, a book search page and the collect page, with a RadioGroup
 * acting as tabs. HomeTabCheckListener moves the pager when a radio button is checked.
 * HomeTabPageListener checks the matching button when a page is selected, so each control keeps
 * the other in step. Both listeners reach the group and the pager through these package-private
 * fields.
 */
package com.ralrerix.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ralrerix.R;
import com.ralrerix.adapter.FragmentListPagerAdapter;
import com.ralrerix.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HealthBooksTabFragment extends BaseFragment {

    @ViewInject(R.id.health_books_fragment_radioGroup)
    RadioGroup tabGroup;

    @ViewInject(R.id.health_books_fragment_viewpager)
    ViewPager viewPager;

    private FragmentListPagerAdapter pagerAdapter;
    private HealthBooksSearchFragment categoryFragment;
    private HealthBooksCollectFragment collectFragment;
    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * 初始化头部
     */
    private void initTabs() {
        // New child fragments are created each time the view is built, so the pager never reuses
        // pages from an earlier view.
        categoryFragment = new HealthBooksSearchFragment();
        collectFragment = new HealthBooksCollectFragment();

        // The order of these adds fixes the page indexes that HomeTabCheckListener and
        // HomeTabPageListener map to the radio buttons. A recreated view starts the list anew.
        fragments.clear();
        fragments.add(categoryFragment);
        fragments.add(collectFragment);

        // Uses the child fragment manager, because the pages live inside this fragment rather than
        // directly in the activity.
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        tabGroup.setOnCheckedChangeListener(new HomeTabCheckListener(this));
        viewPager.setOnPageChangeListener(new HomeTabPageListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.health_books_fragment, null);
        ViewUtils.inject(this, view);

        // initTabs uses the injected views, so it has to follow ViewUtils.inject.
        initTabs();
        return view;
    }
}
