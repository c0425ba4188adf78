/*
 * Static helpers for window brightness, screen size, hiding the soft keyboard, and building a
 * BitmapUtils for network images. The size methods cast the context to Activity, so they must be
 * given an Activity.
 */
package com.ralrerix.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lidroid.xutils.BitmapUtils;
import com.ralrerix.R;

public class ScreenUtils {
	public static float getScreenBrightness(Activity activity){
		 int value = 0;
		 ContentResolver cr = activity.getContentResolver();
		 try {
		  value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
		 } catch (SettingNotFoundException e) {
		  e.printStackTrace();
		 }
		 // The system setting runs from 0 to 255 and is scaled to 0 to 1, so 128 gives about
		 // 0.502. A missing setting leaves 0.
		 return (float)value/255;
	}
	
	public  static int getScreenWidth(Context context) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		Log.i("ScreenWidth", displayMetrics.widthPixels + "");
		return displayMetrics.widthPixels;
	}
	
	public static void setScreenBrightness(Activity activity, Float progress){
		 // A value of -1 keeps the current brightness, and any other value sets the brightness of
		 // this activity's window only.
		 if (progress != -1) {
		  WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		  lp.screenBrightness = progress;
		  activity.getWindow().setAttributes(lp);
		 }
	}
	
	public static int getScreenHeight(Context context) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		Log.i("ScreenHeight", displayMetrics.heightPixels + "");
		return displayMetrics.heightPixels;
	}
	
	public static void hideSoftInput(Activity activity){
		if(activity==null)return;
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Does nothing when no view has focus, because the window token comes from the focused
		// view.
		if(imm!=null && activity.getCurrentFocus()!=null)
		imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	public static BitmapUtils createBitmapUtils(Context context) {
		BitmapUtils bitmapUtils = new BitmapUtils(context);
		// Disk caching is turned off, and a failed load shows the default network image.
		bitmapUtils.configDiskCacheEnabled(false).configDefaultLoadFailedImage(R.drawable.net_image_default);
		return bitmapUtils;
	}
}
