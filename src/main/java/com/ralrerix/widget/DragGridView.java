/*
 * Lets the cells of a grid be reordered by dragging. onItemLongClick starts a drag only when the
 * adapter is an ItemMoveListener: it snapshots the cell into a bitmap and records where the finger
 * holds it. onTouchEvent then moves the lifted item to each cell the finger enters and ends the
 * drag on release or cancel. dispatchDraw paints the snapshot under the finger, above the normal
 * cells. Every touch event updates touchX and touchY, which is how the long-press handler knows
 * where the finger is.
 */
package com.ralrerix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralrerix.adapter.ItemMoveListener;

/**
 * A GridView whose cells can be dragged to another place. A long press lifts a cell: its adapter,
 * an {@link ItemMoveListener}, hides it (setSelected) and moves it each time the finger enters
 * another cell, while a picture of it follows the finger; the release shows all cells again.
 * Taps still reach the item click listener.
 */
public class DragGridView extends GridView implements AdapterView.OnItemLongClickListener {

	/** Position of the lifted cell, INVALID_POSITION when no drag runs. */
	private int dragPosition = INVALID_POSITION;
	private Bitmap dragImage;
	/** Last touch point, and where in the lifted cell the finger holds it. */
	private float touchX, touchY;
	private float holdX, holdY;

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(this);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View cell, int position, long id) {
		if (!(getAdapter() instanceof ItemMoveListener)) {
			return false;
		}
		dragPosition = position;
		// touchX and touchY already hold the touch that led to the long press, so the snapshot
		// stays under the same spot of the finger; e.g. a touch at x 130 on a cell whose left edge
		// is 100 gives holdX 30.
		holdX = touchX - cell.getLeft();
		holdY = touchY - cell.getTop();
		// A cell that has not been measured has no size, and createBitmap would throw, so the drag
		// then runs without a picture.
		if (cell.getWidth() > 0 && cell.getHeight() > 0) {
			dragImage = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
			cell.draw(new Canvas(dragImage));
		}
		((ItemMoveListener) getAdapter()).setSelected(position);
		// the menu around must not take the drag for a swipe
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		if (dragPosition == INVALID_POSITION) {
			return super.onTouchEvent(event);
		}
		// dragPosition is only set once onItemLongClick has found an ItemMoveListener adapter.
		ItemMoveListener listener = (ItemMoveListener) getAdapter();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			int position = pointToPosition((int) touchX, (int) touchY);
			// The item moves one cell at a time as the finger crosses into it. Gaps between cells
			// give INVALID_POSITION and change nothing.
			if (position != INVALID_POSITION && position != dragPosition) {
				listener.move(dragPosition, position);
				dragPosition = position;
				// redraws the grid with the lifted cell hidden at its new place
				listener.setSelected(position);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragPosition = INVALID_POSITION;
			dragImage = null;
			listener.setSelected(INVALID_POSITION);
			invalidate();
			return super.onTouchEvent(event);
		default:
			return true;
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (dragImage != null) {
			canvas.drawBitmap(dragImage, touchX - holdX, touchY - holdY, null);
		}
	}
}
