/*
 * Tests the books screen (left menu item 4): category grid and search, the empty-search rule, a
 * book's details and chapters, and the collection's turning covers. books() sets normal server
 * answers, opens the home screen, waits for the menu and taps item 4, so every test starts on the
 * category page. Unlike HotInfoTest, row() reads the row view actually on screen, offset by the
 * first visible position, and rows() also waits until data rows are laid out so that lookup finds
 * them. Row positions include the pull indicator and any header rows, so the first book is at
 * position 1.
 */
package com.ralrerix.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralrerix.AppRun;
import com.ralrerix.R;
import com.ralrerix.ui.HomeFragmentActivity;
import com.ralrerix.widget.DragGridView;
import com.ralrerix.widget.listview.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The books screen (left menu item 4), book lists, details, chapters and the collection. */
@RunWith(RobolectricTestRunner.class)
public class HealthBooksTest {

	/** The home screen as WelcomeActivity opens it, with left menu item 4 tapped. */
	private static HomeFragmentActivity books() throws Exception {
		AppRun.server();
		HomeFragmentActivity home = AppRun.home();
		DragGridView menu = home.findViewById(R.id.dragGridView);
		// The menu is filled after creation; more than four children means item 4 exists to be
		// tapped.
		AppRun.until(() -> menu.getChildCount() > 4);
		menu.performItemClick(menu.getChildAt(4), 4, 4);
		// The category grid exists only once the books screen's content is in place.
		AppRun.until(() -> home.findViewById(R.id.health_books_category_gv) != null);
		return home;
	}

	private static ListView list(Activity activity, int id) {
		// The ids name the PullToRefreshListView wrapper; getRefreshableView gives the inner
		// ListView whose rows the tests read.
		return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
	}

	/** The rows of the list's adapter (no indicator or header rows), once there are count of them. */
	private static ListView rows(Activity activity, int id, int count) {
		ListView list = list(activity, id);
		// The second condition waits until a data row is on screen (last visible past the
		// headers), so row() and getChildAt find it.
		AppRun.until(() -> list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count
				&& list.getLastVisiblePosition() > list.getHeaderViewsCount());
		return list;
	}

	/** The view on screen of the list's row at position (indicator and header rows included). */
	private static View row(ListView list, int position) {
		// getChildAt counts from the first visible row; with first visible 0, position 1 is child
		// 1, and a row scrolled off screen gives null.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		// Searching from the decor view covers the whole window.
		return text(activity.getWindow().getDecorView(), id);
	}

	private static View button(GridView grid, int i) {
		// Each grid cell holds a button whose text is the category name.
		return grid.getChildAt(i).findViewById(R.id.health_books_category_item_btn);
	}

	/** Tabs and radios in step, the server's categories, a category's books, a search by name. */
	@Test
	public void booksCategoriesAndSearch() throws Exception {
		HomeFragmentActivity home = books();
		// The title is the fifth entry of the left menu's string array, the same index that was
		// tapped.
		assertEquals(home.getResources().getStringArray(R.array.left_menu_string_array)[4],
				text(home, R.id.title_middle_tv));
		ViewPager pager = home.findViewById(R.id.health_books_fragment_viewpager);
		RadioButton categoryTab = home.findViewById(R.id.health_books_fragment_category_rBtn);
		RadioButton collectTab = home.findViewById(R.id.health_books_fragment_collect_rBtn);
		assertTrue(categoryTab.isChecked());
		// Checks both directions: the radio moves the pager, then moving the pager checks the
		// radio.
		collectTab.performClick();
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0, false);
		assertTrue(categoryTab.isChecked());
		assertFalse(collectTab.isChecked());

		GridView grid = home.findViewById(R.id.health_books_category_gv);
		// The server serves three categories.
		AppRun.until(() -> grid.getChildCount() == 3);
		assertEquals("中医养生", ((TextView) button(grid, 0)).getText().toString());
		assertEquals("营养食疗", ((TextView) button(grid, 2)).getText().toString());
		button(grid, 1).performClick();
		HealthBooksCategoryActivity category = AppRun.next(home);
		assertEquals("家庭保健", text(category, R.id.title_middle_tv));
		// category 2 holds books 46-50, by reading count: 50 (950, 周文) first
		ListView list = rows(category, R.id.health_books_category_lv, 5);
		// Row 1 is the first book, right after the pull indicator.
		View first = row(list, 1);
		assertEquals("四季养生要诀（50）", text(first, R.id.item_title_tv));
		assertEquals("浏览 950", text(first, R.id.item_scanNum_tv));
		assertEquals("作者：周文", text(first, R.id.item_date_tv));

		EditText name = home.findViewById(R.id.health_books_search_edt);
		name.setText("营养食谱");
		home.findViewById(R.id.health_books_search_btn).performClick();
		HealthBooksCategoryActivity found = AppRun.next(home);
		assertEquals("营养食谱", text(found, R.id.title_middle_tv));
		// the name is in books 3, 7, ... 43, 48 and 53, newest first, the keyword marked in HTML
		ListView results = rows(found, R.id.health_books_category_lv, 13);
		assertEquals("营养食谱大全（53）", text(row(results, 1), R.id.item_title_tv));

