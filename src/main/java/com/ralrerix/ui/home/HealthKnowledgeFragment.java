/*
 * Health knowledge tab of the home screen, a ViewPager of category pages under a tab indicator.
 * onCreateView wires the pager adapter before any data exists and then requests the categories.
 * HealthCategoryCallback stores the reply and calls setupFragments, which refills the fragment
 * list and refreshes the adapter and the indicator. HealthKnowledgeReloadListener repeats the
 * request when the loading view's retry is used.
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
import com.ralrerix.adapter.CategoryPagerAdapter;
import com.ralrerix.bean.HealthNewsCategory;
import com.ralrerix.ui.BaseFragment;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.widget.tabindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页-保健知识
 */
public class HealthKnowledgeFragment extends BaseFragment {

	@ViewInject(R.id.health_news_rootLl)
	private LinearLayout rootLayout;
	@ViewInject(R.id.indicator)
	private TabPageIndicator indicator;
	@ViewInject(R.id.pager)
	private ViewPager viewPager;

	View loadingView;
	List<HealthNewsCategory> categories;
	private CategoryPagerAdapter pagerAdapter;
	/**
	 * The same list object is passed to the pager adapter and later cleared and refilled by
	 * setupFragments.
	 */
	private List<Fragment> fragments = new ArrayList<>();

	final void loadCategories() {
		HttpHelper.postRequest("http://api.yi18.net/lore/loreclass", null, new HealthCategoryCallback(this));
	}

	/**
	 * Adds one KnowledgeCategoryFragment per category in category order, so fragment i belongs to
	 * categories.get(i). An earlier load's fragments are dropped first.
	 */
	final void setupFragments() {
		fragments.clear();
		for (HealthNewsCategory category : categories) {
			// Each page receives only its category's id.
			KnowledgeCategoryFragment categoryFragment = new KnowledgeCategoryFragment(category.getId());
			fragments.add(categoryFragment);
		}
		pagerAdapter.setCategories(categories);
		pagerAdapter.notifyDataSetChanged();
		indicator.notifyDataSetChanged();//数据更新后重置
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.health_knowledge_fragment, null);
		ViewUtils.inject(this, view);
		loadingView = ProgressViewHelper.createProgressView(activity, rootLayout, 0, new HealthKnowledgeReloadListener(this));
		// categories is still null at this point; the loaded list reaches the adapter later
		// through setCategories in setupFragments.
		pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), fragments, categories);
		viewPager.setAdapter(pagerAdapter);
		indicator.setViewPager(viewPager);
		loadCategories();
		return view;
	}
}
