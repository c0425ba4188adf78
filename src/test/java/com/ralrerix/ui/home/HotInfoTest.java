/*
 * Tests the home screen's hot topics list: first load and detail, paging by pulls, and retry after
 * a failed load. It also holds the package's shared static helpers (rows, text, pull, far, scroll,
 * awaitRefreshEnd), which CategoryListsTest imports. @Before sets normal answers, so a test that
 * switches to garbled or unreachable answers affects only itself unless it restores them earlier.
 */
package com.ralrerix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrerix.AppRun;
import com.ralrerix.R;
import com.ralrerix.ui.HomeFragmentActivity;
import com.ralrerix.widget.listview.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The hot topics list on the home screen, its paging, its retry and its detail. */
@RunWith(RobolectricTestRunner.class)
public class HotInfoTest {

	@Before
	public void server() throws Exception {
		AppRun.server();
	}

	/** The rows of the list's adapter, without the indicator rows. */
	static int rows(ListView list) {
		// Headers and footers are the indicator rows; e.g. 22 entries with one header and one
		// footer count as 20.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The text of view id in the row at the list position. */
	static String text(ListView list, int position, int id) {
		// Builds a fresh row from the adapter instead of reading the screen, so rows off screen
		// can be read. position counts the wrapping adapter's header rows, so 1 is the first data
		// row.
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The text of view id on the screen. */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A finger pulling the view by dy pixels (down when positive), as real touch events. */
	static void pull(View view, float dy) {
		// Starts at the view's centre and moves in two steps, so the view sees travel before the
		// release at the same end point.
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		AppRun.touch(view, MotionEvent.ACTION_DOWN, x, y);
		AppRun.touch(view, MotionEvent.ACTION_MOVE, x, y + dy / 2);
		AppRun.touch(view, MotionEvent.ACTION_MOVE, x, y + dy);
		AppRun.touch(view, MotionEvent.ACTION_UP, x, y + dy);
	}

	/** A pull well past the refresh threshold (the travel counts half; the indicator is 50 dp). */
	static float far(View view) {
		// 150 dp in pixels; the view counts half the travel, 75 dp, which passes the 50 dp
		// indicator at any density, e.g. 300 px at density 2 counts as 150 px.
		return 150 * view.getResources().getDisplayMetrics().density;
	}

	/** Scrolls the list to its end (direction 1) or start (-1), as a finger's scrolling does. */
	static void scroll(ListView list, int direction) {
		for (int i = 0; i < 20; i++) {
			// Twenty half-height steps cover up to ten screens, more than a few pages of rows; the
			// wait then lets the list settle.
			list.scrollListBy(direction * list.getHeight() / 2);
		}
		AppRun.later(100);
	}

	/** Waits until the list's refresh has ended and its start indicator asks for a pull again. */
	static void awaitRefreshEnd(ListView list) {
		// The indicator is the first child of the list's first child, the pull header row.
		TextView indicator = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
		AppRun.until(() -> indicator.getText().toString().equals("下拉刷新"));
	}

	static ListView list(HomeFragmentActivity home) {
		return ((PullToRefreshListView) home.findViewById(R.id.home_lv)).getRefreshableView();
	}

	@Test
	public void listLoadsAndRowOpensItsDetail() {
		HomeFragmentActivity home = AppRun.home();
		ListView list = list(home);
		AppRun.until(() -> rows(list) == 20);
		assertEquals("热点资讯", text(home, R.id.title_middle_tv));
		assertEquals("长期熬夜对身体的影响（45）", text(list, 1, R.id.item_desc_tv));

		// the third row (position 3, after the indicator row) opens the 43rd topic
		list.performItemClick(list.getChildAt(3), 3, 3);
		HotInfoDetailActivity detail = AppRun.next(home);
		AppRun.until(() -> text(detail, R.id.title_tv).length() > 0);
		// The detail's middle title takes the row's title field, here a category label.
		assertEquals(text(list, 3, R.id.item_title_tv), text(detail, R.id.title_middle_tv));
		assertEquals("食品安全", text(detail, R.id.title_middle_tv));
		assertEquals("疫苗接种时间表有新变化（43）", text(detail, R.id.title_tv));
		assertEquals("来源：卫生新闻网", text(detail, R.id.source_tv));
		assertEquals("2015-06-10 07:00:00", text(detail, R.id.date_tv));
		assertEquals("医生给出了几条实用的建议。", text(detail, R.id.imageDesc_tv));
		assertTrue(text(detail, R.id.content_tv).startsWith("专家建议，保持规律作息"));
		ImageView cover = (ImageView) detail.findViewById(R.id.detail_iv);
		// the served 16 x 12 picture, not the 64 x 64 placeholder
		AppRun.until(() -> ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 16);
	}

	@Test
	public void pullFromEndAppendsNextPageAndPullFromStartReplacesWithFirst() throws Exception {
		HomeFragmentActivity home = AppRun.home();
		PullToRefreshListView view = (PullToRefreshListView) home.findViewById(R.id.home_lv);
		ListView list = view.getRefreshableView();
		AppRun.until(() -> rows(list) == 20);

		scroll(list, 1);
		pull(view, -far(view));
		AppRun.until(() -> rows(list) == 40);
		assertEquals("长期熬夜对身体的影响（45）", text(list, 1, R.id.item_desc_tv));
		assertEquals("长期熬夜对身体的影响（25）", text(list, 21, R.id.item_desc_tv));
		// a tap on an appended row opens that row's topic
		list.performItemClick(null, 22, 22);
		assertEquals(24, shadowOf(home).getNextStartedActivity().getIntExtra("id", 0));

		scroll(list, -1);
		pull(view, far(view));
		// A pull from the start loads the first page again, replacing the 40 rows with 20.
		AppRun.until(() -> rows(list) == 20);
		assertEquals("长期熬夜对身体的影响（45）", text(list, 1, R.id.item_desc_tv));

		// a pull from the start whose answer is no list keeps the rows
		AppRun.garbled();
		pull(view, far(view));
		awaitRefreshEnd(list);
		assertEquals(20, rows(list));
		assertEquals("长期熬夜对身体的影响（45）", text(list, 1, R.id.item_desc_tv));
	}

	@Test
	public void failedLoadShowsRetryWhichLoadsTheSamePage() throws Exception {
		// Set before the home screen is built so its first load fails; the finally block restores
		// normal answers even if an assertion fails, so the retry below loads.
		AppRun.unreachable();
		HomeFragmentActivity home;
		View retry;
		try {
			home = AppRun.home();
			retry = home.findViewById(R.id.click_load_ibtn);
			AppRun.until(() -> retry.getVisibility() == View.VISIBLE);
			// A failed load leaves the list empty and shows the retry button.
			assertEquals(0, rows(list(home)));
		} finally {
			AppRun.server();
		}
		retry.performClick();
		ListView list = list(home);
		AppRun.until(() -> rows(list) == 20);
		assertEquals("长期熬夜对身体的影响（45）", text(list, 1, R.id.item_desc_tv));
	}
}
