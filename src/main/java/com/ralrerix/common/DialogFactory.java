/*
 * Builds, sizes and shows three custom dialogs and returns each one already showing. In the
 * brightness dialog, four listeners share one SeekBar: the checkbox sets its progress, progress
 * changes apply brightness live, confirm saves to MyApplication and preferences, and cancel
 * restores the brightness chosen at build time. The alert and update dialogs set optional button
 * texts, and each button gets a listener that dismisses first and then runs its optional
 * DialogCallback.
 */
package com.ralrerix.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralrerix.R;
import com.ralrerix.util.PreferenceHelper;
import com.ralrerix.util.ScreenUtils;

public class DialogFactory {

	/**
	 * Listeners are attached before the checkbox state is restored, so restoring it can already
	 * move the seek bar and the screen brightness.
	 */
	public static Dialog showBrightnessDialog(final Activity activity, final MyApplication application, final PreferenceHelper preferences) {
		final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
		dialog.setContentView(R.layout.alert_adjust_brightness_dialog);
		final Button confirmBt = (Button) dialog
				.findViewById(R.id.adjust_confirm_btn);
		final CheckBox nightModeCb = (CheckBox) dialog
				.findViewById(R.id.night_mode_cb);
		final SeekBar brightnessSb = (SeekBar) dialog
				.findViewById(R.id.adjust_brightness_sb);

		// The brightness saved by an earlier confirm, or -0.0f when none has been stored.
		final float night = preferences.getFloat(
				"brightness", -0.0f);
		// 取得手机亮度
		final float day = ScreenUtils.getScreenBrightness(activity);

		final float defaultBrightness;
		// In Java, -0.0f == 0.0f is true, so a stored 0.0 counts as no saved value and the phone's
		// current brightness is used instead.
		if (night == -0.0f) {
			defaultBrightness = day;
		} else {
			defaultBrightness = night;
		}
		// Unchecking moves the bar to the phone's brightness; checking moves it to the saved
		// value, or to that same brightness if nothing is saved.
		nightModeCb.setOnCheckedChangeListener(new BrightnessCheckedListener(brightnessSb, day, defaultBrightness));
		confirmBt.setOnClickListener(new BrightnessConfirmListener(dialog, nightModeCb, brightnessSb, application, preferences));
		brightnessSb.setOnSeekBarChangeListener(new SeekBarBrightnessListener(activity, brightnessSb));
		// Cancelling resets to defaultBrightness, which discards any brightness previewed on the
		// seek bar.
		dialog.setOnCancelListener(new BrightnessCancelListener(activity, defaultBrightness));
		final boolean isNight = preferences.getBoolean("brightness_switch", false);
		// When this changes the box's state, BrightnessCheckedListener runs, sets the bar's
		// progress and enables or disables the bar.
		nightModeCb.setChecked(isNight);
		final WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		// Integer division comes first: a 1080-pixel-wide screen gives 1080 / 5 * 4 = 864, and a
		// 1081-pixel one also gives 864.
		layoutParams.width = ScreenUtils.getScreenWidth(activity) / 5 * 4;
		// Applies the edited attributes to the dialog window so it opens at that width.
		dialog.onWindowAttributesChanged(layoutParams);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		return dialog;
	}

	/**
	 * Null button texts keep the layout's text. A null callback makes that button only close the
	 * dialog.
	 */
	public static Dialog showAlertDialog(Context context, String leftBtnText,
			String rightBtnText, String content, DialogCallback leftCallback,
			DialogCallback rightCallback) {
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.setContentView(R.layout.alert_dialog);
		final Button leftBt = (Button) dialog.findViewById(R.id.alert_left_btn);
		final Button rightBt = (Button) dialog
				.findViewById(R.id.alert_right_btn);
		final TextView contentTxt = (TextView) dialog
				.findViewById(R.id.alert_content_tv);
		if (leftBtnText != null) {
			leftBt.setText(leftBtnText);
		}
		if (rightBtnText != null) {
			rightBt.setText(rightBtnText);
		}
		leftBt.setOnClickListener(new AlertLeftClickListener(dialog, leftCallback));
		contentTxt.setText(content);
		rightBt.setOnClickListener(new AlertRightClickListener(dialog, rightCallback));
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		// Two thirds of the screen width, truncated first; for example, 1080 / 3 * 2 = 720.
		layoutParams.width = ScreenUtils.getScreenWidth(context) / 3 * 2;
		dialog.onWindowAttributesChanged(layoutParams);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		return dialog;
	}

	/**
	 * Wired like showAlertDialog, plus an optional title and a height of half the screen.
	 */
	public static Dialog showUpdateDialog(Context context, String title, String leftBtnText,
			String rightBtnText, String content, DialogCallback leftCallback,
			DialogCallback rightCallback) {
		final Dialog dialog = new Dialog(context, R.style.CustomDialog);
		dialog.setContentView(R.layout.alert_update_version_dialog);
		TextView titleTxt = (TextView) dialog.findViewById(R.id.alert_update_version_tv);
		final Button leftBt = (Button) dialog.findViewById(R.id.alert_left_btn);
		final Button rightBt = (Button) dialog.findViewById(R.id.alert_right_btn);
		final TextView contentTxt = (TextView) dialog.findViewById(R.id.alert_content_tv);
		// The title is set only when the layout supplies that view.
		if(titleTxt!=null){
			titleTxt.setText(title);
		}
		if (leftBtnText != null) {
			leftBt.setText(leftBtnText);
		}
		if (rightBtnText != null) {
			rightBt.setText(rightBtnText);
		}
		leftBt.setOnClickListener(new UpdateLeftClickListener(dialog, leftCallback));
		contentTxt.setText(content);
		rightBt.setOnClickListener(new UpdateRightClickListener(dialog, rightCallback));
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = ScreenUtils.getScreenWidth(context) / 3 * 2;
		// Half the screen height; for example, 1920 / 2 = 960.
		layoutParams.height = ScreenUtils.getScreenHeight(context) / 2;
		dialog.onWindowAttributesChanged(layoutParams);
		dialog.setCancelable(true);
		// Outside touches are ignored, but the back key still cancels because the dialog stays
		// cancelable.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		return dialog;
	}
}
