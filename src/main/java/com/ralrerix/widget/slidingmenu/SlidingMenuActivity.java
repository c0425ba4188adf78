/*
 * Wraps the activity's content view in a SlidingMenu that is created in onCreate, so the window's
 * content frame holds only that SlidingMenu. Subclasses set and toggle the menus through this
 * activity, and Back first returns to the content when a menu is open.
 */
package com.ralrerix.widget.slidingmenu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ralrerix.ui.BaseActivity;

/**
 * 侧滑菜单Activity：setContentView puts the layout into a SlidingMenu, which then fills the window,
 * so the menus set here are in the window at once. Back closes an open menu first.
 */
public class SlidingMenuActivity extends BaseActivity {
	private SlidingMenu slidingMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView uses this field, so it only works after super.onCreate has run; called
		// earlier, it would hit a null slidingMenu.
		slidingMenu = new SlidingMenu(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		// BaseActivity injects the views and finds the title views in the window first; the same
		// view objects then move into the SlidingMenu.
		super.setContentView(layoutResID);
		ViewGroup window = (ViewGroup) findViewById(android.R.id.content);
		// The inflated layout is taken here as the content frame's only child. It has to be
		// removed before setContent, because a view can have just one parent.
		View content = window.getChildAt(0);
		window.removeView(content);
		slidingMenu.setContent(content);
		window.addView(slidingMenu, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public SlidingMenu getSlidingMenu() {
		return slidingMenu;
	}

	/** Sets the left menu. */
	public void setBehindContentView(int layoutResID) {
		slidingMenu.setMenu(layoutResID);
	}

	/** Opens the left menu, or closes the open menu. */
	public void toggle() {
		slidingMenu.toggle();
	}

	public void showSecondaryMenu() {
		slidingMenu.showSecondaryMenu();
	}

	@Override
	public void onBackPressed() {
		if (slidingMenu.isMenuShowing()) {
			slidingMenu.showContent();
		} else {
			super.onBackPressed();
		}
	}
}
