/*
 * Main screen, a sliding-menu host with a left grid menu and a right list menu, whose content
 * frame shows one fragment per left-menu item. selectMenuItem hides every fragment created so far,
 * then adds the chosen one on first use or shows it again, so each tab fragment is built once and
 * keeps its state. The title buttons open the menus. Back first lets the ad SDK dismiss an
 * interstitial, then closes an open menu, and exits only on a second press within 3 s.
 * Interstitial ads are shown at start when the token is "true" and are dismissed on stop and
 * released on destroy.
 */
package com.ralrerix.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralrerix.R;
import com.ralrerix.bean.LeftMenuItemBean;
import com.ralrerix.common.MenuIcons;
import com.ralrerix.common.MyApplication;
import com.ralrerix.ui.home.HealthBooksTabFragment;
import com.ralrerix.ui.home.HealthKnowledgeFragment;
import com.ralrerix.ui.home.HealthNewsFragment;
import com.ralrerix.ui.home.HotInfoFragment;
import com.ralrerix.ui.home.KnowledgeTabFragment;
import com.ralrerix.ui.home.OtherItemFragment;
import com.ralrerix.widget.slidingmenu.SlidingMenu;
import com.ralrerix.widget.slidingmenu.SlidingMenuActivity;

import net.youmi.android.spot.SpotManager;

public class HomeFragmentActivity extends SlidingMenuActivity {
	/**
	 * Each tab fragment stays null until its item is first selected, which is why hideAllFragments
	 * checks each one for null.
	 */
	private HotInfoFragment firstTabFragment;
	private HealthNewsFragment secondTabFragment;
	private HealthKnowledgeFragment thirdTabFragment;
	private KnowledgeTabFragment fourthTabFragment;
	private HealthBooksTabFragment fifthTabFragment;
	private OtherItemFragment defaultTabFragment;
	private FragmentManager fragmentManager;
	
	private MyApplication app;

	/**
	 * Time of the last back press that showed the exit toast; 0 means no such press yet.
	 */
	private long lastBackPressTime = 0;

	private void hideAllFragments(FragmentTransaction transaction) {
		if (firstTabFragment != null) {
			transaction.hide(firstTabFragment);
		}
		if (secondTabFragment != null) {
			transaction.hide(secondTabFragment);
		}
		if (thirdTabFragment != null) {
			transaction.hide(thirdTabFragment);
		}
		if (fourthTabFragment != null) {
			transaction.hide(fourthTabFragment);
		}
		if (fifthTabFragment != null) {
			transaction.hide(fifthTabFragment);
		}
		if (defaultTabFragment != null) {
			transaction.hide(defaultTabFragment);
		}
	}

	private void initSlidingMenu() {
		// fragmentManager is assigned only here, so selectMenuItem must not run before
		// initSlidingMenu.
		fragmentManager = getSupportFragmentManager();
		// configure the SlidingMenu
		SlidingMenu menu = getSlidingMenu();

		// The left menu becomes the behind view and the right one the secondary menu; both layouts
		// must contain the frames replaced below.
		setBehindContentView(R.layout.left_menu_layout);
		menu.setSecondaryMenu(R.layout.right_menu_layout);
		menu.setSlidingEnabled(true);
		// menus on both sides
		menu.setMode(SlidingMenu.LEFT_RIGHT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);

		fragmentManager.beginTransaction().replace(R.id.left_menu_frame, new LeftMenuFragment()).commit();

		// add  a fragment as right menu
		fragmentManager.beginTransaction().replace(R.id.right_menu_frame, new RightMenuFragment())
				.commit();

		menu.setBehindOffset(150);
		menu.setBehindScrollScale(0.25f);
		menu.setFadeDegree(0.25f);
		
	}

