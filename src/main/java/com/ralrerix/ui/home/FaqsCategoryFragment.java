/*
 * Shows one question category as a pull-to-refresh list that grows page by page. The category id
 * is kept in the arguments bundle and read back in onCreateView. loadFaqs requests a page, and
 * FaqsResponseCallback writes the parsed items into faqs, the list the adapter holds.
 * FaqsRefreshListener sets page before each load, and tapping a row opens HealthFaqsDetailActivity
 * with that item's id and title.
 */
package com.ralrerix.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ralrerix.R;
import com.ralrerix.adapter.FaqAdapter;
import com.ralrerix.bean.HealthFaqsBrief;
import com.ralrerix.ui.BaseFragment;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.widget.listview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FaqsCategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @ViewInject(R.id.health_news_category_rootLl)
    private LinearLayout rootLayout;

    @ViewInject(R.id.health_news_category_lv)
    PullToRefreshListView listView;

    /**
     * Created in onCreateView; the response callbacks pass it to ProgressViewHelper to set state 2
     * on success and state 1 on failure.
     */
    View loadingView;

    FaqAdapter adapter;

    // 加载页数
    int page = 0;

    // 每页加载数量
    private int pageSize = 20;

    private int categoryId;

    /**
     * The adapter is given this same list, so rows that FaqsResponseCallback adds or clears show
     * after notifyDataSetChanged.
     */
    List<HealthFaqsBrief> faqs = new ArrayList<HealthFaqsBrief>();

    /**
     * The system recreates the fragment with this constructor; the category id then comes from
     * the arguments.
     */
    public FaqsCategoryFragment(){
    }

    /**
     * Stores the id both in the field and in the arguments, so the id is still known when the
     * system rebuilds the fragment through the empty constructor.
     */
    public FaqsCategoryFragment(int id){
        categoryId = id;
        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        setArguments(arguments);
    }

    /**
     * 获取当前分类健康资讯
     */
    final void loadFaqs(){
        // The query carries the current page, a limit of pageSize, type "id" and the category id;
        // for example, page 2 of category 5 sends page=2, limit=20, type=id, id=5.
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("page", String.valueOf(page));
        params.addQueryStringParameter("limit", String.valueOf(pageSize));
        params.addQueryStringParameter("type", "id");
        params.addQueryStringParameter("id", String.valueOf(categoryId));
        HttpHelper.postRequest("http://api.yi18.net/ask/list", params, new FaqsResponseCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.health_faqs_category_fragment, null);
        // Read from the arguments rather than the field, because a fragment built through the
        // empty constructor has only its arguments.
        categoryId = getArguments().getInt("id");
        ViewUtils.inject(this, view);

        // The progress view is placed in rootLayout, and its retry runs loadFaqs again with
        // whatever page is current.
        loadingView = ProgressViewHelper.createProgressView(activity, rootLayout, 0, new FaqsRetryListener(this));

        listView.getRefreshableView().setSelector(android.R.color.transparent);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(activity, new FaqsRefreshListener(this));

        adapter = new FaqAdapter(activity, faqs);
        listView.setAdapter(adapter);

        // Called after the listeners and the adapter are attached; onCreateView itself never calls
        // loadFaqs.
        listView.setRefreshing(false);

        return view;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position is reduced by one before faqs is indexed, so the row at list position 1
        // opens faqs[0].
        HealthFaqsBrief brief = faqs.get(position - 1);
        Intent intent = new Intent(activity, HealthFaqsDetailActivity.class);
        intent.putExtra("id", brief.getId());
        intent.putExtra("title", brief.getTitle());

        startActivity(intent);
    }
}
