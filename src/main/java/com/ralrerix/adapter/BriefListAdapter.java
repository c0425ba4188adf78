/*
 * Adapts a list of book briefs to list rows, reusing each row's view holder through the view tag.
 * The mode passed at construction picks one of two renderings at bind time. Mode 0 shows name and
 * content parsed as HTML and hides the count and author fields. Any other value shows the plain
 * name, summary, read count and author. Cover images go through the shared BitmapUtils loader.
 */
package com.ralrerix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ralrerix.R;
import com.ralrerix.bean.HealthBooksBrief;

import java.util.List;

/**
 * <h2>图书列表</h2>
 */
public class BriefListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<HealthBooksBrief> briefs;
    /**
     * Only 0 is tested; every other value takes the author-and-count branch.
     */
    private int mode;
    private BitmapUtils imageLoader;
    private Context context;

    /**
     * @param context
     * @param briefs
     * @param imageLoader
     * @param mode        0:不带作者和阅读次数 ,1:带作者和阅读次数
     */
    public BriefListAdapter(Context context, List<HealthBooksBrief> briefs,
                            BitmapUtils imageLoader, int mode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.briefs = briefs;
        this.mode = mode;
        this.imageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return briefs.size();
    }

    @Override
    public Object getItem(int position) {
        return briefs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BriefViewHolder holder;
        if (convertView == null) {
            holder = new BriefViewHolder(this);
            // Inflated with a null parent, so the root's layout params from XML are not applied
            // against the list.
            convertView = inflater.inflate(R.layout.health_books_category_list_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.hot_info_item_img);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title_tv);
            holder.descView = (TextView) convertView.findViewById(R.id.item_desc_tv);
            holder.scanNumView = (TextView) convertView.findViewById(R.id.item_scanNum_tv);
            holder.dateView = (TextView) convertView.findViewById(R.id.item_date_tv);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups; the
            // else branch relies on every reused view carrying one.
            convertView.setTag(holder);
        } else {
            holder = (BriefViewHolder) convertView.getTag();
        }

        HealthBooksBrief item = briefs.get(position);
        // - 显示图片
        imageLoader.display(holder.image, "http://www.yi18.net/" + item.getImg());

        // - 显示标题
        if (mode == 0) {

            holder.titleView.setText(Html.fromHtml(item.getName()));

            // - 显示内容
            holder.descView.setText(Html.fromHtml(item.getContent()));
            // INVISIBLE keeps the space these views take in the row. The mode is fixed per
            // adapter, so a recycled row never has to be made visible again.
            holder.scanNumView.setVisibility(View.INVISIBLE);
            holder.dateView.setVisibility(View.INVISIBLE);
        } else {
            holder.titleView.setText(item.getName());
            // - 显示简介
            holder.descView.setText(item.getSummary());
            // - 显示阅读次数
            holder.scanNumView.setText(context.getString(R.string.scan_num) + " " + item.getCount());
            // - 显示作者
            holder.dateView.setText(String.format(context.getString(R.string.author_append), item.getAuthor()));

        }

        return convertView;
    }
}
