/*
 * A ring-shaped drag handle that follows the finger horizontally and snaps to one of two fixed
 * views set by setTargetViews. onMeasure centers the dot and its hit square while no drag is in
 * progress. ACTION_DOWN inside the hit square starts a drag and thins the stroke. ACTION_MOVE
 * shifts the dot by the raw x distance moved and attaches to or detaches from a fixed view by
 * horizontal distance. ACTION_UP or ACTION_CANCEL returns the dot to the center. Each step is
 * reported to the optional FollowListener, and the dot's y never changes during a drag.
 */
package com.melverio.android.UI.Custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melverio.android.R;

/**
 * 带自动吸附功能的拖拽点<br>
 */
public class ExFollowView extends View {
	/** 画笔 */
	private Paint paint = new Paint();
	/** 拖拽点核心位置（圆心位置） */
	private Point dotPosition = new Point(0, 0);
	/** 点半径 */
	private float radius = 30f;
	/** 固定点描边粗细 */
	private float strokeWidth = 10f;
	/** 固定点描边活跃状态粗细 */
	private float activeStrokeWidth = 1f;
	/** 点击区域（用于捕获拖拽点事件） */
	private Rect hitRect = new Rect(0, 0, (int) ((radius + strokeWidth) * 2),
			(int) ((radius + strokeWidth) * 2));

	/** 是否正拖动点 */
	private boolean dragging = false;
	/** 固定点中心位置 */
	private Point center = new Point(0, 0);
	/** 拖动开始时按下座标（在关联拖动移动偏移量时需要） */
	private Point downPoint = new Point(0, 0);

	/** 测量位置坐标 */
	private int[] location = { 0, 0 };

	/** 当前吸附的目标视图 */
	private View targetView = null;

	/** 拖拽事件监听器 */
	private FollowListener followListener = null;

	/** 左固定点 */
	private View leftView = null;
	/** 右固定点 */
	private View rightView = null;

