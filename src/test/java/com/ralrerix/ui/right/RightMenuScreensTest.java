/*
 * Tests the screens behind the right menu: user centre (0), version history (1), settings (2) and
 * about (4). tap() builds the home screen with normal answers, opens the right menu and taps an
 * item, returning the intent the home screen sent. open() then builds and sets up the activity
 * class that intent names, since the intent is only recorded, not run. Settings are checked by
 * reading the "mSpFile" preferences directly, and PreferenceHelper's static instance is cleared
 * before and after each test so it never holds another test's application.
 */
package com.ralrerix.ui.right;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralrerix.AppRun;
import com.ralrerix.R;
import com.ralrerix.bean.VersionInfo;
import com.ralrerix.ui.HomeFragmentActivity;
import com.ralrerix.ui.WelcomeActivity;
import com.ralrerix.util.FileUtils;
import com.ralrerix.util.PreferenceHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens of the home screen's right menu, each opened by a tap on its item. */
@RunWith(RobolectricTestRunner.class)
public class RightMenuScreensTest {

	/**
	 * JUnit makes a new instance for each test, so these fields are read from that test's
	 * application; titles are indexed by the same position tap() uses.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("mSpFile", 0);
	private final String[] titles = app.getResources().getStringArray(R.array.right_menu_string_array);

	/** A new process: PreferenceHelper keeps no helper (static) from another test's application. */
	@Before
	@After
	public void freshProcess() throws Exception {
		// Reflection sets the private static field to null, as a new process would have it.
		Field instance = PreferenceHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Opens the home screen (as the welcome screen does), taps right-menu item at; the intent sent. */
	private static Intent tap(int at) throws Exception {
		AppRun.server();
		HomeFragmentActivity home = AppRun.home();
		home.findViewById(R.id.title_right_iBtn).performClick();
		ListView menu = home.findViewById(R.id.right_menu_lv);
		menu.performItemClick(menu.getChildAt(at), at, at);
		// The intent is only recorded, which lets open() build its activity.
		return shadowOf(home).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> ActivityController<T> open(int at) throws Exception {
		Intent intent = tap(at);
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
	}

	private static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.title_middle_tv)).getText().toString();
	}

	private static float brightness(Activity a) {
		// The window's level is a fraction from 0 to 1, or negative when the window follows the
		// system.
		return a.getWindow().getAttributes().screenBrightness;
	}

	@Test
	public void userCentreHeaderFollowsAPullAndSpringsBack() throws Exception {
		Activity user = open(0).get();
		assertEquals(titles[0], title(user));
		View header = user.findViewById(R.id.scroll_header_iv), page = user.findViewById(R.id.pull_scroll_view);
		int top = header.getTop();
		AppRun.touch(page, MotionEvent.ACTION_DOWN, 100, 20);
		AppRun.touch(page, MotionEvent.ACTION_MOVE, 100, 120);
		AppRun.touch(page, MotionEvent.ACTION_MOVE, 100, 220);
		// A finger travel of 200 pixels moves the header down 50.
		assertEquals(top + 50, header.getTop());
		AppRun.touch(page, MotionEvent.ACTION_UP, 100, 220);
		// On release the header is back at its top, with an animation set for the spring back.
		assertEquals(top, header.getTop());
		assertNotNull(header.getAnimation());
	}

	@Test
	public void versionHistoryShowsVersionsThatUnfold() throws Exception {
		Activity history = open(1).get();
		assertEquals(app.getString(R.string.version_infomation), title(history));
		assertEquals("当前版本号：3", ((TextView) history.findViewById(R.id.current_version_code_tv)).getText());
		assertEquals("当前版本名：1.2", ((TextView) history.findViewById(R.id.current_version_name_tv)).getText());
		ListView list = history.findViewById(R.id.version_history_lv);
		// Four entries, and child 0 is not a version row, so the three versions are children 1 to
		// 3, newest first.
		assertEquals(4, list.getCount());
		String[][] rows = {{"1.2", "2014-06-20"}, {"1.1", "2014-05-10"}, {"1.0", "2014-04-01"}};
		for (int i = 0; i < 3; i++) {
			View row = list.getChildAt(i + 1);
			assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.version_name_tv)).getText());
			assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.version_date_tv)).getText());
			assertFalse(row.findViewById(R.id.version_desc_tv).isShown());
		}
		// Tapping the second version's top unfolds its description; later(0) runs the work posted
		// by the click.
		list.getChildAt(2).findViewById(R.id.version_item_top_rl).performClick();
		AppRun.later(0);
		TextView desc = list.getChildAt(2).findViewById(R.id.version_desc_tv);
		assertTrue(desc.isShown());
		assertEquals("新增健康问答与健康图书栏目，支持图书搜索与收藏。", desc.getText());
		// The other rows stay folded.
		assertFalse(list.getChildAt(1).findViewById(R.id.version_desc_tv).isShown());
		list.getChildAt(2).findViewById(R.id.version_item_top_rl).performClick();
		AppRun.later(0);
		assertFalse(list.getChildAt(2).findViewById(R.id.version_desc_tv).isShown());

		history.findViewById(R.id.check_version_btn).performClick();
		// This build is the latest, so the check only shows a toast.
		assertEquals(app.getString(R.string.lastest_version), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void versionHistoryFileHoldsFourLinesPerVersion() {
		// The history comes back newest first: index 0 has code 3 and index 2 code 1.
		List<VersionInfo> versions = FileUtils.loadVersionHistory(app);
		assertEquals(3, versions.size());
		VersionInfo oldest = versions.get(2);
		assertEquals(1, oldest.getVersion_code());
		assertEquals("1.0", oldest.getVersion_name());
		assertEquals("2014-04-01", oldest.getVersion_date());
		assertEquals("首个版本发布，提供热点资讯、健康新闻与健康知识阅读。", oldest.getVersion_desc());
		assertEquals(3, versions.get(0).getVersion_code());
		assertEquals(2, versions.get(1).getVersion_code());
	}

	@Test
	public void settingsNightModeCacheMailMarketAndShortcut() throws Exception {
		// 102 of 255 is 0.4, which the slider shows as 40 of 100.
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
		Activity settings = open(2).get();
		assertEquals(titles[2], title(settings));

		settings.findViewById(R.id.nigh_mode_btn).performClick();
		Dialog night = ShadowDialog.getLatestDialog();
		assertTrue(night.isShowing());
		SeekBar slider = night.findViewById(R.id.adjust_brightness_sb);
		// Ticking night mode enables the slider and sets it from the phone's level.
		night.findViewById(R.id.night_mode_cb).performClick();
		assertTrue(slider.isEnabled());
		assertEquals(40, slider.getProgress());
		slider.setProgress(70);
		// Moving the slider sets the window level at once: 70 gives 0.7.
		assertEquals(0.7f, brightness(settings), 1e-6);
		night.findViewById(R.id.adjust_confirm_btn).performClick();
		assertFalse(night.isShowing());
		assertEquals(0.7f, prefs.getFloat("brightness", -1), 1e-6);
		assertTrue(prefs.getBoolean("brightness_switch", false));
		// Another right menu screen opened afterwards starts at the stored 0.7.
		assertEquals(0.7f, brightness(open(4).get()), 1e-6);

		// An empty file, so the cache size shows 0.00KB.
		File cached = new File(settings.getCacheDir(), "page.html");
		assertTrue(cached.createNewFile());
		settings.findViewById(R.id.clear_local_cache_btn).performClick();
		// The left button declines, so the file stays.
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_left_btn).performClick();
		assertTrue(cached.exists());
		settings.findViewById(R.id.clear_local_cache_btn).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("确定要清除本地缓存（0.00KB）吗？", ((TextView) ask.findViewById(R.id.alert_content_tv)).getText());
		// The right button clears the cache and updates the size label.
		ask.findViewById(R.id.alert_right_btn).performClick();
		assertFalse(cached.exists());
		assertEquals("0.00KB", ((TextView) settings.findViewById(R.id.cache_size_tv)).getText());

		settings.findViewById(R.id.help_and_suggest_btn).performClick();
		Intent mail = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		settings.findViewById(R.id.support_and_review_btn).performClick();
		Intent market = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pname:com.ralrerix", market.getDataString());

		CheckBox shortcut = settings.findViewById(R.id.creat_shortcut_cb);
		// Checking sends an install broadcast and unchecking an uninstall; each time the last
		// broadcast sent is read.
		shortcut.performClick();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent install = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
		assertEquals(app.getString(R.string.app_name), install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent launch = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
		shortcut.performClick();
		assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", sent.get(sent.size() - 1).getAction());
	}

	@Test
	public void brightnessRules() throws Exception {
		// a level stored in an earlier session; the phone's own level is 0.8
		prefs.edit().putFloat("brightness", 0.3f).putBoolean("brightness_switch", true).commit();
		// 204 of 255 is 0.8, the phone's level.
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 204);
		ActivityController<Activity> screen = open(2);
		Activity settings = screen.get();

		// cancel restores the level the dialog opened with
		settings.findViewById(R.id.nigh_mode_btn).performClick();
		Dialog night = ShadowDialog.getLatestDialog();
		SeekBar slider = night.findViewById(R.id.adjust_brightness_sb);
		// The switch is stored as on, so the slider shows the stored 0.3, not the phone's 0.8.
		assertEquals(30, slider.getProgress());
		slider.setProgress(60);
		// Cancel puts back 0.3 for the window and leaves the stored level as it was.
		night.cancel();
		AppRun.later(0);
		assertEquals(0.3f, brightness(settings), 1e-6);
		assertEquals(0.3f, prefs.getFloat("brightness", -1), 1e-6);

		// no level in the application (-1: the welcome screen did not run) leaves the window alone
		screen.pause().resume();
		assertEquals(0.3f, brightness(settings), 1e-6);

		// unticked, confirm stores the switch only; the slider shows the phone's level
		settings.findViewById(R.id.nigh_mode_btn).performClick();
		night = ShadowDialog.getLatestDialog();
		night.findViewById(R.id.night_mode_cb).performClick();
		// Unticking shows the phone's level, 80.
		assertEquals(80, ((SeekBar) night.findViewById(R.id.adjust_brightness_sb)).getProgress());
		night.findViewById(R.id.adjust_confirm_btn).performClick();
		// Confirm keeps the stored 0.3 and stores only the switch, now off.
		assertEquals(0.3f, prefs.getFloat("brightness", -1), 1e-6);
		assertFalse(prefs.getBoolean("brightness_switch", true));
		screen.pause().resume();
		// With the switch off, resuming gives the window the phone's level, 0.8.
		assertEquals(0.8f, brightness(settings), 1e-6);
	}

	@Test
	public void aboutIsTitledFromTheRightMenu() throws Exception {
		// The about screen's title is fixed text, checked as it stands.
		assertEquals("关于我们", title(open(4).get()));
	}
}