	/**
	 * @param item Left Menu Item
	 */
	public void selectMenuItem(LeftMenuItemBean item) {
		// update the main content by showing or adding fragments
		FragmentTransaction transaction =  fragmentManager.beginTransaction();
		hideAllFragments(transaction);
		titleTextView.setText(item.getTextStr());

		// Ids 0 to 4 map to the five fixed tabs. Any other id shares the single OtherItemFragment,
		// so items 5 and 6 both show the same instance.
		switch (item.getItemId()) {
		case 0:
			if (firstTabFragment == null) {
				firstTabFragment = new HotInfoFragment();
				transaction.add(R.id.base_content_frame, firstTabFragment);
			} else {
				transaction.show(firstTabFragment);
			}
			break;
		case 1:
			if (secondTabFragment == null) {
				secondTabFragment = new HealthNewsFragment();
				transaction.add(R.id.base_content_frame, secondTabFragment);
			} else {
				transaction.show(secondTabFragment);
			}
			break;
		case 2:
			if (thirdTabFragment == null) {
				thirdTabFragment = new HealthKnowledgeFragment();
				transaction.add(R.id.base_content_frame, thirdTabFragment);
			} else {
				transaction.show(thirdTabFragment);
			}
			break;
		case 3:
			if (fourthTabFragment == null) {
				fourthTabFragment = new KnowledgeTabFragment();
				transaction.add(R.id.base_content_frame, fourthTabFragment);
			} else {
				transaction.show(fourthTabFragment);
			}
			break;
		case 4:
			if (fifthTabFragment == null) {
				fifthTabFragment = new HealthBooksTabFragment();
				transaction.add(R.id.base_content_frame, fifthTabFragment);
			} else {
				transaction.show(fifthTabFragment);
			}
			break;
		default:
			if (defaultTabFragment == null) {
				defaultTabFragment = new OtherItemFragment();
				transaction.add(R.id.base_content_frame, defaultTabFragment);
			} else {
				transaction.show(defaultTabFragment);
			}
			break;
		}

		// One commit applies the hide-all together with the add or show, so the content frame
		// never shows two tabs at once.
		transaction.commit();

	}

	@Override
	public void onBackPressed() {
		// When disMiss reports true, the press ends here; only a false result lets it close a menu
		// or count toward exit.
		if (!SpotManager.getInstance(context).disMiss(true)) {
			if (getSlidingMenu().isMenuShowing() || getSlidingMenu().isSecondaryMenuShowing()) {
				// An open menu is left to the superclass's back handling, and that press does not
				// count toward exiting.
				super.onBackPressed();
			} else {
				long currentTime = System.currentTimeMillis();
				// Presses at 10000 ms and 12500 ms are 2500 ms apart, so the app finishes. A gap
				// of 4000 ms would only reset the timer and show the toast again.
				if (currentTime - lastBackPressTime < 3000) {
					finish();
				} else {
					lastBackPressTime = currentTime;
					showToast(getString(R.string.one_more_click_to_exit));
				}
			}

		}
	}

	@Override
	public void onClick(View clickView) {
		super.onClick(clickView);
		switch (clickView.getId()) {
		case R.id.title_left_iBtn:
			// show left menu
			toggle();
			break;
		case R.id.title_right_iBtn:
			// show right menu
			if (!getSlidingMenu().isMenuShowing()) {
				showSecondaryMenu();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);

		titleLeftButton = (ImageButton) findViewById(R.id.title_left_iBtn);
		titleRightButton = (ImageButton) findViewById(R.id.title_right_iBtn);
		titleTextView = (TextView) findViewById(R.id.title_middle_tv);

		titleLeftButton.setImageResource(R.drawable.icon_navbar_menu);
		titleRightButton.setImageResource(R.drawable.icon_navbar_settings);

		titleLeftButton.setOnClickListener(this);
		titleRightButton.setOnClickListener(this);

		initSlidingMenu();

		// first item selected
		LeftMenuItemBean firstItem = new LeftMenuItemBean(
				MenuIcons.primaryIconIds[0],
				MenuIcons.secondaryIconIds[0],
				getResources().getStringArray(
						R.array.left_menu_string_array)[0],
				1, 0);
		// Selecting the first left-menu entry at start sets both the content and the title before
		// the user opens a menu.
		selectMenuItem(firstItem);
		
		app = (MyApplication)getApplication();
		// Ads show only if AdOpenConfigCallback stored "true" before this screen was created; a
		// null token means no ads.
		if(app.getToken()!=null && app.getToken().equals("true")){
			// show ads
			SpotManager.getInstance(context).showSpotAds(context);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
		// 关闭插播广告
		SpotManager.getInstance(context).disMiss(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 将广告的资源回收
		SpotManager.getInstance(context).unregisterSceenReceiver();
	}

}
