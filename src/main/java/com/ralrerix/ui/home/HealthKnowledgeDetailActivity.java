/*
 * Shows one health knowledge article in the shared hot-info detail layout. onCreate installs a
 * progress view whose retry callback calls loadDetail. initData reads the id and title, configures
 * image loading and posts the request to the lore endpoint with a callback holding this activity.
 * bindDetail then fills the title, author line, time, cover image, class name and HTML body from
 * the package-private detail field.
 */
package com.ralrerix.ui.home;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ralrerix.R;
import com.ralrerix.bean.HealthKnowledgeDetail;
import com.ralrerix.ui.BaseActivity;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.util.ScreenUtils;

public class HealthKnowledgeDetailActivity extends BaseActivity {
	@ViewInject(R.id.detail_layout)
	private LinearLayout rootLayout;
	@ViewInject(R.id.title_tv)
	private TextView titleView;
	@ViewInject(R.id.source_tv)
	private TextView sourceView;
	@ViewInject(R.id.date_tv)
	private TextView dateView;
	@ViewInject(R.id.detail_iv)
	private ImageView coverView;
	@ViewInject(R.id.imageDesc_tv)
	private TextView descView;
	@ViewInject(R.id.content_tv)
	private TextView contentView;

	private String title;
	private int id;
	View loadingView;

	HealthKnowledgeDetail detail;
	private BitmapUtils bitmapUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hot_info_detail_activity);

		loadingView = ProgressViewHelper.createProgressView(context,
				rootLayout, 1,
				new KnowledgeDetailRetryCallback(this));

		initData();
	}

	private void initData() {
		// Assumes the intent has extras; an absent id reads as 0.
		this.id = this.getIntent().getExtras().getInt("id");
		this.title = this.getIntent().getExtras().getString("title");

		bitmapUtils = ScreenUtils.createBitmapUtils(context);
		// A cover that fails to load shows the large default network image.
		bitmapUtils
				.configDefaultLoadFailedImage(R.drawable.net_image_default_big);

		titleTextView.setText(title);

		loadDetail();
	}

	final void bindDetail() {
		// Nothing here assigns detail; while it is null, binding leaves the views as they are.
		if (detail != null) {
			titleView.setText(detail.getTitle());
			sourceView.setText(String.format(
					getString(R.string.author_append), detail.getAuthor()));
			dateView.setText(detail.getTime());
			// The cover path from detail is appended to the fixed site prefix.
			bitmapUtils.display(coverView, "http://www.healthdata.example/" + detail.getImg());
			// The image caption slot shows the article's class name.
			descView.setText(detail.getClassName());
			contentView.setText(Html.fromHtml(detail.getMessage()));
		}
	}

	final void loadDetail() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", this.id + "");

		HttpHelper.postRequest("http://api.healthdata.example/lore/show", params,
				new HealthKnowledgeDetailCallback(this));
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
