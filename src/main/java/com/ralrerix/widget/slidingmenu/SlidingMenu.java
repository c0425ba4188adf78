/*
 * Lays out a full-width content view over two menus, each as wide as the view minus behindOffset,
 * and moves them only by translationX. offset is the single shared position. setOffset stores it,
 * and updatePositions derives from it the content shift, each menu's parallax shift, which menu is
 * visible and the fade. Public calls go through setState, which sets the open flags first and then
 * animates to the matching offset. Drags follow the finger within dragMin..dragMax and, on
 * release, snap to a state by the half-width rule.
 */
package com.ralrerix.widget.slidingmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单：holds the screen's content above a left menu and a secondary (right) menu. Opening a menu
 * slides the content aside until only the behind offset of it still shows. The open/closed state
 * changes at once on every call; only the content's position follows with a short animation.
 */
public class SlidingMenu extends ViewGroup {
	/** Only the left menu. */
	public static final int LEFT = 0;
	/** Only the secondary (right) menu. */
	public static final int RIGHT = 1;
	/** Both menus. */
	public static final int LEFT_RIGHT = 2;

	/** A drag opens a menu only when it starts at the screen's edge margin of that side. */
	public static final int TOUCHMODE_MARGIN = 0;
	/** A drag anywhere on the content opens a menu. */
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private static final int ANIMATION_DURATION = 250;
	/**
	 * Width of the strip at each screen edge where a drag may start in TOUCHMODE_MARGIN; the
	 * constructor rounds it to pixels, e.g. 48 dp at density 1.5 gives 72 px.
	 */
	private static final int EDGE_MARGIN_DP = 48;

	private View content, menu, secondaryMenu;
	private int mode = LEFT;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private boolean slidingEnabled = true;
	/**
	 * Pixels of content left showing when a menu is open; menuWidth is the view's width minus
	 * this, never below 0.
	 */
	private int behindOffset;
	/**
	 * Default parallax: a closed menu waits a third of its width away from its open place.
	 */
	private float behindScrollScale = 0.33f;
	private float fadeDegree;

	// the state that the questions answer; the content's position may still be on its way
	private boolean menuShowing, secondaryMenuShowing;
	// content's current horizontal shift: > 0 shows the left menu, < 0 the secondary menu
	private int offset;
	/**
	 * Non-null only while an animation runs; updatePositions and onLayout test it to tell an
	 * animated move from a settled one.
	 */
	private ValueAnimator animator;

	// drag
	private final int touchSlop;
	private final int edgeMargin;
	/**
	 * touchEligible: the gesture went down where a drag may start. dragging: it has passed the
	 * slop and now moves the content.
	 */
	private boolean touchEligible, dragging;
	private float downX, downY;
	private int dragStartOffset, dragMin, dragMax;

