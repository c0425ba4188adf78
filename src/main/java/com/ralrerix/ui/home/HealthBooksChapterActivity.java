/*
 * Shows the text of one book chapter. onCreate installs a progress view whose reload listener is
 * given this activity. initData then reads the chapter id and title from the intent, sets the
 * title bar and requests the chapter through loadContent. bindContent renders the fetched detail
 * as HTML once the package-private detail field has been set.
 */
package com.ralrerix.ui.home;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ralrerix.R;
import com.ralrerix.bean.HealthBooksChapterDetail;
import com.ralrerix.ui.BaseActivity;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.util.ScreenUtils;

public class HealthBooksChapterActivity extends BaseActivity {
	@ViewInject(R.id.health_bookd_chapter_RootLl)
	private LinearLayout rootLayout;
	@ViewInject(R.id.book_chapter_content_tv)
	private TextView contentView;
	View loadingView;

	private int chapterId;
	private String title;

	HealthBooksChapterDetail detail;
	private BitmapUtils bitmapUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.health_books_chapter_activity);

		loadingView = ProgressViewHelper.createProgressView(context,
				rootLayout, 1,
				new HealthBooksChapterReloadListener(this));

		initData();
	}

	private void initData() {
		// Assumes the intent carries extras; a missing id reads as 0 and is sent as is.
		this.chapterId = this.getIntent().getExtras().getInt("id");
		this.title = this.getIntent().getExtras().getString("title");

		bitmapUtils = ScreenUtils.createBitmapUtils(context);
		bitmapUtils
				.configDefaultLoadFailedImage(R.drawable.net_image_default_big);

		titleTextView.setText(title);

		loadContent();
	}

	/**
	 * Nothing in this class assigns detail, so this method does nothing until detail is set.
	 * Html.fromHtml turns the message markup into styled text.
	 */
	final void bindContent() {
		if (detail != null) {
			contentView.setText(Html.fromHtml(detail.getMessage()));
		}
	}

	final void loadContent() {
		RequestParams params = new RequestParams();
		// The id goes out as a query parameter, for example chapter 12 gives id=12.
		params.addQueryStringParameter("id", this.chapterId + "");

		HttpHelper.postRequest("http://api.healthdata.example/book/page", params,
				new HealthBooksChapterDetailCallback(this));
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
