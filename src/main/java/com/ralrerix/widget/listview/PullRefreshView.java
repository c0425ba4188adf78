/*
 * Wraps one scrolling child and turns vertical drags at its ends into refreshes. Both
 * onInterceptTouchEvent and onTouchEvent feed events to trackPull. The down records the start
 * point, and a move past the slop at a shown end picks the start or end indicator. Later moves
 * resize that indicator, and the release either calls startRefresh or hides it. The refreshing
 * flag blocks new pulls until onRefreshComplete clears it. Subclasses supply the end tests and the
 * scrolling, and put the two indicators into their view.
 */
package com.ralrerix.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ralrerix.R;

/**
 * Holds a scrolling view and refreshes it when pulled: down at its start (reload) or, in mode
 * {@link PullMode#BOTH}, up at its end (next page). The finger's travel counts half, and a release
 * past the indicator's full height starts the refresh; the listener ends it with
 * {@link #onRefreshComplete()}. Pulls start only with a listener and while no refresh runs.
 */
public abstract class PullRefreshView<T extends View> extends FrameLayout {

	/** Height of an indicator while refreshing, and the pull needed to start a refresh (dp). */
	private static final int INDICATOR_DP = 50;

	private final T refreshableView;
	/** Rows that the subclass puts at the start and at the end of its view. */
	protected final PullIndicator startIndicator, endIndicator;
	/**
	 * INDICATOR_DP in pixels; e.g. 50 dp at density 2 is 100 px, used both as the busy height and
	 * as the pull threshold.
	 */
	private final int indicatorHeight;
	private final int touchSlop;

	private OnRefreshListener<T> listener;
	private PullMode mode = PullMode.BOTH;
	private boolean refreshing;
	private boolean fromStart = true;

	/** Y of the finger going down, and the end the current gesture pulls (null: no pull). */
	private float downY;
	private PullIndicator pulled;

	protected PullRefreshView(Context context, AttributeSet attrs, T refreshableView) {
		super(context, attrs);
		this.refreshableView = refreshableView;
		// The indicators are not children of this frame; the subclass places them inside the
		// scrolling view.
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		startIndicator = new PullIndicator(context, R.string.pull_to_refresh,
				R.string.release_to_refresh, R.string.refreshing);
		endIndicator = new PullIndicator(context, R.string.pull_to_load,
				R.string.release_to_load, R.string.loading_more);
		indicatorHeight = (int) (INDICATOR_DP * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Whether the view shows its very start, so that a pull down may begin. */
	protected abstract boolean isReadyForPullStart();

	/** Whether the view shows its very end, so that a pull up may begin. */
	protected abstract boolean isReadyForPullEnd();

	/** Scrolls the view so that the indicator at the given end shows. */
	protected abstract void scrollToIndicator(boolean atStart);

	public T getRefreshableView() {
		return refreshableView;
	}

	/**
	 * @param context the caller's context; the view keeps its own
	 */
	public void setOnRefreshListener(Context context, OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public void setMode(PullMode mode) {
		this.mode = mode;
	}

	/** Whether the running (or last) refresh came from the start; false: from the end. */
	public boolean isRefreshFromStart() {
		return fromStart;
	}

	/**
	 * Starts a refresh from the start, as a pull down would, and tells the listener. Does nothing
	 * while a refresh runs.
	 *
	 * @param scrollToIndicator whether to scroll the start indicator into view
	 */
	public void setRefreshing(boolean scrollToIndicator) {
		if (refreshing) {
			return;
		}
		if (scrollToIndicator) {
			scrollToIndicator(true);
		}
		startRefresh(true);
	}

	/** Ends the refresh: both indicators hide. */
	public void onRefreshComplete() {
		// Does not check refreshing, so calling it when no refresh runs only hides both rows.
		refreshing = false;
		startIndicator.hide();
		endIndicator.hide();
	}

	private void startRefresh(boolean atStart) {
		refreshing = true;
		fromStart = atStart;
		(atStart ? startIndicator : endIndicator).busy(indicatorHeight);
		if (listener != null) {
			// Called synchronously after refreshing is set, so a listener that calls
			// onRefreshComplete at once leaves the view idle again.
			listener.onRefresh(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Intercepts only once a pull has begun, so taps and ordinary scrolls reach the child
		// until then.
		return trackPull(event);
	}

	/**
	 * Gets the events once a pull has begun, and all of them when no child took the touch.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A down that no child takes passes through onInterceptTouchEvent first as well; handling
		// it twice only records downY again.
		trackPull(event);
		return true;
	}

	/**
	 * Follows a gesture: a move past the touch slop away from a shown end begins a pull, which
	 * the indicator of that end follows; the release refreshes or hides it.
	 *
	 * @return whether the gesture is a pull
	 */
	private boolean trackPull(MotionEvent event) {
		// Read before the switch; on ACTION_DOWN it goes unused, because downY is reset there.
		float distance = event.getY() - downY;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pulled = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if (pulled == null) {
				// Only checked while no pull has begun, so once a pull starts it lasts until the
				// finger lifts, even if the finger comes back.
				pulled = pullBeginning(distance);
				// a pager or menu around must not take the pull for a swipe
				if (pulled != null && getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
			}
			if (pulled != null) {
				// e.g. with a 100 px threshold, a 150 px drag down gives a 75 px indicator still
				// showing the pull text; 200 px gives 100 px and the release text.
				pulled.pull(pullHeight(distance), pullHeight(distance) >= indicatorHeight);
				if (pulled == endIndicator) {
					// Keeps the growing end row on screen, since it lies below the last item.
					scrollToIndicator(false);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// The release uses the same half-travel height as the last move, so the text shown at
			// that moment tells what the release will do.
			if (pulled != null && pullHeight(distance) >= indicatorHeight) {
				startRefresh(pulled == startIndicator);
			} else if (pulled != null) {
				pulled.hide();
			}
			return endPull();
		case MotionEvent.ACTION_CANCEL:
			if (pulled != null) {
				pulled.hide();
			}
			return endPull();
		}
		return pulled != null;
	}

	/** Forgets the gesture's pull; returns whether there was one. */
	private boolean endPull() {
		boolean wasPulling = pulled != null;
		pulled = null;
		return wasPulling;
	}

	/** The indicator that a move of the finger by distance starts pulling, or null. */
	private PullIndicator pullBeginning(float distance) {
		if (refreshing || listener == null) {
			return null;
		}
		// The sign of the move picks the end: a move down past the slop can only pull the start,
		// and a move up can only pull the end, and only in mode BOTH.
		if (distance > touchSlop && isReadyForPullStart()) {
			return startIndicator;
		}
		if (distance < -touchSlop && mode == PullMode.BOTH && isReadyForPullEnd()) {
			return endIndicator;
		}
		return null;
	}

	/** The indicator's height for a move by distance: half the travel towards the pulled end. */
	private int pullHeight(float distance) {
		float travel = pulled == startIndicator ? distance : -distance;
		// Travel back past the down point clamps to 0; e.g. a distance of 90 from the start gives
		// a height of 45.
		return Math.max(0, (int) (travel / 2));
	}
}
