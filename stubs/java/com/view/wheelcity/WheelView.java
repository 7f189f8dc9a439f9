/*
 * Stand-in for the wheel picker library's WheelView (package com.view.wheelcity).
 * A vertical wheel of text rows: the current item sits in the middle band, the rows around it
 * are drawn fainter. Dragging moves the wheel; on release it snaps to the nearest row and tells
 * its WheelScrollListeners. setCurrentItem tells them too, so dependent wheels refill.
 */
package com.view.wheelcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.view.wheelcity.adapters.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

	/** Rows shown when no positive count was given. */
	private static final int DEFAULT_VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	private int currentItem = 0;
	private final List<WheelScrollListener> scrollListeners = new ArrayList<WheelScrollListener>();

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bandPaint = new Paint();
	private float lastTouchY;
	private float scrollOffset;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Paint.Align.CENTER);
		bandPaint.setColor(0x3333B5E5);
		setBackgroundColor(Color.WHITE);
	}

	public void setViewAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		currentItem = clamp(currentItem);
		scrollOffset = 0;
		requestLayout();
		invalidate();
	}

	public WheelAdapter getViewAdapter() {
		return adapter;
	}

	/** Number of rows shown at once; 0 or less means the default of five. */
	public void setVisibleItems(int count) {
		visibleItems = count > 0 ? count : DEFAULT_VISIBLE_ITEMS;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** Moves to the given row (kept within the adapter's rows) and tells the listeners. */
	public void setCurrentItem(int index) {
		// An index past either end is clamped here; the wheel library's WheelView leaves a
		// non-cyclic wheel unchanged for such an index.
		currentItem = clamp(index);
		scrollOffset = 0;
		invalidate();
		notifyScrollingFinished();
	}

	public void addScrollListener(WheelScrollListener listener) {
		scrollListeners.add(listener);
	}

	private void notifyScrollingFinished() {
		for (WheelScrollListener listener : new ArrayList<WheelScrollListener>(scrollListeners)) {
			listener.onScrollingFinished(currentItem);
		}
	}

	private int itemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	private int clamp(int index) {
		int count = itemsCount();
		if (count == 0) {
			return Math.max(index, 0);
		}
		return Math.max(0, Math.min(index, count - 1));
	}

	private float textSizePx() {
		int sp = adapter == null ? 18 : adapter.textSize;
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
	}

	private int itemHeight() {
		int h = getHeight();
		if (h > 0) {
			return Math.max(1, h / visibleItems);
		}
		return (int) (textSizePx() * 2.2f);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int desiredHeight = (int) (textSizePx() * 2.2f) * visibleItems + getPaddingTop() + getPaddingBottom();
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = resolveSize(desiredHeight, heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int itemHeight = itemHeight();
		float centerY = getHeight() / 2f;
		canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, bandPaint);
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		textPaint.setTextSize(textSizePx());
		float textCenter = (textPaint.descent() + textPaint.ascent()) / 2f;
		int half = visibleItems / 2 + 1;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			if (i < 0 || i >= count) {
				continue;
			}
			CharSequence text = adapter.getItemText(i);
			if (text == null) {
				continue;
			}
			float y = centerY + (i - currentItem) * itemHeight + scrollOffset;
			textPaint.setAlpha(i == currentItem ? 255 : 120);
			canvas.drawText(text.toString(), getWidth() / 2f, y - textCenter, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || itemsCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			scrollOffset += event.getY() - lastTouchY;
			lastTouchY = event.getY();
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int moved = Math.round(-scrollOffset / itemHeight());
			setCurrentItem(currentItem + moved);
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
