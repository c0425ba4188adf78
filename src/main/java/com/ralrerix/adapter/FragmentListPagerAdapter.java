/*
 * Serves pages from a fixed fragment list by index, and the page count is the list's size.
 * FragmentPagerAdapter keeps each fragment in the manager once it is created, so pages are reused
 * rather than recreated.
 */
package com.ralrerix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * <h2>FragmentListPagerAdapter</h2>
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;

	public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
