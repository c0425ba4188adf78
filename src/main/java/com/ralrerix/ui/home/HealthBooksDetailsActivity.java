/*
 * Shows one book: a header with cover, name, author, view count, source and an expandable summary,
 * above a list of the book's chapters. initData reads the book id and name, inflates the header by
 * hand and wires its toggle button. loadDetail then posts the request with a callback that holds
 * this activity. bindDetail fills the header from the package-private detail field and attaches
 * the header and the chapter adapter to the list. Only after that does it enable row clicks, which
 * open a chapter by id and title.
 */
package com.ralrerix.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ralrerix.R;
import com.ralrerix.adapter.ChapterAdapter;
import com.ralrerix.bean.HealthBooksChapterBrief;
import com.ralrerix.bean.HealthBooksDetail;
import com.ralrerix.ui.BaseActivity;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.util.ScreenUtils;
import com.ralrerix.widget.listview.PullToRefreshListView;

import java.util.List;

public class HealthBooksDetailsActivity extends BaseActivity implements
		OnItemClickListener {
	@ViewInject(R.id.health_books_detail_rootLl)
	private LinearLayout rootLayout;
	@ViewInject(R.id.health_books_detail_lv)
	private PullToRefreshListView listView;
	View loadingView;

	/**
	 * These views come from a separately inflated header layout, so they are looked up on
	 * headerView rather than injected.
	 */
	private View headerView;
	private ImageView coverView;
	private TextView nameView;
	private TextView authorView;
	private TextView scanCountView;
	private TextView fromView;
	private TextView descView;
	private Button switchButton;

	private int bookId;
	private String bookName;
	/**
	 * Number of lines the summary collapses back to.
	 */
	private final int collapsedLines = 3;

	private BitmapUtils bitmapUtils;
	HealthBooksDetail detail;
	private List<HealthBooksChapterBrief> chapters;
	private ChapterAdapter chapterAdapter;

	/**
	 * 0 while the summary is collapsed and 1 while it is expanded. It starts at 0, so the first
	 * tap expands.
	 */
	private int expanded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.health_books_detail_activity);

		loadingView = ProgressViewHelper.createProgressView(context,
				rootLayout, 1,
				new HealthBooksRetryListener(this));

		initData();
	}

	private void initData() {
		this.bookId = this.getIntent().getExtras().getInt("id");
		this.bookName = this.getIntent().getExtras().getString("name");

		bitmapUtils = ScreenUtils.createBitmapUtils(context);
		bitmapUtils
				.configDefaultLoadFailedImage(R.drawable.net_image_default_big);

		titleTextView.setText(bookName);

		// Inflated with no parent; bindDetail attaches it to the list later.
		headerView = LayoutInflater.from(context).inflate(
				R.layout.health_books_detail_header, null);
		coverView = (ImageView) headerView
				.findViewById(R.id.detail_book_cover_iv);
		nameView = (TextView) headerView.findViewById(R.id.detail_book_name_tv);
		authorView = (TextView) headerView
				.findViewById(R.id.detail_book_author_tv);
		scanCountView = (TextView) headerView
				.findViewById(R.id.detail_book_scanNum_tv);
		fromView = (TextView) headerView.findViewById(R.id.detail_book_from_tv);
		descView = (TextView) headerView.findViewById(R.id.detail_book_desc_tv);
		switchButton = (Button) headerView
				.findViewById(R.id.detail_book_swithBtn);
		// The toggle sits in the hand-inflated header, so its listener is set here and its clicks
		// arrive in this activity's onClick switch.
		switchButton.setOnClickListener(this);

		loadDetail();
	}

	final void loadDetail() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", "" + this.bookId);

		HttpHelper.postRequest("http://api.healthdata.example/book/show", params,
				new HealthBooksDetailCallback(this));

	}

	final void bindDetail() {
		// The relative image path from detail is appended to the fixed site prefix.
		bitmapUtils.display(coverView, "http://www.healthdata.example/" + detail.getImg());
		nameView.setText(detail.getName());
		// Each label resource is a format pattern that takes the fetched value as its single
		// argument.
		authorView.setText(String.format(
				getString(R.string.author_append), detail.getAuthor()));
		scanCountView.setText(String.format(
				getString(R.string.scan_num_append), detail.getCount()));
		fromView.setText(String.format(
				getString(R.string.source_append), detail.getFrom()));
		descView.setText(detail.getSummary());

		// The header is added before setAdapter, because older Android releases reject
		// addHeaderView once an adapter is set.
		listView.getRefreshableView().addHeaderView(headerView);
		this.chapters = detail.getList();
		// chapters holds the same list the adapter is given, so onItemClick indexes what the rows
		// show.
		chapterAdapter = new ChapterAdapter(context, chapters);
		listView.setAdapter(chapterAdapter);
		// Clicks are enabled only after chapters is set, so no row tap can index a null list.
		listView.setOnItemClickListener(this);
	}

	@OnClick(R.id.title_left_iBtn)
	@Override
	public void onClick(View v) {
		super.onClick(v);

		Drawable drawable;
		switch (v.getId()) {
		case R.id.title_left_iBtn:
			this.finish();
			break;
		case R.id.detail_book_swithBtn:
			// Toggle between the full and the collapsed description
			if (expanded == 0) {
				expanded = 1;
				switchButton.setText(getString(R.string.shrink));
				drawable = getResources().getDrawable(R.drawable.arrow_up);
				// Integer.MAX_VALUE lifts the line limit so the full summary shows.
				descView.setMaxLines(Integer.MAX_VALUE);
			} else {
				expanded = 0;
				switchButton.setText(getString(R.string.spread));
				drawable = getResources().getDrawable(R.drawable.arrow_downlad);
				descView.setMaxLines(collapsedLines);
			}

			// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
			// minimum size first; without this the arrow would not appear.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			switchButton.setCompoundDrawables(null, null, drawable, null);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Positions are offset by the two header rows of the list
		Intent intent = new Intent(context, HealthBooksChapterActivity.class);
		// Example: position 2 is the first chapter, chapters.get(0).
		intent.putExtra("id", chapters.get(position - 2).getId());
		intent.putExtra("title", chapters.get(position - 2).getTitle());

		this.startActivity(intent);
	}
}
