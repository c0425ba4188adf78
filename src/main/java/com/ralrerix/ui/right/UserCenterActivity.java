/*
 * User profile screen titled with the first right-menu entry. It hands its header image to the
 * pull scroll view, so pulling down moves the image along with the content, and the left title
 * button closes the screen.
 */
package com.ralrerix.ui.right;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ralrerix.R;
import com.ralrerix.ui.BaseActivity;
import com.ralrerix.widget.PullScrollView;

public class UserCenterActivity extends BaseActivity {
	
	@ViewInject(R.id.pull_scroll_view)
	private PullScrollView pullScrollView;
	@ViewInject(R.id.scroll_header_iv)
	private ImageView scrollHeaderView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_center_activity);
		titleTextView.setText(getResources().getStringArray(R.array.right_menu_string_array)[0]);
		// Must happen before any touch, since the scroll view reads the header's bounds on each
		// press.
		pullScrollView.setHeader(scrollHeaderView);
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
