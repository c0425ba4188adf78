/*
 * List view that lets the list be pulled up to 200 density-independent pixels past either vertical
 * end, converted to pixels once at construction. Horizontal limits are passed through unchanged.
 */
package com.ralrerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ListView;

public class ReboundListView extends ListView {

	private Context context;
	private int overScrollDistance;
	
	public ReboundListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		computeOverScrollDistance(); 
	}

	public ReboundListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		computeOverScrollDistance();
	}
	
	public ReboundListView(Context context) {
		super(context);
		this.context = context;
		computeOverScrollDistance();
	}
	
	private void computeOverScrollDistance(){
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// With density 2.0 this is 400 px.
		overScrollDistance = (int)(200 * dm.density);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// Replaces only the vertical limit, and the framework then clamps and settles the
		// overscroll as usual.
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
			maxOverScrollX, overScrollDistance, isTouchEvent);
	}
}
