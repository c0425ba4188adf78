/*
 * Fetches the category list from the server and shows one tab per category, with a
 * TabPageIndicator over a ViewPager. onCreateView builds the pager adapter around the shared
 * fragments list and then calls loadCategories. KnowledgeCategoryCallback stores the reply in
 * categories and calls setupTabs, which refills fragments and hands the categories to the adapter.
 * A failed load can be retried through KnowledgeRetryListener.
 */
package com.ralrerix.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ralrerix.R;
import com.ralrerix.adapter.CategoryPagerAdapter;
import com.ralrerix.bean.HealthNewsCategory;
import com.ralrerix.ui.BaseFragment;
import com.ralrerix.util.HttpHelper;
import com.ralrerix.util.ProgressViewHelper;
import com.ralrerix.widget.tabindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeTabFragment extends BaseFragment {
    @ViewInject(R.id.health_news_rootLl)
    private LinearLayout rootLayout;

    @ViewInject(R.id.indicator)
    private TabPageIndicator indicator;

    @ViewInject(R.id.pager)
    private ViewPager viewPager;

    View loadingView;

    /**
     * Null until the first reply is parsed; KnowledgeCategoryCallback sets it.
     */
    List<HealthNewsCategory> categories;
    private CategoryPagerAdapter pagerAdapter;
    /**
     * The pager adapter is given this same list instance, so setupTabs refills it in place rather
     * than replacing it.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * 获取服务器的分类列表
     */
    final void loadCategories() {
        // Sends no query parameters, and the reply goes to KnowledgeCategoryCallback.
        HttpHelper.postRequest("http://api.yi18.net/ask/askclass", null, new KnowledgeCategoryCallback(this));
    }

    /**
     * 加载分类列表到tab中
     */
    final void setupTabs() {
        // Fragments are added in category order, anew on each load. An empty category list adds
        // no tabs.
        fragments.clear();
        for(HealthNewsCategory category : categories){
            // Each tab gets a FaqsCategoryFragment built with that category's id.
            FaqsCategoryFragment fragment = new FaqsCategoryFragment(category.getId());
            fragments.add(fragment);
        }

        pagerAdapter.setCategories(categories);
        // Both the adapter and the indicator are notified, so the pages and the tab strip follow
        // the new list.
        pagerAdapter.notifyDataSetChanged();
        indicator.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.health_knowledge_fragment, null);
        ViewUtils.inject(this, view);

        loadingView = ProgressViewHelper.createProgressView(activity, rootLayout, 0, new KnowledgeRetryListener(this));
        // Built before loadCategories is called, so setupTabs can always find it; at this point
        // categories is still null.
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), fragments, categories);
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);

        // 获取分类
        loadCategories();

        return view;
    }
}
