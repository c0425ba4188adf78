/*
 * Shows one hot-info item. initData takes the id and a keywords extra, which becomes the title-bar
 * text. loadDetail then posts the id to the top endpoint with a callback holding this activity,
 * and the progress view's reload listener gets the same activity. Once the package-private detail
 * field is set, bindDetail fills the title, a source line built from the from value, the time,
 * cover, description and HTML body.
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
import com.ralrerix.bean.HotInfoDetail;
import com.ralrerix.ui.BaseActivity;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.util.ScreenUtils;

public class HotInfoDetailActivity extends BaseActivity {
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

	/**
	 * Unlike the sibling detail screens, the title bar here shows this keywords extra, not an
	 * article title.
	 */
	private String keywords;
	private int id;
	View loadingView;

	HotInfoDetail detail;
	private BitmapUtils bitmapUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hot_info_detail_activity);

		loadingView = ProgressViewHelper.createProgressView(context,
				rootLayout, 1,
				new HotInfoDetailReloadListener(this));

		initData();
	}

	private void initData() {
		// Assumes extras are present; a missing id becomes 0.
		this.id = this.getIntent().getExtras().getInt("id");
		this.keywords = this.getIntent().getExtras().getString("keywords");

		bitmapUtils = ScreenUtils.createBitmapUtils(context);
		bitmapUtils
				.configDefaultLoadFailedImage(R.drawable.net_image_default_big);

		titleTextView.setText(keywords);

		loadDetail();
	}

	final void bindDetail() {
		// Does nothing while detail is null; this class never assigns it.
		if (detail != null) {
			titleView.setText(detail.getTitle());
			// The source line passes detail's from value through the source_append pattern, the
			// same pattern the book detail header uses.
			sourceView.setText(String.format(
					getString(R.string.source_append), detail.getFrom()));
			dateView.setText(detail.getTime());
			bitmapUtils.display(coverView, "http://www.healthdata.example/" + detail.getImg());
			descView.setText(detail.getDescription());
			// Html.fromHtml renders the markup in the message body.
			contentView.setText(Html.fromHtml(detail.getMessage()));
		}
	}

	final void loadDetail() {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("id", this.id + "");

		HttpHelper.postRequest("http://api.healthdata.example/top/show", params,
				new HotInfoDetailCallback(this));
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
