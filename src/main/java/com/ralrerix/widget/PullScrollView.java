/*
 * Scroll view whose first child and a separately supplied header can be dragged down past the top
 * and spring back on release. Each press records the start point and the header bounds, so
 * setHeader must be called before the first touch. handlePull relays out the header at a quarter
 * and the content at half the finger distance. On release, animateBack restores both with a slide,
 * and notifies the OnTurnListener if the header moved over 100 px.
 */
package com.ralrerix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.ralrerix.R;

public class PullScrollView extends ScrollView {
	
	private View header, content;
	
	// 拉取阈值、拉取上缘点
	private int pullThreshold;
	/**
	 * Read from layout attributes in pixels, or -1 when absent. The content top must stay at least
	 * pullLimit above the moved header's bottom.
	 */
	private int pullLimit;
	// 初始滑动点Y值
	private float touchStartY;
	private int headerTop, headerBottom;
	/**
	 * Content bounds before the pull. Empty means no pull has moved anything yet, and animateBack
	 * clears it.
	 */
	private Rect contentRect = new Rect();
	private int currentHeaderTop;
	private int currentHeaderBottom;
	
	/**
	 * touchConsumed makes onTouchEvent swallow the event instead of scrolling, and pulling marks
	 * an active drag of header and content.
	 */
	private boolean touchConsumed = false, pulling = false;
	/**
	 * Set when scrolling returns to the top, so handlePull restarts the drag origin from there.
	 */
	private boolean reachedTop = false; 
	// 状态
	private PullState state = PullState.NORMAL;
	private OnTurnListener onTurnListener;
	
	public PullScrollView(Context context) {
		super(context);
		initAttributes(context, null);
	}
	
	public PullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}
	
	public PullScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}
	
	// 动画恢复原位
	private void animateBack(){
		// Starts displaced by the pulled distance and slides to zero while the header is already
		// laid out at its original bounds, so it appears to return.
		TranslateAnimation headerAnimation = new TranslateAnimation(0, 0, Math.abs(headerTop - currentHeaderTop), 0);
		// 时间为0.2秒
		headerAnimation.setDuration(200);
		header.startAnimation(headerAnimation);
		header.layout(header.getLeft(), headerTop, header.getRight(), headerBottom);
		
		TranslateAnimation contentAnimation = new TranslateAnimation(0, 0, content.getTop() - contentRect.top, 0);
		contentAnimation.setDuration(200);
		content.startAnimation(contentAnimation);
		content.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
		contentRect.setEmpty();
		// The header moves a quarter of the finger travel, so this needs a drag of over 400 px.
		if(currentHeaderTop > headerTop + 100 && onTurnListener != null){
			onTurnListener.onTurn();
		}
	}
	
	/**
	 * 初始化属性
	 * */
	private void initAttributes(Context context, AttributeSet attrs) {
		// 取消滚动的拉出图像效果
		this.setOverScrollMode(View.OVER_SCROLL_NEVER);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullScrollView);
			if (a != null) {
				// A missing attribute gives -1.
				pullThreshold = (int) a.getDimension(R.styleable.PullScrollView_pullThreshold, -1);
				pullLimit = (int) a.getDimension(R.styleable.PullScrollView_pullLimit, -1);
				a.recycle();
			}
		}
	}
	
	/**
	 * 移动与抬起触屏事件处理
	 * */
	private void handleTouchEvent(MotionEvent event){
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			handlePull(event);
			break;
		case MotionEvent.ACTION_UP:
			if (canRelease()) {
				animateBack();
			}
			if(getScrollY() == 0){
				state = PullState.NORMAL;
			}
			pulling = false;
			touchConsumed = false;
			break;
		}
	}
	
	/**
	 * 拉出ScrollView事件处理
	 * */
	private void handlePull(MotionEvent event) {
		if(getScrollY() == 0){
			state = PullState.NORMAL;
			if(reachedTop){
				reachedTop = false;
				touchStartY = event.getY();
			}
		}
		// 滑动距离值
		float dY = event.getY() - touchStartY;
		// The first nonzero movement fixes the direction, and it holds until the view is back at
		// the top or the finger lifts there.
		if (dY < 0 && state == PullState.NORMAL) {
			state = PullState.UP;
		} else if (dY > 0 && state == PullState.NORMAL) {
			state = PullState.DOWN;
		}
		if (state == PullState.UP) {
			if(dY >= 0){
				dY = 0;
			}
			pulling = false;
			touchConsumed = false;
		} else if (state == PullState.DOWN) {
			// Pulling starts only once the finger has moved farther than the current scroll
			// offset, that is, once the content has been dragged back to its top.
			if(getScrollY() <= dY){
				touchConsumed = true;
				pulling = true;
			}
			if(dY < 0){
				dY = 0;
			}
		}
		if (pulling) {
			// 初始化主内容区坐标定位
			if (contentRect.isEmpty()) {
				contentRect.set(content.getLeft(), content.getTop(), content.getRight(), content.getBottom());
			}
			// Example: a dY of 200 moves the header 50 px and the content 100 px.
			currentHeaderTop = (int) (headerTop + dY * 0.5f * 0.5f);
			currentHeaderBottom = (int) (headerBottom + dY * 0.5f * 0.5f);
			float contentOffsetY = 0.5f * dY;
			int contentTopLimit = currentHeaderBottom - pullLimit;
			int currentTop = (int) (contentRect.top + contentOffsetY);
			int currentBottom = (int) (contentRect.bottom + contentOffsetY);
			// Frames that would break the pullLimit rule are skipped, leaving both views where
			// they were.
			if (currentTop <= contentTopLimit) {
				content.layout(contentRect.left, currentTop, contentRect.right, currentBottom);
				header.layout(header.getLeft(), currentHeaderTop, header.getRight(), currentHeaderBottom);
			}
		}
	}
	
	/**
	 * 判断是否能够释放
	 * */
	private boolean canRelease() {
		return !contentRect.isEmpty() && pulling;
	}
	
	@Override
	protected void onFinishInflate() {
		if (getChildCount() > 0) {
			content = getChildAt(0);
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartY = ev.getY();
			headerTop = header.getTop();
			headerBottom = header.getBottom();
			currentHeaderTop = headerTop;
			currentHeaderBottom = headerBottom;
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if(getScrollY() == 0){
			reachedTop = true;
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (content != null) {
			handleTouchEvent(event);
		}
		// Returning true while pulling keeps the ScrollView from scrolling during the drag.
		return touchConsumed || super.onTouchEvent(event);
	}
	
	public void setHeader(View header) {
		this.header = header;
	}
	
	public void setOnTurnListener(OnTurnListener onTurnListener) {
		this.onTurnListener = onTurnListener;
	}
}
