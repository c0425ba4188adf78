/*
 * Shows the books-collect tab as a pull-to-refresh list. The list is filled once, when the view is
 * created, with ten default-constructed HealthBooksBrief objects, and no request is made.
 */
package com.ralrerix.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ralrerix.R;
import com.ralrerix.adapter.HealthBooksCollectAdapter;
import com.ralrerix.bean.HealthBooksBrief;
import com.ralrerix.ui.BaseFragment;
import com.ralrerix.widget.listview.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HealthBooksCollectFragment extends BaseFragment {
    @ViewInject(R.id.health_books_collect_lv)
    private PullToRefreshListView listView;

    private HealthBooksCollectAdapter adapter;

    private List<HealthBooksBrief> books;

    /**
     * 初始化列表
     */
    private void initList(){
        // A new list is made on each view creation, so a rebuilt view shows ten rows, not twenty.
        books = new ArrayList<HealthBooksBrief>();
        for (int i = 0 ; i < 10 ; i++){
            HealthBooksBrief brief = new HealthBooksBrief();
            books.add(brief);
        }
        adapter = new HealthBooksCollectAdapter(activity, books);
        // initList has to run after ViewUtils.inject, because listView stays null until injection.
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.health_books_collect_fragment, null);
        ViewUtils.inject(this, view);
        initList();
        return view;
    }
}
