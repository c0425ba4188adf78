/*
 * Shows one knowledge category as a pull-to-refresh list of HealthKnowledgeBrief rows with images,
 * loaded page by page. The category id lives in the arguments and is read back in onCreateView.
 * loadKnowledge sends the current page, and the reply, the pull and the retry go to
 * ListResponseCallback, ListRefreshCallback and ListRetryCallback, each bound to this fragment.
 * Tapping a row opens HealthKnowledgeDetailActivity with the item's id and title.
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
import com.ralrerix.adapter.KnowledgeAdapter;
import com.ralrerix.bean.HealthKnowledgeBrief;
import com.ralrerix.ui.BaseFragment;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.util.ScreenUtils;
import com.ralrerix.widget.listview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeCategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.health_news_category_rootLl)
    private LinearLayout rootLayout;

    @ViewInject(R.id.health_news_category_lv)
    PullToRefreshListView listView;

    View loadingView;

    KnowledgeAdapter adapter;
    /**
     * A single BitmapUtils is shared by the adapter and the scroll listener.
     */
    private BitmapUtils imageUtils;

    // 加载页数
    int page = 0;

    // 每页加载数量
    private int pageSize = 20;

    private int categoryId;

    /**
     * The adapter is handed this same list, so changes made to it show after the adapter is
     * notified.
     */
    List<HealthKnowledgeBrief> items = new ArrayList<HealthKnowledgeBrief>();

    /**
     * The system recreates the fragment with this constructor; the category id then comes from
     * the arguments.
     */
    public KnowledgeCategoryFragment(){
    }

    /**
     * Puts the id into the arguments as well, so a fragment the system rebuilds through the empty
     * constructor still knows its category.
     */
    public KnowledgeCategoryFragment(int id){
        categoryId = id;
        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        setArguments(arguments);
    }

    /**
     * 获取当前分类健康资讯
     */
    final void loadKnowledge(){
        // For example, page 3 of category 7 sends page=3, limit=20, type=id, id=7.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter("limit", String.valueOf(pageSize));
        params.addQueryStringParameter("type", "id");
        params.addQueryStringParameter("id", String.valueOf(categoryId));
        HttpHelper.postRequest("http://api.yi18.net/lore/list", params, new ListResponseCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.health_knowledge_category_fragment, null);
        // Read from the arguments, because a fragment built through the empty constructor has
        // nothing in the field.
        categoryId = getArguments().getInt("id");
        ViewUtils.inject(this, view);

        loadingView = ProgressViewHelper.createProgressView(activity, rootLayout, 0, new ListRetryCallback(this));

        // Created before the scroll listener and the adapter, since both take it.
        imageUtils = ScreenUtils.createBitmapUtils(activity);

        listView.getRefreshableView().setSelector(android.R.color.transparent);
        // With both flags false, image loading is paused neither while scrolling nor while
        // flinging.
        listView.setOnScrollListener(new PauseOnScrollListener(imageUtils, false, false));
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(activity, new ListRefreshCallback(this));

        adapter = new KnowledgeAdapter(activity, items, imageUtils);
        listView.setAdapter(adapter);

        listView.setRefreshing(false);

        return view;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is reduced by one before items is indexed, so the row at list position 1
        // opens items[0].
        HealthKnowledgeBrief brief = items.get(position - 1);

        Intent intent = new Intent(activity, HealthKnowledgeDetailActivity.class);
        intent.putExtra("id", brief.getId());
        intent.putExtra("title", brief.getTitle());

        startActivity(intent);
    }
}
