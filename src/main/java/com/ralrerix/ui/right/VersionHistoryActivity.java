/*
 * Shows the installed version code and name in a list header above a list of past versions loaded
 * through FileUtils. The header is inflated by hand, so its check button is wired to onClick
 * explicitly rather than through the annotation. Pressing that button only shows a latest-version
 * toast.
 */
package com.ralrerix.ui.right;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ralrerix.R;
import com.ralrerix.adapter.VersionHistoryAdapter;
import com.ralrerix.bean.VersionInfo;
import com.ralrerix.ui.BaseActivity;
import com.ralrerix.util.FileUtils;
import com.ralrerix.widget.ReboundListView;

import java.util.List;

public class VersionHistoryActivity extends BaseActivity {

	@ViewInject(R.id.version_history_lv)
	private ReboundListView historyList;
	
	private View headerView;
	private TextView currentCodeText;
	private TextView currentNameText;
	private Button checkButton;
	private VersionHistoryAdapter versionAdapter;
	private List<VersionInfo> versionInfos;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.version_history_activity);
		initView();
	}
	
	@OnClick(R.id.title_left_iBtn)
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_left_iBtn:
			finish();
			break;
		case R.id.check_version_btn:
			// Reached only through the listener set in initView, since the annotation binds the
			// title button alone.
			Toast.makeText(context, getString(R.string.lastest_version), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
	
	private void initView(){
		titleTextView.setText(getString(R.string.version_infomation));
		// 填充列表头
		headerView = LayoutInflater.from(context).inflate(R.layout.version_history_list_header, null);
		// 初始化列表头各个控件
		currentCodeText = (TextView)headerView.findViewById(R.id.current_version_code_tv);
		currentNameText = (TextView)headerView.findViewById(R.id.current_version_name_tv);
		checkButton = (Button)headerView.findViewById(R.id.check_version_btn);
		
		// 获取当前版本号和版本名
		try {
			// Flag 0 requests only the basic package fields, which is enough for versionCode and
			// versionName.
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			currentCodeText.setText(String.format(getString(R.string.current_version_code), info.versionCode));
			currentNameText.setText(String.format(getString(R.string.current_version_name), info.versionName));
			
			// Placed after both setText calls, so if the lookup throws, the check button is left
			// without a listener.
			checkButton.setOnClickListener(this);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// 添加列表头
		historyList.addHeaderView(headerView);
		
		// 填充历史版本数据
		versionInfos = FileUtils.loadVersionHistory(context);
		// The header is already attached when the adapter is set, as older ListView versions
		// reject headers added after setAdapter. The header takes list position 0, ahead of the
		// version rows.
		versionAdapter = new VersionHistoryAdapter(context, versionInfos);
		historyList.setAdapter(versionAdapter);
	}
}
