/*
 * Right-side menu whose list is built from right_menu_string_array. Its positions open the user
 * center, version history, settings, the recommended-app wall or the about-us screen. Views are
 * bound by injection against the inflated view. activity comes from BaseFragment.onCreate, which
 * runs before onCreateView.
 */
package com.ralrerix.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ralrerix.R;
import com.ralrerix.adapter.RightMenuAdapter;
import com.ralrerix.common.MyApplication;
import com.ralrerix.ui.right.AboutUsActivity;
import com.ralrerix.ui.right.SettingCenterActivity;
import com.ralrerix.ui.right.UserCenterActivity;
import com.ralrerix.ui.right.VersionHistoryActivity;

import net.youmi.android.diy.DiyManager;

public class RightMenuFragment extends BaseFragment implements
		AdapterView.OnItemClickListener {
	
	@ViewInject(R.id.right_menu_title_tv)
	private TextView titleTextView;
	@ViewInject(R.id.right_menu_lv)
	private ListView menuListView;

	private String[] menuTitles;
	private RightMenuAdapter menuAdapter;
	
	private MyApplication app;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.right_menu_fragment, null);

		// Injection must come before the typeface and adapter calls below, because they use the
		// injected fields.
		ViewUtils.inject(this, view);
		
		// The application is kept so that onItemClick can read the ad token set by
		// AdOpenConfigCallback.
		app = (MyApplication)activity.getApplication();
		
		Typeface typeFace =Typeface.createFromAsset(activity.getAssets(),"fonts/qingchakaiti.ttf");
		titleTextView.setTypeface(typeFace);

		menuTitles = getResources().getStringArray(
				R.array.right_menu_string_array);

		menuAdapter = new RightMenuAdapter(activity, menuTitles);
		menuListView.setAdapter(menuAdapter);

		menuListView.setOnItemClickListener(this);

		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Cases follow the order of right_menu_string_array, so reordering that array without
		// changing these cases opens the wrong screen. Positions past 4 only show the "developing"
		// toast.
		switch (position) {
		// 个人中心
		case 0:
			startActivity(new Intent(activity, UserCenterActivity.class));
			break;
		// 版本历史
		case 1:
			startActivity(new Intent(activity, VersionHistoryActivity.class));
			break;
		// 设置中心
		case 2:
			startActivity(new Intent(activity, SettingCenterActivity.class));
			break;
		case 3:
			// The app wall appears only for a token of exactly "true"; null or any other value
			// falls back to the same toast used for unhandled positions.
			if("true".equals(app.getToken())){
				// recommended app wall
				DiyManager.showRecommendAppWall(activity);
			}else{
				Toast.makeText(activity, activity.getString(R.string.developing), Toast.LENGTH_SHORT).show();
			}
			break;
		case 4:
			// 关于我们
			startActivity(new Intent(activity, AboutUsActivity.class));
			break;
		default:
			Toast.makeText(activity, activity.getString(R.string.developing),
					Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
