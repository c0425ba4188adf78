/*
 * Book search tab of the home screen, with a search box above a grid of book categories. On view
 * creation it injects the views, adds a loading view and requests the categories.
 * HealthBooksCategoryLoadCallback stores the reply and calls setupGrid, and
 * HealthBooksSearchReloadListener repeats the request on retry. A search from the button or from
 * the keyboard's search action opens HealthBooksCategoryActivity with the typed text.
 */
package com.ralrerix.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.ralrerix.R;
import com.ralrerix.adapter.CategoryGridAdapter;
import com.ralrerix.bean.HealthNewsCategory;
import com.ralrerix.ui.BaseActivity;
import com.ralrerix.ui.BaseFragment;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;

import java.util.List;

/**
 * 主页-健康书籍
 */
public class HealthBooksSearchFragment extends BaseFragment implements View.OnClickListener {
	@ViewInject(R.id.health_boos_root_rl)
	private RelativeLayout rootLayout;
	@ViewInject(R.id.health_books_search_edt)
	private EditText searchEditText;
	/**
	 * Left package-visible because SearchEditorActionListener clicks it to run a search from the
	 * keyboard.
	 */
	@ViewInject(R.id.health_books_search_btn)
	Button searchButton;
	@ViewInject(R.id.health_books_category_gv)
	private GridView categoryGrid;

	View loadingView;
	/**
	 * HealthBooksCategoryLoadCallback fills this before it calls setupGrid.
	 */
	List<HealthNewsCategory> categories;
	private CategoryGridAdapter gridAdapter;

	final void loadCategories() {
		HttpHelper.postRequest("http://api.yi18.net/book/bookclass", null, new HealthBooksCategoryLoadCallback(this));
	}

	/**
	 * A new adapter is built on each successful load, so a retry replaces the grid instead of
	 * adding to it.
	 */
	final void setupGrid() {
		gridAdapter = new CategoryGridAdapter(activity, categories);
		categoryGrid.setAdapter(gridAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.health_books_category_fragment, null);
		ViewUtils.inject(this, view);
		loadingView = ProgressViewHelper.createProgressView(activity, rootLayout, 0, new HealthBooksSearchReloadListener(this));
		searchEditText.requestFocus();
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
		loadCategories();
		return view;
	}

	@OnClick(R.id.health_books_search_btn)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.health_books_search_btn://搜索
				// Only an empty box is rejected; text made of spaces still starts a search.
				if (TextUtils.isEmpty(searchEditText.getText().toString())) {
					((BaseActivity) activity).showToast(activity.getString(R.string.please_input_book_name));
					return;
				}
				Intent intent = new Intent(activity, HealthBooksCategoryActivity.class);
				intent.putExtra("id", 0);
				intent.putExtra("categoryName", searchEditText.getText().toString());
				startActivity(intent);
				break;
			default:
				break;
		}
	}
}
