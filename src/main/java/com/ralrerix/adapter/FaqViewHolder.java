package com.ralrerix.adapter;

import android.widget.TextView;

/**
 * Holds a FAQ row's title and read-count views so that binds skip view lookups.
 */
class FaqViewHolder {
    final FaqAdapter adapter;

    FaqViewHolder(FaqAdapter adapter) {
        this.adapter = adapter;
    }

    TextView titleView;// 标题
    TextView scanNumView;// 阅读次数
}