	public ExFollowView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// 加载自定义属性
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.ExFollowView);

		radius = a.getDimension(
				R.styleable.ExFollowView_followViewRadius, 30f);
		strokeWidth = a.getDimension(
				R.styleable.ExFollowView_followViewStrokeWidth, 10f);
		activeStrokeWidth = a.getDimension(
				R.styleable.ExFollowView_followViewActiveStrokeWidth, 1f);

		// The hit square uses the larger of the two stroke widths, so it covers the ring in both
		// states. For example, radius 30 and stroke 10 give an 80 by 80 square.
		if (strokeWidth > activeStrokeWidth) {
			hitRect = new Rect(0, 0, (int) ((radius + strokeWidth) * 2),
					(int) ((radius + strokeWidth) * 2));
		} else {
			hitRect = new Rect(0, 0, (int) ((radius + activeStrokeWidth) * 2),
					(int) ((radius + activeStrokeWidth) * 2));
		}

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(0xFFFFFFFF);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
	}

	/**
	 * 尝试拖拽点与固定点相连接<br>
	 * 
	 * @param fixedView
	 *            待尝试连接的固定点
	 * @param fingerPosition
	 *            手指位置
	 * @return true表示连接，false表示没有连接
	 */
	private boolean tryAttach(View fixedView, int fingerPosition, boolean leftSide) {
		if (fixedView != null) {
			fixedView.getLocationOnScreen(location);
			location[0] += fixedView.getWidth() / 2;
			// The difference is the finger minus the fixed view's x when center.x is greater than
			// that x, and the reverse otherwise. For example, with a fixed x of 500, a center of
			// 300 and the finger at 480, the difference is 20, which is under a radius of 30, so
			// the dot attaches.
			if ((center.x > location[0] ? fingerPosition - location[0]
					: location[0] - fingerPosition) < radius) {
				targetView = fixedView;
				if (followListener != null) {
					followListener.onTargetChanged(true, leftSide);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * 设置固定点视图<br>
	 * 
	 * @param leftView
	 *            左固定点视图
	 * @param rightView
	 *            右固定点视图
	 */
	public final void setTargetViews(View leftView, View rightView) {
		this.leftView = leftView;
		this.rightView = rightView;
	}

	/**
	 * 绘制拖拽点
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// While a drag is attached to a fixed view, the dot is not drawn.
		if (dragging && targetView != null) { // 拖动中且已吸附时不绘制
			return;
		}

		canvas.drawCircle(dotPosition.x, dotPosition.y, radius, paint);
	}

	/**
	 * 对自身区域做初始化<br>
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (!dragging) { // 未在拖动时
			// The center is recomputed only when no drag is in progress, so a layout pass during a
			// drag does not move the anchor of the drag.
			center.set(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
			hitRect.offsetTo(center.x - hitRect.width() / 2,
					center.y - hitRect.height() / 2);

			dotPosition.set(center.x, center.y);
		}
	}

	/**
	 * 点击事件处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			int clickX = (int) event.getX();
			int clickY = (int) event.getY();

			// Returning false for a press outside the dot means this view gets no more events from
			// that gesture.
			if (!hitRect.contains(clickX, clickY)) {
				return false;
			} else { // 命中拖拽点
				targetView = null;

				if (followListener != null) {
					followListener.onPress();
				}

				dotPosition.x = clickX;

				int pressX = (int) event.getRawX();
				int pressY = (int) event.getRawY();
				// Raw screen coordinates are kept, so the drag distance does not depend on where
				// this view sits.
				downPoint.set(pressX, pressY);

				dragging = true;
				paint.setStrokeWidth(activeStrokeWidth);
				invalidate();
			}

		}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			// 释放拖拽（回到固定点）
			if (dragging) {
				if (followListener != null) {
					if (targetView != null) {
						followListener.onRelease(true,
								targetView.equals(leftView));
					} else {
						// With no target, isLeft carries no meaning and is sent as true.
						followListener.onRelease(false, true);
					}
				}

				center.set(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
				dotPosition.set(center.x, center.y);

				dragging = false;
				paint.setStrokeWidth(strokeWidth);
				invalidate();
			}
		}
			break;
		case MotionEvent.ACTION_MOVE:
			// 拖拽圆点
			if (followListener != null) {
				followListener.onMove(null);
			}
			int moveX = (int) event.getRawX();
			int moveY = (int) event.getRawY();

			// 已吸附且未离开吸附范围时不再尝试吸附
			boolean stillAttached = false;
			if (targetView != null) {
				View attachedView = targetView;
				boolean isLeft = targetView.equals(leftView);
				stillAttached = true;
				if (attachedView != null) {
					attachedView.getLocationOnScreen(location);
					location[0] += attachedView.getWidth() / 2;
					// The detach distance (radius + strokeWidth) is larger than the attach
					// distance (radius), so the dot does not flicker at the edge. For example,
					// with radius 30 and stroke 10 it attaches within 30 and detaches beyond 40.
					if ((center.x > location[0] ? moveX - location[0]
							: location[0] - moveX) > radius + strokeWidth) {
						targetView = null;
						if (followListener != null) {
							followListener.onTargetChanged(false, isLeft);
						}
						stillAttached = false;
					}
				}
			}
			if (!stillAttached) {
				// The left view is tried first; the right view is tried only if the left one does
				// not attach.
				if (!tryAttach(leftView, moveX, true)) {
					tryAttach(rightView, moveX, false);
				}
			}
			// For example, with a center of 100, a press at raw x 400 and a move to 460, the dot
			// is drawn at x 160.
			dotPosition.x = center.x + (moveX - downPoint.x);
			invalidate();
			break;
		}

		// After a hit this stays true until release, so the view keeps getting the gesture's
		// events.
		return dragging;
	}

	/**
	 * 注册监听事件<br>
	 * 
	 * @param followListener
	 *            监听事件
	 */
	public void setOnFollowListener(FollowListener followListener) {
		this.followListener = followListener;
	}
}
