/*
 * Base class for the app's screens. It keeps the activity as its own context and reports pause and
 * resume to analytics. On every resume it applies the brightness held in MyApplication, and a
 * touch that reaches the activity hides the soft keyboard. Each setContentView call binds
 * annotated views and the shared title-bar widgets, which stay null until a subclass calls it.
 */
package com.ralrerix.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.stats.AnalyticsHelper;
import com.lidroid.xutils.ViewUtils;
import com.ralrerix.R;
import com.ralrerix.common.MyApplication;
import com.ralrerix.util.ScreenUtils;

/**
 * 基础Activity：标题栏控件、Toast提示以及公共的生命周期处理。
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

	/** 上下文 */
	public Context context;
	public ImageButton titleLeftButton,titleRightButton;
	public TextView titleTextView;
	
	/**
	 * One Toast is reused, so rapid calls replace the visible text instead of queuing several
	 * toasts; it is built from context, so showToast needs onCreate to have run.
	 */
	private Toast toast;
	public void showToast(String text){
		if(toast==null){
			toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		}
		toast.setText(text);
		toast.show();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 保存当前Activity实例作为上下文
		context = this;

	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(context);
		
		// set the brightness
		MyApplication app = (MyApplication)getApplication();
		// Runs on each resume, so a brightness that changed while another screen was in front
		// takes effect on return.
		ScreenUtils.setScreenBrightness(this,app.getBrightness());
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 当有触摸事件时，隐藏系统软键盘。
		ScreenUtils.hideSoftInput(this);
		return super.onTouchEvent(event);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);

		// ViewUtils 注入
		ViewUtils.inject(this);
		titleLeftButton = (ImageButton) this.findViewById(R.id.title_left_iBtn);
		titleTextView = (TextView)findViewById(R.id.title_middle_tv);
		titleRightButton = (ImageButton)findViewById(R.id.title_right_iBtn);
	}
}
