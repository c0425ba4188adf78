/*
 * Tests the three category screens reached from the left menu (items 1 to 3), each a ViewPager
 * whose tabs and lists come from AppRun's server. Each test starts in server() with normal answers
 * and a home activity controller. open() drives the menu and stores the shown screen's pager and
 * tab strip in the shared fields, and page() waits for one page's list to fill. The helpers
 * imported from HotInfoTest count adapter rows without the pull indicator rows, read row texts and
 * simulate pulls and scrolls.
 */
package com.ralrerix.ui.home;

import static com.ralrerix.ui.home.HotInfoTest.awaitRefreshEnd;
import static com.ralrerix.ui.home.HotInfoTest.far;
import static com.ralrerix.ui.home.HotInfoTest.pull;
import static com.ralrerix.ui.home.HotInfoTest.rows;
import static com.ralrerix.ui.home.HotInfoTest.scroll;
import static com.ralrerix.ui.home.HotInfoTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrerix.AppRun;
import com.ralrerix.R;
import com.ralrerix.ui.HomeFragmentActivity;
import com.ralrerix.widget.listview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** News, knowledge and questions, each a pager of server categories with a list per tab. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListsTest {

	/**
	 * Kept so the recreation test can call recreate() and then read the rebuilt activity through
	 * controller.get(), while home stays the first instance.
	 */
	private ActivityController<HomeFragmentActivity> controller;
	private HomeFragmentActivity home;
	/**
	 * Set by open() for the screen it opened last; page() and the tab assertions read these, so
	 * open() must run before them.
	 */
	private ViewPager pager;
	private ViewGroup tabs;

	@Before
	public void server() throws Exception {
		// Normal answers are set before the activity is built, and again before every test, so an
		// earlier test's garbled or unreachable setting does not carry over.
		AppRun.server();
		controller = AppRun.homeController();
		home = controller.get();
	}

	/** Taps left-menu item, then waits for its screen's three category tabs. */
	private void open(int item, String title, String... names) {
		// The left title button opens the menu; the grid click passes item as both position and
		// id.
		home.findViewById(R.id.title_left_iBtn).performClick();
		GridView grid = (GridView) home.findViewById(R.id.dragGridView);
		grid.performItemClick(grid.getChildAt(item), item, item);
		// A short wait lets the screen switch run before the title is read.
		AppRun.later(100);
		assertEquals(title, text(home, R.id.title_middle_tv));
		// The content frame keeps every screen opened so far; the loop ends on the last visible
		// child, so pager and tabs come from the screen now shown (null, and a failure on the next
		// line, if none is visible).
		ViewGroup frame = (ViewGroup) home.findViewById(R.id.base_content_frame);
		View shown = null;
		for (int i = 0; i < frame.getChildCount(); i++) {
			if (frame.getChildAt(i).getVisibility() == View.VISIBLE) {
				shown = frame.getChildAt(i);
			}
		}
		pager = (ViewPager) shown.findViewById(R.id.pager);
		// The tab strip is the indicator's first child; its children are the tab TextViews
		// compared below.
		tabs = (ViewGroup) ((ViewGroup) shown.findViewById(R.id.indicator)).getChildAt(0);
		// Tabs come from the server, so the test waits until their count matches before comparing
		// their texts in order.
		AppRun.until(() -> tabs.getChildCount() == names.length);
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((TextView) tabs.getChildAt(i)).getText().toString());
		}
	}

	/** The list of the pager's page, once its rows have come. */
	private PullToRefreshListView page(int position, int rows) {
		// The fragment for position must already have a view; all three screens use the same list
		// id, so one lookup serves news, knowledge and questions.
		Fragment fragment = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position);
		PullToRefreshListView view = (PullToRefreshListView) fragment.getView().findViewById(R.id.health_news_category_lv);
		// Waits until the adapter rows, indicators excluded, reach the wanted count, e.g. 20 for a
		// first page.
		AppRun.until(() -> rows(view.getRefreshableView()) == rows);
		return view;
	}

	@Test
	public void newsTabsPageAndOpenTheTappedRow() throws Exception {
		open(1, "健康新闻", "社会热点", "医疗动态", "食品安全");
		PullToRefreshListView first = page(0, 20);
		ListView list = first.getRefreshableView();
		// Position 1 is the first data row after the indicator; the first page runs from item 45
		// down.
		assertEquals("多地启动健康宣传周活动（45）", text(list, 1, R.id.item_title_tv));
		scroll(list, 1);
		// An upward pull at the end appends the next page: positions 1 to 20 hold items 45 to 26,
		// so position 21 is item 25 and the count becomes 40.
		pull(first, -far(first));
		AppRun.until(() -> rows(list) == 40);
		assertEquals("多地启动健康宣传周活动（25）", text(list, 21, R.id.item_title_tv));
		// a pull from the start whose answer is no list keeps the rows
		scroll(list, -1);
		AppRun.garbled();
		pull(first, far(first));
		awaitRefreshEnd(list);
		assertEquals(40, rows(list));
		assertEquals("多地启动健康宣传周活动（45）", text(list, 1, R.id.item_title_tv));
		// Restores normal answers so the second tab's page and the detail load.
		AppRun.server();

		// The tab click must move the pager to item 1 and mark that tab selected.
		tabs.getChildAt(1).performClick();
		AppRun.later(100);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(1).isSelected());
		ListView second = page(1, 6).getRefreshableView();
		assertEquals("社区医院推出家庭医生签约服务（51）", text(second, 1, R.id.item_title_tv));
		second.performItemClick(second.getChildAt(2), 2, 2);
		HealthNewsDetailActivity detail = AppRun.next(home);
		assertEquals(text(second, 2, R.id.item_title_tv), text(detail, R.id.title_middle_tv));
		// Row 2 holds item 50, the one after 51 at row 1, so its article title loads into the
		// detail once its answer arrives.
		AppRun.until(() -> text(detail, R.id.title_tv).equals("多地启动健康宣传周活动（50）"));
		assertEquals("作者：王芳", text(detail, R.id.source_tv));
		assertEquals("民生", text(detail, R.id.imageDesc_tv));
	}

	@Test
	public void knowledgeTabOpensTheTappedArticle() {
		open(2, "健康知识", "饮食健康", "运动健身", "心理健康");
		assertEquals(20, rows(page(0, 20).getRefreshableView()));
		// Moving the pager directly, without smooth scroll, checks the pager-to-tab direction; the
		// news test checks tab-to-pager.
		pager.setCurrentItem(2, false);
		AppRun.later(100);
		assertTrue(tabs.getChildAt(2).isSelected());
		ListView list = page(2, 3).getRefreshableView();
		assertEquals("缓解压力的五个小方法（53）", text(list, 1, R.id.item_title_tv));
		// Position 3 is the last of three rows; row 1 is item 53, so this opens item 51.
		list.performItemClick(list.getChildAt(3), 3, 3);
		HealthKnowledgeDetailActivity detail = AppRun.next(home);
		assertEquals("早餐怎样吃才营养（51）", text(detail, R.id.title_middle_tv));
		AppRun.until(() -> text(detail, R.id.title_tv).equals("早餐怎样吃才营养（51）"));
		assertEquals("作者：营养师张华", text(detail, R.id.source_tv));
		assertEquals("心理健康", text(detail, R.id.imageDesc_tv));
	}

	@Test
	public void questionOpensWithHeaderAndAnswersAndPullReloadsIt() throws Exception {
		open(3, "健康问答", "内科", "儿科", "皮肤科");
		ListView list = page(0, 20).getRefreshableView();
		// Question rows use their own title id, not item_title_tv.
		assertEquals("经常头痛是什么原因？（45）", text(list, 1, R.id.health_faqs_list_item_title_tv));
		// Position 2 is item 44, the one after 45 at row 1.
		list.performItemClick(list.getChildAt(2), 2, 2);
		HealthFaqsDetailActivity detail = AppRun.next(home);
		assertEquals("饭后胃胀应该注意什么？（44）", text(detail, R.id.title_middle_tv));
		PullToRefreshListView view = (PullToRefreshListView) detail.findViewById(R.id.health_faqs_detail_lv);
		ListView answers = view.getRefreshableView();
		// The header fields are read only after the three answer rows have arrived.
		AppRun.until(() -> rows(answers) == 3);
		assertEquals("饭后胃胀应该注意什么？（44）", text(detail, R.id.health_faqs_detail_header_title_tv));
		assertEquals("问题分类：内科", text(detail, R.id.health_faqs_detail_header_category_tv));
		assertEquals("搜索 78", text(detail, R.id.health_faqs_detail_header_searchNum_tv));
		assertEquals("浏览 236", text(detail, R.id.health_faqs_detail_header_scanNum_tv));
		// trim drops the surrounding whitespace the message text may carry.
		assertEquals("日常饮食宜清淡，避免辛辣刺激食物，多喝温水。", text(answers, 2, R.id.health_faqs_answer_item_message_tv).trim());

		// the pull shows "refreshing" at the top until the reloaded question has come
		pull(view, far(view));
		// The indicator is the first child of the list's first child, the pull header row.
		TextView indicator = (TextView) ((ViewGroup) answers.getChildAt(0)).getChildAt(0);
		assertEquals("正在刷新…", indicator.getText().toString());
		AppRun.until(() -> indicator.getText().toString().equals("下拉刷新"));
		assertEquals(3, rows(answers));

		// a pull whose request fails ends its refresh as well
		AppRun.unreachable();
		pull(view, far(view));
		assertEquals("正在刷新…", indicator.getText().toString());
		awaitRefreshEnd(answers);
		assertEquals(3, rows(answers));
	}

	/** Recreated by the system, each screen's category pages come back with their own category. */
	@Test
	public void categoryPagesKeepTheirCategoryWhenTheScreenIsRecreated() {
		// Opening all three screens in turn leaves all three pagers in the frame, each with page 1
		// loaded.
		open(1, "健康新闻", "社会热点", "医疗动态", "食品安全");
		page(1, 6);
		open(2, "健康知识", "饮食健康", "运动健身", "心理健康");
		page(1, 5);
		open(3, "健康问答", "内科", "儿科", "皮肤科");
		page(1, 5);
		// recreate() rebuilds the activity, so the frame is read from controller.get(), not from
		// home.
		controller.recreate();
		ViewGroup frame = (ViewGroup) controller.get().findViewById(R.id.base_content_frame);
		List<ListView> lists = new ArrayList<>();
		for (int i = 0; i < frame.getChildCount(); i++) {
			// Frame children without a pager give null and are skipped.
			ViewPager restored = (ViewPager) frame.getChildAt(i).findViewById(R.id.pager);
			if (restored != null) {
				// The pager's child 1 is taken as the second page, so its list should show that
				// page's category.
				View second = restored.getChildAt(1).findViewById(R.id.health_news_category_lv);
				lists.add(((PullToRefreshListView) second).getRefreshableView());
			}
		}
		assertEquals(3, lists.size());
		AppRun.until(() -> rows(lists.get(0)) == 6 && rows(lists.get(1)) == 5 && rows(lists.get(2)) == 5);
		// Each second page shows its own category's first item (news 51, knowledge 50, questions
		// 50), unlike the page 0 texts seen earlier, so categories were not swapped or mixed.
		assertEquals("社区医院推出家庭医生签约服务（51）", text(lists.get(0), 1, R.id.item_title_tv));
		assertEquals("早餐怎样吃才营养（50）", text(lists.get(1), 1, R.id.item_title_tv));
		assertEquals("经常头痛是什么原因？（50）", text(lists.get(2), 1, R.id.health_faqs_list_item_title_tv));
	}
}
