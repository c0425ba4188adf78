/*
 * Opens the category screen for one grid cell. On click it reads the category at the stored
 * position from the adapter's list and passes its id and name as the "id" and "categoryName"
 * extras.
 */
package com.ralrerix.adapter;

import android.content.Intent;
import android.view.View;

import com.ralrerix.ui.home.HealthBooksCategoryActivity;

class CategoryClickListener implements View.OnClickListener {

    final CategoryGridAdapter adapter;
    private final int position;
    CategoryClickListener(CategoryGridAdapter gridAdapter, int position) {
        this.adapter = gridAdapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // 跳转到分类页面
        Intent intent = new Intent(adapter.context, HealthBooksCategoryActivity.class);
        intent.putExtra("id", adapter.categories.get(this.position).getId());
        intent.putExtra("categoryName", adapter.categories.get(this.position).getName());
        adapter.context.startActivity(intent);
    }
}
