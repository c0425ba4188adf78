/*
 * Shows a static about screen titled with the fifth entry of the right-menu string array, and the
 * title bar's left button closes it.
 */
package com.ralrerix.ui.right;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ralrerix.R;
import com.ralrerix.ui.BaseActivity;

public class AboutUsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_activity);
		// Index 4 ties this screen to that entry's position in the array.
		titleTextView.setText(getResources().getStringArray(R.array.right_menu_string_array)[4]);
	}

	@OnClick(R.id.title_left_iBtn)
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_left_iBtn:
			finish();
			break;
		default:
			break;
		}
	}
}
