package com.ralrerix.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

	public Activity activity;
	
	@Override
	public void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);
		// activity stays null until c() has run.
		activity = b();
	}
}
