/*
 * Fragment that only inflates the other_item_fragment layout and returns it, with no data loading,
 * listeners or state of its own.
 */
package com.ralrerix.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralrerix.R;
import com.ralrerix.ui.BaseFragment;

public class OtherItemFragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.other_item_fragment, null);
		return view;
	}
}