	private final Paint fadePaint = new Paint();

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		edgeMargin = (int) (EDGE_MARGIN_DP * context.getResources().getDisplayMetrics().density + 0.5f);
		fadePaint.setColor(Color.BLACK);
	}

	/** Sets the view that slides above the menus. */
	public void setContent(View view) {
		// the content is the last child, so it is drawn and touched above the menus
		content = replaceChild(content, view, getChildCount());
		updatePositions();
	}

	/** Sets the left menu from a layout. */
	public void setMenu(int layoutRes) {
		// Menus go in at index 0, beneath the existing children, so the content stays on top
		// whatever order the setters are called in.
		menu = replaceChild(menu, inflate(layoutRes), 0);
		updatePositions();
	}

	/** Sets the secondary (right) menu from a layout. */
	public void setSecondaryMenu(int layoutRes) {
		secondaryMenu = replaceChild(secondaryMenu, inflate(layoutRes), 0);
		updatePositions();
	}

	private View inflate(int layoutRes) {
		return LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
	}

	private View replaceChild(View old, View view, int index) {
		if (old != null) {
			removeView(old);
			// setContent passes the child count taken before removal; e.g. with 3 children it
			// passes 3, which becomes 2 once the old content is gone, keeping the new content
			// last.
			index = Math.min(index, getChildCount());
		}
		addView(view, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return view;
	}

	/**
	 * @param mode {@link #LEFT}, {@link #RIGHT} or {@link #LEFT_RIGHT}
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/** Whether a drag may open or close the menus (the show and toggle calls work either way). */
	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	/**
	 * @param touchMode {@link #TOUCHMODE_MARGIN} or {@link #TOUCHMODE_FULLSCREEN}
	 */
	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	/**
	 * @param px width of the content that still shows while a menu is open
	 */
	public void setBehindOffset(int px) {
		behindOffset = px;
		// A new layout pass is needed because both menus' measured width depends on this offset.
		requestLayout();
	}

	/**
	 * @param scale how far the menu moves per pixel the content moves (0: it stays still, 1: it moves
	 *            along with the content)
	 */
	public void setBehindScrollScale(float scale) {
		behindScrollScale = scale;
		updatePositions();
	}

	/**
	 * @param degree how dark a closed menu is (0 none, 1 black); it brightens as the menu opens
	 */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
		invalidate();
	}

	/** 是否有菜单显示：whether the left or the secondary menu is open. */
	public boolean isMenuShowing() {
		return menuShowing || secondaryMenuShowing;
	}

	/** 是否右侧菜单显示：whether the secondary (right) menu is open. */
	public boolean isSecondaryMenuShowing() {
		return secondaryMenuShowing;
	}

	/** Opens the left menu (unless the mode is {@link #RIGHT}). */
	public void showMenu() {
		if (menu != null && mode != RIGHT) {
			setState(true, false);
		}
	}

	/** Opens the secondary menu (unless the mode is {@link #LEFT}). */
	public void showSecondaryMenu() {
		if (secondaryMenu != null && mode != LEFT) {
			setState(false, true);
		}
	}

	/** Closes any open menu. */
	public void showContent() {
		setState(false, false);
	}

	/** Closes an open menu, or else opens the left menu. */
	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			// showMenu does nothing in RIGHT mode or without a left menu, so toggle never opens
			// the secondary menu.
			showMenu();
		}
	}

	private void setState(boolean left, boolean right) {
		menuShowing = left;
		secondaryMenuShowing = right;
		dragging = false;
		animateTo(targetOffset());
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	/**
	 * e.g. width 1080 and behindOffset 200 give +880 for the left menu, -880 for the secondary
	 * menu and 0 when both are closed.
	 */
	private int targetOffset() {
		if (menuShowing) {
			return menuWidth();
		}
		if (secondaryMenuShowing) {
			return -menuWidth();
		}
		return 0;
	}

	private void animateTo(final int target) {
		stopAnimation();
		// A target equal to the current offset needs no animation either; both cases set the
		// offset directly, which also updates visibility.
		if (getWidth() == 0 || target == offset) {
			// not laid out yet: onLayout puts the content in place
			setOffset(target);
			return;
		}
		// Starts from the current offset, so a call during another animation or right after a drag
		// carries on from where the content is.
		animator = ValueAnimator.ofInt(offset, target);
		animator.setDuration(ANIMATION_DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setOffset((Integer) animation.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Setting the target on end makes the final offset exact even if the last frame's
				// value fell short of it.
				if (animator == animation) {
					animator = null;
					setOffset(target);
				}
			}
		});
		// the menu to be opened shows from the first frame on
		updateMenuVisibility(target != 0 ? target : offset);
		animator.start();
	}

	private void stopAnimation() {
		if (animator != null) {
			// cleared first, so that the end listener of the cancelled one does nothing
			ValueAnimator old = animator;
			animator = null;
			old.cancel();
		}
	}

	private void setOffset(int newOffset) {
		offset = newOffset;
		updatePositions();
	}

	private void updatePositions() {
		if (content != null) {
			content.setTranslationX(offset);
		}
		int width = menuWidth();
		if (menu != null) {
			// the closed left menu waits shifted left by its width times the scale
			menu.setTranslationX(-(width - Math.max(offset, 0)) * behindScrollScale);
		}
		if (secondaryMenu != null) {
			// Mirrors the left menu: closed, it waits shifted right by its width times the scale,
			// e.g. 880 × 0.33 ≈ 290 px, and reaches 0 when offset is -880.
			secondaryMenu.setTranslationX((width + Math.min(offset, 0)) * behindScrollScale);
		}
		// While an animation runs, visibility stays as animateTo set it, so a closing menu stays
		// visible until the final setOffset hides it.
		if (animator == null) {
			updateMenuVisibility(offset);
		}
		invalidate();
	}

	private void updateMenuVisibility(int side) {
		if (menu != null) {
			// Only the side the sign points to is shown; at 0 both menus are INVISIBLE but keep
			// their layout.
			menu.setVisibility(side > 0 ? VISIBLE : INVISIBLE);
		}
		if (secondaryMenu != null) {
			secondaryMenu.setVisibility(side < 0 ? VISIBLE : INVISIBLE);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		// The same width as menuWidth(), but taken from the offered width, because getWidth is not
		// yet updated during measure.
		int menuSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width - behindOffset), MeasureSpec.EXACTLY);
		if (menu != null) {
			menu.measure(menuSpec, heightSpec);
		}
		if (secondaryMenu != null) {
			secondaryMenu.measure(menuSpec, heightSpec);
		}
		if (content != null) {
			content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		int menuWidth = menuWidth();
		if (menu != null) {
			menu.layout(0, 0, menuWidth, height);
		}
		if (secondaryMenu != null) {
			secondaryMenu.layout(width - menuWidth, 0, width, height);
		}
		if (content != null) {
			content.layout(0, 0, width, height);
		}
		if (animator == null && !dragging) {
			// a new size moves an open menu's edge
			setOffset(targetOffset());
		}
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean more = super.drawChild(canvas, child, drawingTime);
		// Only the menus get the overlay, and only while visible, so nothing extra is drawn when
		// both are closed.
		if (fadeDegree > 0 && child != content && child.getVisibility() == VISIBLE && menuWidth() > 0) {
			// e.g. fadeDegree 0.5 with a menu half open gives alpha 255 × 0.5 × 0.5 ≈ 63; a fully
			// open menu gives 0.
			float open = Math.min(1f, Math.abs(offset) / (float) menuWidth());
			fadePaint.setAlpha((int) (255 * fadeDegree * (1 - open)));
			float shift = child.getTranslationX();
			// The child's translation is added because getLeft and getRight ignore it, so the
			// overlay covers the menu where it is actually drawn.
			canvas.drawRect(child.getLeft() + shift, child.getTop(), child.getRight() + shift, child.getBottom(), fadePaint);
		}
		return more;
	}

	/**
	 * Whether a touch going down at x may start a drag: on an open menu's content strip, or on a
	 * closed content's edge margin (anywhere in full-screen mode) of a side the mode has.
	 */
	private boolean canStartDrag(float x) {
		if (!slidingEnabled || content == null) {
			return false;
		}
		int width = getWidth();
		int menuWidth = menuWidth();
		if (menuShowing) {
			dragMin = 0;
			dragMax = menuWidth;
			// With the left menu open, only a touch on the content strip to its right may drag,
			// and only between closed and fully open.
			return x >= menuWidth;
		}
		if (secondaryMenuShowing) {
			dragMin = -menuWidth;
			dragMax = 0;
			return x <= width - menuWidth;
		}
		boolean full = touchModeAbove == TOUCHMODE_FULLSCREEN;
		boolean left = menu != null && mode != RIGHT && (full || x <= edgeMargin);
		boolean right = secondaryMenu != null && mode != LEFT && (full || x >= width - edgeMargin);
		// e.g. in full-screen mode with LEFT_RIGHT and both menus set, the range is
		// -menuWidth..menuWidth, so one drag can open either side.
		dragMin = right ? -menuWidth : 0;
		dragMax = left ? menuWidth : 0;
		return left || right;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// while a menu is open, the content strip answers only to this view (a tap closes it)
			return touchDown(ev) && isMenuShowing();
		case MotionEvent.ACTION_MOVE:
			if (touchEligible && !dragging) {
				float dx = ev.getX() - downX;
				float dy = ev.getY() - downY;
				// A drag needs a mostly sideways move past the slop, so vertical scrolling inside
				// the content is left alone.
				if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
					startDrag(ev.getX());
				}
			}
			return dragging;
		default:
			return false;
		}
	}

	/** Notes where the finger went down; returns whether a drag may start from there. */
	private boolean touchDown(MotionEvent ev) {
		downX = ev.getX();
		downY = ev.getY();
		dragging = false;
		// canStartDrag also sets dragMin and dragMax, so it must run on every down before any
		// drag.
		touchEligible = canStartDrag(downX);
		return touchEligible;
	}

	private void startDrag(float x) {
		dragging = true;
		stopAnimation();
		dragStartOffset = offset;
		// downX moves to where the slop was passed, so the content does not jump by the slop
		// distance.
		downX = x;
		getParent().requestDisallowInterceptTouchEvent(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			return touchDown(ev);
		case MotionEvent.ACTION_MOVE:
			if (touchEligible && !dragging && Math.abs(ev.getX() - downX) > touchSlop) {
				startDrag(ev.getX());
			}
			if (dragging) {
				int newOffset = dragStartOffset + (int) (ev.getX() - downX);
				// e.g. from offset 0 with a range of 0..880, a move of 1000 px clamps to 880, and
				// a move of -50 px clamps to 0.
				setOffset(Math.max(dragMin, Math.min(dragMax, newOffset)));
			}
			return touchEligible;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				dragging = false;
				// past half of the menu's width the menu opens, else it closes
				int half = menuWidth() / 2;
				// e.g. a menuWidth of 880 gives half 440: a release at 500 opens the left menu and
				// one at 300 closes it, animating from the released offset.
				setState(offset > half, offset < -half);
			} else if (touchEligible && isMenuShowing()) {
				// A tap on an open menu's content strip that never became a drag closes the menu.
				showContent();
			}
			touchEligible = false;
			return true;
		default:
			return touchEligible;
		}
	}
}
