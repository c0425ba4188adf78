/*
 * Binds health news briefs to list rows. Each row shows a cover image through the shared
 * BitmapUtils loader, the title, the author through a format string, the read count after its
 * label, and a date from DateFormatUtils. Rows cache their views in a NewsViewHolder stored as the
 * view tag.
 */
package com.ralrerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ralrerix.R;
import com.ralrerix.bean.HealthNewsBrief;
import com.ralrerix.util.DateFormatUtils;

import java.util.List;

/**
 * <h2>咨询列表</h2>
 */
public class NewsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<HealthNewsBrief> news;
    private BitmapUtils imageLoader;
    /**
     * Needed only to read the author format and read-count label strings.
     */
    private Context context;


    public NewsAdapter(Context context, List<HealthNewsBrief> news, BitmapUtils imageLoader) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.news = news;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        // Each item of the list becomes one row, and the ids below are plain positions.
        return news.size();
    }

    @Override
    public Object getItem(int position) {
        return news.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder;
        if (convertView == null) {
            holder = new NewsViewHolder(this);
            // Inflated without a parent, so the root's layout params from XML are not applied.
            convertView = inflater.inflate(R.layout.health_news_category_list_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.hot_info_item_img);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title_tv);
            holder.descView = (TextView) convertView.findViewById(R.id.item_desc_tv);
            holder.scanNumView = (TextView) convertView.findViewById(R.id.item_scanNum_tv);
            holder.dateView = (TextView) convertView.findViewById(R.id.item_date_tv);
            convertView.setTag(holder);
        } else {
            // Assumes any recycled view was inflated here and carries a NewsViewHolder tag.
            holder = (NewsViewHolder) convertView.getTag();
        }

        // All five fields are rewritten below, so a recycled row shows nothing from its previous
        // item.
        HealthNewsBrief item = news.get(position);
        // - 显示图片
        imageLoader.display(holder.image, "http://www.yi18.net/" + item.getImg());
        // - 显示标题
        holder.titleView.setText(item.getTitle());
        // - 显示作者
        holder.descView.setText(String.format(context.getString(R.string.author_append), item.getAuthor()));
        // - 显示阅读次数
        holder.scanNumView.setText(context.getString(R.string.scan_num) + " " + item.getCount());
        // - 显示发表日期
        holder.dateView.setText(DateFormatUtils.format(item.getTime()));
        return convertView;
    }
}
