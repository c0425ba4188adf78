/*
 * Backs a draggable menu grid in which each item shows an icon and text, styled as selected when
 * its state is 1. When a drag starts, setSelected records the dragged position and hides that
 * cell. move then reorders the list by shifting items between the two positions. getView also
 * records the selected item's position in activeIndex, which getActiveIndex returns.
 */
package com.ralrerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralrerix.R;
import com.ralrerix.bean.LeftMenuItemBean;

import java.util.Collections;
import java.util.List;

/**
 * GridView的适配器
 */
public class LeftMenuAdapter extends BaseAdapter implements ItemMoveListener {

    private LayoutInflater inflater;
    private List<LeftMenuItemBean> items;

    /**
     * INVALID_POSITION means no drag is running, so no cell is hidden.
     */
    private int draggedIndex = ListView.INVALID_POSITION; // 拖拽起始位置
    /**
     * Updated only as a side effect of getView, so it reflects the last bound selected item and
     * stays 0 until then.
     */
    private int activeIndex = 0;
    private Context context;

    public LeftMenuAdapter(Context context, List<LeftMenuItemBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 以默认显示的选项
     */
    public int getActiveIndex() {
        return activeIndex;
    }


    /**
     * 设置选择位置
     */
    @Override
    public void setSelected(int draggedIndex) {
        this.draggedIndex = draggedIndex;
        // The refresh makes the grid rebind, so the newly dragged cell is drawn hidden.
        notifyDataSetChanged();
    }

    /**
     * GridView拖动调用方法
     */
    @Override
    public void move(int startPosition, int endPosition) {
        // 将原开始位置的项
        LeftMenuItemBean item = items.get(startPosition);
        // Adjacent swaps shift the item one step at a time. For start 1 and end 3, it swaps (1,2)
        // and then (2,3), so the item lands at 3 and the two after it move back by one.
        if (startPosition < endPosition) {
            // 其实就是一次交换,不过是多次的交换喽~~
            for (int i = startPosition; i < endPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else if (startPosition > endPosition) {
            // 同样也是交换
            for (int i = startPosition; i > endPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // Equal positions skip both loops, and this set writes the item back unchanged. move
        // itself calls no notifyDataSetChanged.
        items.set(endPosition, item);// 最后换成拖拽结束项
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so no hidden or
        // selected styling carries over from another cell.
        View view = inflater.inflate(R.layout.left_menu_grid_item, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_image);
        TextView textView = (TextView) view.findViewById(R.id.item_text);

        // 获取菜单项
        LeftMenuItemBean item = items.get(position);
        imageView.setImageResource(item.getImageRes());
        textView.setText(item.getTextStr());

        // 正在拖动的项隐藏
        if (position == draggedIndex) {
            view.setVisibility(View.INVISIBLE);
        }

        // 被选中的那项使用选中底图和红色文字,其他的使用普通底图和白色文字
        if (item.getState() == 1) {
            // Each bound selected item overwrites this, so with several items in state 1 the last
            // one bound wins.
            activeIndex = position;
            imageView.setBackgroundResource(R.drawable.left_menu_item_selected);
            imageView.setImageResource(item.getImageResSelected());
            textView.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            imageView.setBackgroundResource(R.drawable.left_menu_item_normal);
            imageView.setImageResource(item.getImageRes());
            textView.setTextColor(context.getResources().getColor(R.color.white));
        }
        return view;
    }

}
