/*
 * Opens the home screen through the real welcome screen for every test and checks it through its
 * views. The checks cover the title buttons and Back with both menus and the exit toast, the right
 * menu's ad-gated item, each left menu item switching screen, title, highlight and icon, and a
 * long-press drag that reorders the grid. The last test calls LeftMenuAdapter.move directly. The
 * ad switch is read from a system property, so it is cleared after each test.
 */
package com.ralrerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrerix.AppRun;
import com.ralrerix.R;
import com.ralrerix.adapter.LeftMenuAdapter;
import com.ralrerix.bean.LeftMenuItemBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen with its two menus and the ad switch, opened as the welcome screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentActivityTest {

	@After
	public void clearAdSwitch() {
		System.clearProperty("youmi.config.isAdOpen");
	}

	private static HomeFragmentActivity home() throws Exception {
		// The stub server is set up before the welcome screen starts, so its requests go there.
		// Two seconds of looper time is when the welcome screen starts the home screen.
		AppRun.server();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		AppRun.later(2000);
		return AppRun.next(welcome);
	}

	/** Clicks a title button and lets the menu slide to its end. */
	private static void click(HomeFragmentActivity home, int id) {
		home.findViewById(id).performClick();
		// Per the method's own comment, 300 ms of looper time lets the menu finish sliding, so
		// isShown then reports the final state.
		AppRun.later(300);
	}

	private static boolean shown(HomeFragmentActivity home, int id) {
		return home.findViewById(id).isShown();
	}

	/** Whether a shown text on the screen contains s. */
	private static boolean shownText(View v, String s) {
		if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(s)) {
			return true;
		}
		// Walks the whole view tree depth-first. isShown also requires every parent to be visible,
		// so text on a hidden screen or in a closed menu does not count.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (shownText(((ViewGroup) v).getChildAt(i), s)) {
				return true;
			}
		}
		return false;
	}

	/** The cell the grid draws at position i. */
	private static TextView cell(GridView grid, int i) {
		return grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_text);
	}

	@Test
	public void rightMenuItem3OpensTheAppWallOnlyWhenAdsAreOn() throws Exception {
		for (String adOpen : new String[] {"true", "yes"}) {
			System.setProperty("youmi.config.isAdOpen", adOpen);
			// Toasts are reset on each pass, so the second home screen's check cannot see the
			// first pass's toast.
			ShadowToast.reset();
			HomeFragmentActivity home = home();
			click(home, R.id.title_right_iBtn);
			ListView menu = home.findViewById(R.id.right_menu_lv);
			menu.performItemClick(menu.getChildAt(3), 3, 3);
			// With the property "true", item 3 shows no toast. With "yes", it shows the developing
			// toast. Either way, no activity is started.
			assertEquals(adOpen.equals("true") ? null : home.getString(R.string.developing),
					ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(home).getNextStartedActivity());
		}
	}

	@Test
	public void titleButtonsOpenTheMenusAndTwoBacksWithin3sExit() throws Exception {
		HomeFragmentActivity home = home();
		click(home, R.id.title_left_iBtn);
		assertTrue(shown(home, R.id.left_menu_frame));
		assertFalse(shown(home, R.id.right_menu_frame));
		click(home, R.id.title_left_iBtn);
		assertFalse(shown(home, R.id.left_menu_frame));
		click(home, R.id.title_right_iBtn);
		assertTrue(shown(home, R.id.right_menu_frame));
		home.onBackPressed();
		AppRun.later(300);
		assertFalse(shown(home, R.id.right_menu_frame));
		assertNull(ShadowToast.getTextOfLatestToast());

		// the window is timed by the wall clock (System.currentTimeMillis), which Robolectric leaves running
		home.onBackPressed();
		// Records when the first exit toast appeared. A Back more than 3000 ms later shows a
		// second toast instead of exiting, and only a Back soon after that closes the screen.
		long first = System.currentTimeMillis();
		assertEquals(home.getString(R.string.one_more_click_to_exit), ShadowToast.getTextOfLatestToast());
		AppRun.until(() -> System.currentTimeMillis() - first > 3000);
		home.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void leftMenuItemsOpenTheirScreensAndCellsDrag() throws Exception {
		HomeFragmentActivity home = home();
		GridView grid = home.findViewById(R.id.dragGridView);
		String[] titles = home.getResources().getStringArray(R.array.left_menu_string_array);
		List<String> cells = new ArrayList<>();
		for (int i = 0; i < grid.getCount(); i++) {
			cells.add(cell(grid, i).getText().toString());
		}
		assertEquals(15, titles.length);
		assertEquals(Arrays.asList(titles), cells);
		int red = home.getResources().getColor(R.color.red);
		View root = home.getWindow().getDecorView();
		// a mark of each screen: its first tab or row, the books' tab button, the static page's text
		String[] marks = {"长期熬夜对身体的影响", "社会热点", "饮食健康", "内科", home.getString(R.string.books_tab_category),
				home.getString(R.string.other_item_prompt)};
		// Each pick leaves a different screen than the one before it. Items 5 and above all map to
		// screen 5 through Math.min, so item 7 is checked against the same static-page mark as
		// item 5.
		for (int item : new int[] {5, 1, 2, 3, 4, 0, 7}) {
			click(home, R.id.title_left_iBtn);
			grid.performItemClick(grid.getChildAt(item), item, item);
			AppRun.later(300);
			assertFalse(shown(home, R.id.left_menu_frame));
			assertEquals(titles[item], ((TextView) home.findViewById(R.id.title_middle_tv)).getText());
			int screen = Math.min(item, 5);
			AppRun.until(() -> shownText(root, marks[screen]));
			for (int other = 0; other < marks.length; other++) {
				// Exactly the chosen screen's mark must be shown, so the test fails if the
				// previous screen stays visible.
				assertEquals(other == screen, shownText(root, marks[other]));
			}
			for (int i = 0; i < titles.length; i++) {
				assertEquals(i == item, cell(grid, i).getCurrentTextColor() == red);
			}
			ImageView icon = grid.getAdapter().getView(item, null, grid).findViewById(R.id.item_image);
			// The selected icon is identified by the resource it was created from. For example,
			// item 7 expects left_menu_icon_07_selected.
			assertEquals(String.format("left_menu_icon_%02d_selected", item), home.getResources()
					.getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId()));
		}

		// a long press lifts cell 7 (selected), the finger carries it over cell 1 and lets go
		click(home, R.id.title_left_iBtn);
		View from = grid.getChildAt(7), to = grid.getChildAt(1);
		float x = from.getLeft() + from.getWidth() / 2, y = from.getTop() + from.getHeight() / 2;
		AppRun.touch(grid, MotionEvent.ACTION_DOWN, x, y);
		// 1000 ms of looper time with the finger still down passes the long-press timeout. A 5 px
		// move follows before the jump to cell 1's centre.
		AppRun.later(1000);
		AppRun.touch(grid, MotionEvent.ACTION_MOVE, x, y - 5);
		x = to.getLeft() + to.getWidth() / 2;
		y = to.getTop() + to.getHeight() / 2;
		AppRun.touch(grid, MotionEvent.ACTION_MOVE, x, y);
		AppRun.touch(grid, MotionEvent.ACTION_UP, x, y);
		AppRun.later(300);
		assertTrue(shown(home, R.id.left_menu_frame));
		List<String> moved = new ArrayList<>(Arrays.asList(titles));
		// Expected order after the drag: the title taken from index 7 is inserted at 1, and titles
		// 1 to 6 shift right by one. The red highlight moves with it to index 1.
		moved.add(1, moved.remove(7));
		for (int i = 0; i < titles.length; i++) {
			assertEquals(moved.get(i), cell(grid, i).getText());
			assertEquals(i == 1, cell(grid, i).getCurrentTextColor() == red);
			assertEquals(View.VISIBLE, grid.getAdapter().getView(i, null, grid).getVisibility());
		}
	}

	@Test
	public void moveShiftsTheCellsBetweenByOne() {
		List<LeftMenuItemBean> items = new ArrayList<>();
		for (int i = 0; i < 5; i++) {
			items.add(new LeftMenuItemBean(0, 0, "" + i, i == 0 ? 1 : 0, i));
		}
		LeftMenuAdapter adapter = new LeftMenuAdapter(Robolectric.setupActivity(android.app.Activity.class), items);
		// Moving 0 to 3 shifts items 1 to 3 left: [0, 1, 2, 3, 4] becomes [1, 2, 3, 0, 4]. Item
		// "0" keeps its state of 1 at its new index 3.
		adapter.move(0, 3);
		assertEquals("[1, 2, 3, 0, 4]", texts(items));
		assertEquals(1, items.get(3).getState());
		// Moving 4 to 1 shifts the items between them right, so [1, 2, 3, 0, 4] becomes [1, 4, 2,
		// 3, 0]. A move from an index to itself changes nothing.
		adapter.move(4, 1);
		assertEquals("[1, 4, 2, 3, 0]", texts(items));
		adapter.move(2, 2);
		assertEquals("[1, 4, 2, 3, 0]", texts(items));
	}

	private static String texts(List<LeftMenuItemBean> items) {
		List<String> t = new ArrayList<>();
		for (LeftMenuItemBean item : items) {
			t.add(item.getTextStr());
		}
		return t.toString();
	}
}
