/*
 * One page of news briefs for a single category, shown as a pull-to-refresh list. A pull goes
 * through HealthNewsRefreshListener, which sets pageIndex and calls loadBriefs.
 * HealthNewsListCallback then replaces or extends briefs and refreshes listAdapter, and
 * HealthNewsReloadListener repeats the same page on retry. Tapping a row opens
 * HealthNewsDetailActivity for that brief.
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
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ralrerix.R;
import com.ralrerix.adapter.NewsAdapter;
import com.ralrerix.bean.HealthNewsBrief;
import com.ralrerix.ui.BaseFragment;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.util.ScreenUtils;
import com.ralrerix.widget.listview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康新闻分类列表
 */
public class HealthNewsCategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	@ViewInject(R.id.health_news_category_rootLl)
	private LinearLayout rootLayout;
	@ViewInject(R.id.health_news_category_lv)
	PullToRefreshListView listView;

	View loadingView;
	/**
	 * A pull from the start sets this to 1, and each further page raises it by one;
	 * HealthNewsListCallback lowers it again when a further page fails.
	 */
	int pageIndex = 0;
	/**
	 * Shared with listAdapter, which is notified after HealthNewsListCallback changes the list.
	 */
	List<HealthNewsBrief> briefs = new ArrayList<>();
	NewsAdapter listAdapter;
	private int categoryId;
	private BitmapUtils imageUtils;
	private int pageSize = 20;

	/**
	 * The system recreates the fragment with this constructor; the category id then comes from
	 * the arguments.
	 */
	public HealthNewsCategoryFragment() {
	}

	/**
	 * The id is also stored in the arguments, so a fragment recreated through the empty
	 * constructor still knows its category.
	 */
	public HealthNewsCategoryFragment(int category) {
		this.categoryId = category;
		Bundle arguments = new Bundle();
		arguments.putInt("id", category);
		setArguments(arguments);
	}

	final void loadBriefs() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("page", String.valueOf(pageIndex));
		params.addQueryStringParameter("limit", String.valueOf(pageSize));
		params.addQueryStringParameter("type", "id");
		params.addQueryStringParameter("id", String.valueOf(categoryId));
		HttpHelper.postRequest("http://api.yi18.net/news/list", params, new HealthNewsListCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.health_news_category_fragment, null);
		// Read from the arguments because after recreation through the empty constructor the field
		// is still 0.
		categoryId = getArguments().getInt("id");
		ViewUtils.inject(this, view);
		loadingView = ProgressViewHelper.createProgressView(activity, rootLayout, 0, new HealthNewsReloadListener(this));
		imageUtils = ScreenUtils.createBitmapUtils(activity);

		listView.getRefreshableView().setSelector(android.R.color.transparent);
		listView.setOnScrollListener(new PauseOnScrollListener(imageUtils, false, false));
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(activity, new HealthNewsRefreshListener(this));
		listAdapter = new NewsAdapter(activity, briefs, imageUtils);
		listView.setAdapter(listAdapter);
		listView.setRefreshing(false);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows are offset by one against briefs: list position 1 maps to briefs index 0.
		HealthNewsBrief brief = briefs.get(position - 1);
		Intent intent = new Intent(activity, HealthNewsDetailActivity.class);
		intent.putExtra("id", brief.getId());
		intent.putExtra("title", brief.getTitle());
		startActivity(intent);
	}
}
