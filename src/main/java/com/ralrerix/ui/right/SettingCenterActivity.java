/*
 * Settings screen. Its buttons open a brightness dialog, a cache-clear confirmation, a mail
 * composer or a store search, and its checkbox adds or removes a launcher shortcut. initViews runs
 * after setContentView and sets the app and preference fields that the click handlers use.
 * Clearing goes through a confirmation dialog whose CacheClearListener calls back into clearCache.
 */
package com.ralrerix.ui.right;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ralrerix.R;
import com.ralrerix.common.DialogFactory;
import com.ralrerix.common.MyApplication;
import com.ralrerix.ui.BaseActivity;
import com.ralrerix.ui.WelcomeActivity;
import com.ralrerix.util.PreferenceHelper;

public class SettingCenterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener{
	
	@ViewInject(R.id.creat_shortcut_cb)
	private CheckBox shortcutCheckBox;
	@ViewInject(R.id.cache_size_tv)
	private TextView cacheSizeText;
	
	// 属性
	private MyApplication app;
	private PreferenceHelper preferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_center_activity);
		initViews();
	}
	
	@OnClick({R.id.title_left_iBtn, R.id.nigh_mode_btn, R.id.clear_local_cache_btn, R.id.help_and_suggest_btn,
		R.id.support_and_review_btn})
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.nigh_mode_btn:
			// Uses the app and preferences fields, so it depends on initViews having run.
			DialogFactory.showBrightnessDialog(this, app, preferences);
			break;
		case R.id.clear_local_cache_btn:
			// The prompt embeds whatever the size label currently shows, e.g. "0.00KB". Deletion
			// happens only if the dialog invokes the listener.
			DialogFactory.showAlertDialog(context, null, null, String.format(getString(R.string.clear_local_cache_prompt), 
				cacheSizeText.getText().toString()), null, new CacheClearListener(this));
			break;
		case R.id.help_and_suggest_btn:
			startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@mail.example")));
			break;
		case R.id.support_and_review_btn:
			// Searches the store by this app's package name.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + getPackageName()));
			startActivity(intent);
			break;
		case R.id.title_left_iBtn:
			finish();
			break;
		default:
			break;
		}
	}
	
	private void initViews(){
		app = (MyApplication) getApplication();
		preferences = PreferenceHelper.getInstance(context);
		titleTextView.setText(getResources().getStringArray(R.array.right_menu_string_array)[2]);
		// Registered here so each toggle of the checkbox reaches onCheckedChanged.
		shortcutCheckBox.setOnCheckedChangeListener(this);
		// The size label starts at a fixed value; clearCache sets it back to that value.
		cacheSizeText.setText("0.00KB");
	}

	/**
	 * Deletes everything under the app's cache directory, then shows the emptied size.
	 */
	void clearCache(){
		deleteContents(getCacheDir());
		cacheSizeText.setText("0.00KB");
	}

	/**
	 * Recursively empties a directory. listFiles returns null for a plain file or an unlistable
	 * path, which ends the recursion. Each child's contents are removed before the child itself,
	 * so directories are empty when deleted, and the top directory is kept.
	 */
	private static void deleteContents(File dir){
		File[] files = dir.listFiles();
		if(files == null){
			return;
		}
		for(File file : files){
			deleteContents(file);
			file.delete();
		}
	}

	/**
	 * Asks the launcher to add (or remove) a shortcut that starts the welcome screen.
	 */
	private void sendShortcutBroadcast(String action){
		Intent launch = new Intent(Intent.ACTION_MAIN);
		launch.addCategory(Intent.CATEGORY_LAUNCHER);
		launch.setClass(this, WelcomeActivity.class);
		Intent shortcut = new Intent(action);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		// Asks the launcher not to add a second copy when an identical shortcut already exists.
		shortcut.putExtra("duplicate", false);
		sendBroadcast(shortcut);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.creat_shortcut_cb:
			// Checked installs the shortcut and unchecked removes it, both with the same name,
			// icon and target intent.
			sendShortcutBroadcast(isChecked ? "com.android.launcher.action.INSTALL_SHORTCUT"
					: "com.android.launcher.action.UNINSTALL_SHORTCUT");
			break;
		default:
			break;
		}
	}
}