		name.setText("家庭常见病");
		// The search key on the field starts the same search as the button.
		name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		HealthBooksCategoryActivity byKey = AppRun.next(home);
		assertEquals("家庭常见病", text(byKey, R.id.title_middle_tv));
	}

	/** Rule: an empty name, by button or by the search key, shows the toast and opens nothing. */
	@Test
	public void emptySearchNameOpensNothing() throws Exception {
		HomeFragmentActivity home = books();
		String please = home.getString(R.string.please_input_book_name);
		// The field is still empty here.
		home.findViewById(R.id.health_books_search_btn).performClick();
		assertEquals(please, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		// Reset so the next assertion sees only the toast from the search key, not the one from
		// the button.
		ShadowToast.reset();
		((EditText) home.findViewById(R.id.health_books_search_edt)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(please, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	/** A book's header, the folding description, chapter 0 at row 2 (the offset rule). */
	@Test
	public void bookDetailsAndChapter() throws Exception {
		HomeFragmentActivity home = books();
		GridView grid = home.findViewById(R.id.health_books_category_gv);
		AppRun.until(() -> grid.getChildCount() == 3);
		button(grid, 1).performClick();
		HealthBooksCategoryActivity category = AppRun.next(home);
		ListView books = rows(category, R.id.health_books_category_lv, 5);
		// Position 1 with id 0: the position counts the indicator row, while the book is the first
		// of the adapter.
		books.performItemClick(row(books, 1), 1, 0);
		HealthBooksDetailsActivity details = AppRun.next(category);
		assertEquals("四季养生要诀（50）", text(details, R.id.title_middle_tv));

		// book 50: three chapters (ids 148-150) under the pull indicator and the book header
		ListView chapters = rows(details, R.id.health_books_detail_lv, 3);
		// Two headers, the pull indicator and the book header, so chapter 0 sits at row 2.
		assertEquals(2, chapters.getHeaderViewsCount());
		assertEquals("四季养生要诀（50）", text(details, R.id.detail_book_name_tv));
		assertEquals("作者：周文", text(details, R.id.detail_book_author_tv));
		assertEquals("浏览：950", text(details, R.id.detail_book_scanNum_tv));
		assertEquals("来源：健康出版社", text(details, R.id.detail_book_from_tv));
		TextView desc = details.findViewById(R.id.detail_book_desc_tv);
		assertTrue(desc.getText().toString().startsWith("本书用通俗的语言"));
		ImageView cover = details.findViewById(R.id.detail_book_cover_iv);
		// Waits for the served 16-pixel-wide cover to be decoded in place of whatever was shown
		// before.
		AppRun.until(() -> cover.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 16);

		TextView fold = details.findViewById(R.id.detail_book_swithBtn);
		assertEquals("展开", fold.getText().toString());
		// Folded shows 3 lines and unfolded Integer.MAX_VALUE; each click swaps both the label and
		// the line limit.
		assertEquals(3, desc.getMaxLines());
		fold.performClick();
		assertEquals("收起", fold.getText().toString());
		assertEquals(Integer.MAX_VALUE, desc.getMaxLines());
		fold.performClick();
		assertEquals("展开", fold.getText().toString());
		assertEquals(3, desc.getMaxLines());

		assertEquals("1.第一章 总论", text(row(chapters, 2), R.id.detail_book_chapter_name_tv));
		// Position 2 minus the two headers gives chapter 0, which the chapter screen then loads.
		chapters.performItemClick(row(chapters, 2), 2, 0);
		HealthBooksChapterActivity chapter = AppRun.next(details);
		assertEquals("第一章 总论", text(chapter, R.id.title_middle_tv));
		TextView content = chapter.findViewById(R.id.book_chapter_content_tv);
		// The chapter text starts with the book title, then the chapter name.
		AppRun.until(() -> content.getText().toString().startsWith("四季养生要诀（50） 第一章 总论"));
	}

	/** The collection: ten books in four rows of three covers; a tap turns a cover once, halting mid-way. */
	@Test
	public void collectionCoverTurnsOnce() throws Exception {
		HomeFragmentActivity home = books();
		((RadioButton) home.findViewById(R.id.health_books_fragment_collect_rBtn)).performClick();
		// Ten books in rows of three take four rows: three full rows and one with a single book.
		ListView list = rows(home, R.id.health_books_collect_lv, 4);
		View row = row(list, 1);
		// A row built fresh from the adapter; position 4 counts the indicator, so it is the last
		// book row, and its third slot has no book. Drawables are compared by constant state
		// because getDrawable builds a new object for each call.
		ImageView last = list.getAdapter().getView(4, null, list).findViewById(R.id.health_books_collect_item_iv_03);
		assertSame(home.getResources().getDrawable(R.drawable.book_cover_net).getConstantState(),
				last.getDrawable().getConstantState());

		ImageView cover1 = row.findViewById(R.id.health_books_collect_item_iv_01);
		ImageView cover2 = row.findViewById(R.id.health_books_collect_item_iv_02);
		row.findViewById(R.id.health_books_collect_item_rl_01).performClick();
		Animation turn = cover1.getAnimation();
		Transformation frame = new Transformation();
		// The first frame sets the start time to 1000 ms; true means more frames follow.
		assertTrue(turn.getTransformation(1000, frame));
		assertTrue(turn.getTransformation(1500, frame));
		// a tap elsewhere while the cover turns starts nothing
		row.findViewById(R.id.health_books_collect_item_rl_02).performClick();
		// A null animation proves the second tap started nothing.
		assertNull(cover2.getAnimation());
		// 3000 ms long, cancelled when it reaches half (1500 ms in): no more frames, not repeated
		long t = 1600;
		while (turn.getTransformation(t, frame)) {
			t += 100;
		}
		// With the start at 1000 ms, half of 3000 ms falls at 2500 ms, where getTransformation
		// first returns false and the loop stops.
		assertEquals(2500, t);
		assertTrue(turn.hasEnded());
		// After it ends, no later time yields a frame, so the turn does not repeat.
		assertFalse(turn.getTransformation(4000, frame));
		// the end frees the taps again
		row.findViewById(R.id.health_books_collect_item_rl_02).performClick();
		// The same Animation object is reused for the next cover.
		assertSame(turn, cover2.getAnimation());
	}
}
