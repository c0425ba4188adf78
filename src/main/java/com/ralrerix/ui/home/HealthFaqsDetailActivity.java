/*
 * Shows one health question with its answers. A hand-inflated header holds the title, category and
 * counts, and the list below it shows the answers. onCreate builds the header and the list and
 * attaches the header and an adapter over the answers list. initData then reads the id and title
 * and calls loadDetail, which posts the request with a callback holding this activity. bindDetail
 * later copies the package-private detail into the header and refills the shared answers list.
 */
package com.ralrerix.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ralrerix.R;
import com.ralrerix.adapter.FaqAnswersAdapter;
import com.ralrerix.bean.HealthFaqsAnswer;
import com.ralrerix.bean.HealthFaqsDetail;
import com.ralrerix.ui.BaseActivity;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.widget.listview.PullMode;
import com.ralrerix.widget.listview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HealthFaqsDetailActivity extends BaseActivity {
	@ViewInject(R.id.detail_layout)
	private LinearLayout rootLayout;
	@ViewInject(R.id.health_faqs_detail_lv)
	PullToRefreshListView listView;
	View loadingView;

	private View headerView;

	private TextView titleView;
	private TextView categoryView;
	private TextView searchCountView;
	private TextView scanCountView;

	private int faqId;
	private String title;

	HealthFaqsDetail detail;
	private FaqAnswersAdapter adapter;

	/**
	 * The adapter holds this exact list, so bindDetail refills it in place; reassigning the field
	 * would detach it from the adapter.
	 */
	private List<HealthFaqsAnswer> answers = new ArrayList<HealthFaqsAnswer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.health_faqs_detail_activity);

		loadingView = ProgressViewHelper.createProgressView(context,
				rootLayout, 1,
				new FaqsDetailRetryListener(this));

		headerView = LayoutInflater.from(context).inflate(
				R.layout.health_faqs_detail_header, null);
		titleView = (TextView) headerView
				.findViewById(R.id.health_faqs_detail_header_title_tv);
		categoryView = (TextView) headerView
				.findViewById(R.id.health_faqs_detail_header_category_tv);
		searchCountView = (TextView) headerView
				.findViewById(R.id.health_faqs_detail_header_searchNum_tv);
		scanCountView = (TextView) headerView
				.findViewById(R.id.health_faqs_detail_header_scanNum_tv);

		listView.getRefreshableView().setSelector(android.R.color.transparent);
		// Only pulling from the top is enabled, and the refresh listener receives this activity.
		listView.setMode(PullMode.PULL_FROM_START);
		listView.setOnRefreshListener(context, new FaqsDetailRefreshListener(this));

		// The header goes in before setAdapter, as older Android releases require.
		listView.getRefreshableView().addHeaderView(headerView);
		adapter = new FaqAnswersAdapter(context, answers);
		listView.setAdapter(adapter);

		// Called last, so the list and adapter are ready before the request goes out.
		initData();
	}

	private void initData() {
		this.faqId = this.getIntent().getExtras().getInt("id");
		this.title = this.getIntent().getExtras().getString("title");

		titleTextView.setText(title);

		loadDetail();
	}

	/**
	 * Expects detail to be set and its answer list to be non-null, because addAll rejects null.
	 */
	final void bindDetail() {
		titleView.setText(detail.getTitle());
		categoryView.setText(String.format(
				getString(R.string.question_category), detail.getClassname()));
		// Each count is joined to its label with a single space, for example the label, a space,
		// then 42.
		searchCountView.setText(getString(R.string.search_num) + " " + detail.getScount());
		scanCountView.setText(getString(R.string.scan_num) + " " + detail.getCount());

		// Clearing first makes a reload replace the answers instead of appending duplicates.
		answers.clear();
		answers.addAll(detail.getAnswer());
		adapter.notifyDataSetChanged();
	}

	final void loadDetail() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", "" + this.faqId);

		HttpHelper.postRequest("http://api.healthdata.example/ask/show", params,
				new FaqsDetailCallback(this));
	}

	@OnClick(R.id.title_left_iBtn)
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_left_iBtn:
			this.finish();
			break;
		}
	}
}
