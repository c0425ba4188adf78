/*
 * Lists book briefs for one category, or runs a keyword search when no category id is given.
 * onCreate reads the extras and builds the progress view and the list. It hands retry, refresh and
 * response handling to same-package classes that each receive this activity; the package-private
 * page, books, adapter, listView and loadingView fields are what those classes can reach.
 * loadBooks builds the request from page, limit and the category state, and a tapped row opens
 * that book's detail screen.
 */
package com.ralrerix.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ralrerix.R;
import com.ralrerix.adapter.BriefListAdapter;
import com.ralrerix.bean.HealthBooksBrief;
import com.ralrerix.ui.BaseActivity;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.util.ScreenUtils;
import com.ralrerix.widget.listview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HealthBooksCategoryActivity extends BaseActivity implements
		OnItemClickListener {
	private BitmapUtils bitmapUtils;
	@ViewInject(R.id.health_books_category_rootLl)
	private LinearLayout rootLayout;
	@ViewInject(R.id.health_books_category_lv)
	PullToRefreshListView listView;
	View loadingView;

	private int categoryId;
	private String categoryName;

	/**
	 * Page index sent with each request. It starts at 0 and this class never changes it, while
	 * limit fixes the page size at 20.
	 */
	int page = 0;
	private int limit = 20;

	/**
	 * The adapter is built over this same list object, so replacing the field would leave the
	 * adapter showing the old list.
	 */
	List<HealthBooksBrief> books = new ArrayList<HealthBooksBrief>();
	BriefListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.health_books_category_activity);

		// getIntExtra falls back to 0 when the extra is missing, which sends loadBooks down its
		// keyword-search branch.
		categoryId = this.getIntent().getIntExtra("id", 0);
		categoryName = this.getIntent().getStringExtra("categoryName");
		titleTextView.setText(categoryName);

		// The retry callback handed to the progress view calls loadBooks again.
		loadingView = ProgressViewHelper.createProgressView(context,
				rootLayout, 1,
				new BooksCategoryRetryCallback(this));

		bitmapUtils = ScreenUtils.createBitmapUtils(context);

		// A transparent selector hides the pressed-row highlight.
		listView.getRefreshableView().setSelector(android.R.color.transparent);
		listView.setOnScrollListener(new PauseOnScrollListener(bitmapUtils,
				false, false));
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(context, new HealthBooksCategoryRefreshListener(this));

		adapter = new BriefListAdapter(context, books, bitmapUtils, categoryId);
		listView.setAdapter(adapter);

		// Runs last, after the refresh listener and adapter are attached.
		listView.setRefreshing(false);
	}

	final void loadBooks() {

		String url;
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("page", String.valueOf(page));
		params.addQueryStringParameter("limit", String.valueOf(limit));

		// Without a category id the category name is used as a search keyword
		if (categoryId == 0) {
			params.addQueryStringParameter("keyword", categoryName);
			url = "http://api.healthdata.example/book/search";
		} else {
			// Example: categoryId 7 on page 0 sends page=0, limit=20, type=count and id=7 to the
			// list endpoint. With categoryId 0 and the name "sleep" it sends page, limit and
			// keyword=sleep to search.
			params.addQueryStringParameter("type", "count");
			params.addQueryStringParameter("id", "" + categoryId);
			url = "http://api.healthdata.example/book/list";
		}

		// The callback only receives this activity; the response is handled there, not here.
		HttpHelper.postRequest(url, params,
				new HealthBooksCategoryCallback(this));
	}

	@OnClick(R.id.title_left_iBtn)
	@Override
	public void onClick(View v) {
		// The base handler runs first, then the back button in the title bar closes this screen.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_left_iBtn:
			this.finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions run one ahead of the books indexes, so position 1 maps to books.get(0).
		HealthBooksBrief book = books.get(position - 1);
		String name;
		if (categoryId == 0) {
			// Html.fromHtml parses the markup and toString drops the styling, so the title extra
			// is plain text.
			name = Html.fromHtml(book.getName()).toString();
		} else {
			name = Html.fromHtml(book.getName()).toString();
		}

		// The detail screen reads these two extras as id and name.
		Intent intent = new Intent(context, HealthBooksDetailsActivity.class);
		intent.putExtra("id", book.getId());
		intent.putExtra("name", name);

		this.startActivity(intent);
	}

}
