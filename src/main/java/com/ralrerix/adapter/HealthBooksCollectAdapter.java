/*
 * Lays out collected books three per row, with one extra slot counted at the end whose cover is a
 * network placeholder. Each of the three slots in a row gets a click listener that runs one shared
 * ProgressAnimation on its cover. The animation reports progress back here and is cancelled at the
 * halfway mark. The animating flag, toggled by CarouselAnimationListener, stops a second click
 * from restarting the animation while it runs.
 */
package com.ralrerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ralrerix.R;
import com.ralrerix.bean.HealthBooksBrief;
import com.ralrerix.widget.anim.ProgressAnimation;
import com.ralrerix.widget.anim.ProgressListener;

import java.util.List;

/**
 * 图书收藏列表适配器
 */
public class HealthBooksCollectAdapter extends BaseAdapter implements ProgressListener{
	private LayoutInflater inflater;
	private List<HealthBooksBrief> items;
	/**
	 * Written by CarouselAnimationListener and read by CollectItemClickListener; all of them share
	 * this adapter instance.
	 */
	boolean animating = false;
	/**
	 * Overwritten by each CollectItemClickListener as it is built during getView.
	 */
	int clickedPosition = 0;
	ProgressAnimation animation ;
	
	public HealthBooksCollectAdapter(Context context, List<HealthBooksBrief> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		animation= new ProgressAnimation(0.0F, 0.0F, false);
		animation.setProgressListener(this);
		animation.setAnimationListener(new CarouselAnimationListener(this));
		// With a total of 3000 ms, cancelling at progress 0.5 stops the animation after about 1500
		// ms.
		animation.setDuration(3000);
	}
	@Override
	public void onProgress(float progress) {
		if (progress >= 0.5){
			animation.cancel();
		}
	}

	@Override
	public int getCount() {
		// One slot is added before dividing by three. So 5 books give ceil(6/3) = 2 rows, 6 books
		// give ceil(7/3) = 3 rows, and an empty list still gives 1 row.
		return (int) Math.ceil((double)(items.size() + 1) / 3);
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
		CollectViewHolder holder;
		
		if (convertView == null) {
			holder = new CollectViewHolder(this);
			convertView = inflater.inflate(R.layout.health_books_collect_item, null);
			holder.layout1 = (RelativeLayout)convertView.findViewById(R.id.health_books_collect_item_rl_01);
			holder.layout2 = (RelativeLayout)convertView.findViewById(R.id.health_books_collect_item_rl_02);
			holder.layout3 = (RelativeLayout)convertView.findViewById(R.id.health_books_collect_item_rl_03);
			holder.cover1 = (ImageView) convertView.findViewById(R.id.health_books_collect_item_iv_01);
			holder.cover2 = (ImageView)convertView.findViewById(R.id.health_books_collect_item_iv_02);
			holder.cover3 = (ImageView)convertView.findViewById(R.id.health_books_collect_item_iv_03);
			holder.coverBg1 = (ImageView) convertView.findViewById(R.id.health_books_collect_item_iv_bg_01);
			holder.coverBg2 = (ImageView)convertView.findViewById(R.id.health_books_collect_item_iv_bg_02);
			holder.coverBg3 = (ImageView)convertView.findViewById(R.id.health_books_collect_item_iv_bg_03);

			convertView.setTag(holder);
		}else {
			holder = (CollectViewHolder)convertView.getTag();
		}
		
		holder.cover1.setImageResource(R.drawable.book_cover_default_share);
		holder.cover2.setImageResource(R.drawable.book_cover_default_share);
		// Only the last row's third slot gets the network cover; every other cover uses the
		// default image.
		if (position == getCount() - 1)
			holder.cover3.setImageResource(R.drawable.book_cover_net);
		else
			holder.cover3.setImageResource(R.drawable.book_cover_default_share);
		
		// Slot indexes are the row times 3, plus 0, 1 or 2, so row 1 covers indexes 3, 4 and 5.
		holder.layout1.setOnClickListener(new CollectItemClickListener(this, position * 3, holder.cover1, holder.coverBg1));
		holder.layout2.setOnClickListener(new CollectItemClickListener(this, position * 3 + 1, holder.cover2, holder.coverBg2));
		holder.layout3.setOnClickListener(new CollectItemClickListener(this, position * 3 + 2, holder.cover3, holder.coverBg3));

		return convertView;
	}
}
