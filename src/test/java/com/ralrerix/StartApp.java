/*
 * Runs the app from its launcher activity against the stub server and prints what the home list
 * shows. It serves as a manual start rather than a check: it waits out the welcome screen, takes
 * the home screen that was started, waits for rows to load, then prints the title and each row's
 * title and description.
 */
package com.ralrerix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrerix.ui.HomeFragmentActivity;
import com.ralrerix.widget.listview.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric (README: "Start the app"): the launcher activity from the
 * manifest, against the API stub server. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	@SuppressWarnings("unchecked")
	public void run() throws Exception {
		System.out.println("API stub server on port " + AppRun.server().getPort());
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralrerix");
		Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity welcome = Robolectric.buildActivity(start, launch).setup().get();
		// Two seconds of looper time is when the welcome screen asks for the home screen, as
		// WelcomeActivityTest checks.
		AppRun.later(2000);
		AppRun.until(welcome::isFinishing);
		HomeFragmentActivity home = AppRun.next(welcome);
		ListView list = ((PullToRefreshListView) home.findViewById(R.id.home_lv)).getRefreshableView();
		AppRun.until(() -> list.getCount() > list.getHeaderViewsCount());
		System.out.println("Title: " + ((TextView) home.findViewById(R.id.title_middle_tv)).getText());
		// Header and footer rows are skipped. Each row is built fresh by the adapter (null
		// convertView), so its texts can be read even if the list has not laid that row out.
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.item_title_tv)).getText() + "  "
					+ ((TextView) row.findViewById(R.id.item_desc_tv)).getText());
		}
	}
}
