/*
 * Latest-news list on the home screen, paged through a pull-to-refresh list with views looked up
 * by id in onCreateView. A pull goes through HotInfoRefreshListener, which sets pageIndex and
 * calls loadBriefs, and HotInfoListCallback then replaces or extends briefs and refreshes
 * listAdapter. HotInfoReloadListener repeats the current page on retry, and tapping a row opens
 * HotInfoDetailActivity.
 */
package com.ralrerix.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.lidroid.xutils.http.RequestParams;
import com.ralrerix.R;
import com.ralrerix.adapter.HotInfoAdapter;
import com.ralrerix.bean.HotInfoBrief;
import com.ralrerix.ui.BaseFragment;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.util.ScreenUtils;
import com.ralrerix.widget.listview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页最新资讯
 */
public class HotInfoFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	PullToRefreshListView listView;
	private LinearLayout rootLayout;

	View loadingView;
	HotInfoAdapter listAdapter;
	private BitmapUtils imageUtils;
	private int pageSize = 20;
	/**
	 * A pull from the start sets this to 1, a further page raises it by one, and
	 * HotInfoListCallback lowers it again if that page fails.
	 */
	int pageIndex = 0;
	/**
	 * Shared with listAdapter, which HotInfoListCallback notifies after changing the list.
	 */
	List<HotInfoBrief> briefs = new ArrayList<>();

	/**
	 * The request sends no category id, only page, limit and the type value.
	 */
	final void loadBriefs() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("page", String.valueOf(pageIndex));
		params.addQueryStringParameter("limit", String.valueOf(pageSize));
		params.addQueryStringParameter("type", "id");
		HttpHelper.postRequest("http://api.yi18.net/top/list", params, new HotInfoListCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.hot_info_fragment, null);
		rootLayout = (LinearLayout) view.findViewById(R.id.hot_info_rootLl);
		loadingView = ProgressViewHelper.createProgressView(activity, rootLayout, 0, new HotInfoReloadListener(this));
		imageUtils = ScreenUtils.createBitmapUtils(activity);

		listView = (PullToRefreshListView) view.findViewById(R.id.home_lv);
		listView.getRefreshableView().setSelector(android.R.color.transparent);
		listView.setOnScrollListener(new PauseOnScrollListener(imageUtils, false, false));
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(activity, new HotInfoRefreshListener(this));
		listAdapter = new HotInfoAdapter(activity, briefs, imageUtils);
		listView.setAdapter(listAdapter);

		listView.setRefreshing(false);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List position 1 maps to briefs index 0, because rows are offset by one.
		HotInfoBrief brief = briefs.get(position - 1);
		Intent intent = new Intent(activity, HotInfoDetailActivity.class);
		intent.putExtra("id", brief.getId());
		intent.putExtra("keywords", brief.getKeywords());
		startActivity(intent);
	}
}
