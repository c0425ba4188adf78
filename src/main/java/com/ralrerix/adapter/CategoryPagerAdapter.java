/*
 * Pages a fixed list of fragments and takes each tab title from the category at the same index.
 */
package com.ralrerix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralrerix.bean.HealthNewsCategory;

import java.util.List;

/**
 * <h2>CategoryPagerAdapter</h2>
 *
 */
public class CategoryPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * getCount follows this list, so categories must have at least as many entries or getPageTitle
	 * fails.
	 */
	private List<Fragment> fragments;
	private List<HealthNewsCategory> categories;

	public CategoryPagerAdapter(FragmentManager fm, List<Fragment> fragments,
			List<HealthNewsCategory> categories) {
		super(fm);
		this.fragments = fragments;
		this.categories = categories;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	/**
	 * 更新数据
	 * @param categories
	 */
	public void setCategories(List<HealthNewsCategory> categories){
		// Only swaps the title source. It does not call notifyDataSetChanged, so the shown titles
		// refresh only when the pager next asks for them.
		this.categories = categories ;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		return categories.get(position).getName();
	}

}
