/*
 * Health news tab of the home screen, a ViewPager of per-category news pages under a tab
 * indicator. onCreateView sets up the pager before any data exists and requests the categories.
 * HealthNewsCategoryCallback stores the reply and calls setupFragments, which refills the fragment
 * list and refreshes the adapter and the indicator. HealthNewsFragmentReloadListener repeats the
 * request on retry.
 */
package com.ralrerix.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ralrerix.R;
import com.ralrerix.adapter.NewsCategoryPagerAdapter;
import com.ralrerix.bean.HealthNewsCategory;
import com.ralrerix.ui.BaseFragment;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.widget.tabindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页-健康新闻
 */
public class HealthNewsFragment extends BaseFragment {

	@ViewInject(R.id.health_news_rootLl)
	private LinearLayout rootLayout;
	@ViewInject(R.id.indicator)
	private TabPageIndicator indicator;
	@ViewInject(R.id.pager)
	private ViewPager viewPager;

	View loadingView;
	List<HealthNewsCategory> categories;
	private NewsCategoryPagerAdapter pagerAdapter;
	/**
	 * The same list object goes to the pager adapter and is later cleared and refilled by
	 * setupFragments.
	 */
	private List<Fragment> fragments = new ArrayList<>();

	final void loadCategories() {
		HttpHelper.postRequest("http://api.yi18.net/news/newsclass", null, new HealthNewsCategoryCallback(this));
	}

	/**
	 * One HealthNewsCategoryFragment per category, in category order so page positions match the
	 * categories list. An earlier load's fragments are dropped first.
	 */
	final void setupFragments() {
		fragments.clear();
		for (HealthNewsCategory category : categories) {
			HealthNewsCategoryFragment fragment = new HealthNewsCategoryFragment(category.getId());
			fragments.add(fragment);
		}
		pagerAdapter.setCategories(categories);
		pagerAdapter.notifyDataSetChanged();
		indicator.notifyDataSetChanged();//数据更新后重置
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.health_news_fragment, null);
		ViewUtils.inject(this, view);
		loadingView = ProgressViewHelper.createProgressView(activity, rootLayout, 0, new HealthNewsFragmentReloadListener(this));
		// categories is still null here; the loaded list reaches the adapter later through
		// setCategories.
		pagerAdapter = new NewsCategoryPagerAdapter(getChildFragmentManager(), fragments, categories);
		viewPager.setAdapter(pagerAdapter);
		// Keeps up to two pages on each side of the current one alive, so nearby categories keep
		// their loaded lists while the user swipes.
		viewPager.setOffscreenPageLimit(2);
		indicator.setViewPager(viewPager);
		loadCategories();
		return view;
	}
}
