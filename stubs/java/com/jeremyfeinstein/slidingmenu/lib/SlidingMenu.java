/*
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu):
 * a menu view behind a content view; the content slides aside (drag or toggle) to show the menu.
 * Only the members the app calls.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	/**
	 * Only LEFT exists here, and setMode ignores its argument; the library also defines RIGHT and
	 * LEFT_RIGHT and places the menu to match.
	 */
	public static final int LEFT = 0;

	public static final int TOUCHMODE_MARGIN = 0;
	/**
	 * The library also has TOUCHMODE_NONE, where the content cannot be dragged; this stub lacks
	 * it.
	 */
	public static final int TOUCHMODE_FULLSCREEN = 1;

	public interface OnOpenListener {
		void onOpen();
	}

	public interface OnCloseListener {
		void onClose();
	}

	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private final BehindView behind;
	private final FrameLayout above;

	private int behindOffset = 0;
	private int touchModeAbove = TOUCHMODE_MARGIN;
	private boolean fadeEnabled = true;
	private CanvasTransformer canvasTransformer;
	private OnOpenListener openListener;
	private OnCloseListener closeListener;

	/** 0 = content covers the menu, 1 = menu fully shown. */
	private float percentOpen = 0f;
	private boolean menuShowing = false;
	private ValueAnimator animator;

	private final int touchSlop;
	private final int marginWidth;
	private float downX, downY, startPercent;
	private boolean dragAllowed, dragging;
	private VelocityTracker velocityTracker;

	public SlidingMenu(Context context) {
		super(context);
		behind = new BehindView(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		behind.setVisibility(View.INVISIBLE);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		marginWidth = (int) (48 * getResources().getDisplayMetrics().density);
	}

	public void setContent(View view) {
		above.removeAllViews();
		above.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		behind.removeAllViews();
		behind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The menu is always on the left (LEFT). */
	public void setMode(int mode) {
	}

	public void setFadeEnabled(boolean enabled) {
		this.fadeEnabled = enabled;
	}

	/** Width of content left visible when the menu is open. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		applyOffset();
	}

	public void setTouchModeAbove(int mode) {
		this.touchModeAbove = mode;
	}

	public void setBehindCanvasTransformer(CanvasTransformer transformer) {
		this.canvasTransformer = transformer;
	}

	public void setOnOpenListener(OnOpenListener listener) {
		this.openListener = listener;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		this.closeListener = listener;
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void toggle() {
		if (menuShowing) {
			showContent();
		} else {
			showMenu();
		}
	}

	public void showMenu() {
		setMenuShowing(true, true);
	}

	public void showContent() {
		setMenuShowing(false, true);
	}

	private void setMenuShowing(boolean show, boolean animate) {
		boolean changed = show != menuShowing;
		menuShowing = show;
		animateTo(show ? 1f : 0f, animate);
		if (changed) {
			if (show && openListener != null) {
				openListener.onOpen();
			} else if (!show && closeListener != null) {
				closeListener.onClose();
			}
		}
	}

	private void animateTo(float target, boolean animate) {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		if (!animate || getWidth() == 0) {
			setPercentOpen(target);
			return;
		}
		animator = ValueAnimator.ofFloat(percentOpen, target);
		animator.setDuration((long) (250 * Math.abs(target - percentOpen)) + 1);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setPercentOpen((Float) animation.getAnimatedValue());
			}
		});
		final float end = target;
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				setPercentOpen(end);
			}
		});
		animator.start();
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void setPercentOpen(float percent) {
		percentOpen = Math.max(0f, Math.min(1f, percent));
		applyOffset();
	}

	private void applyOffset() {
		float x = percentOpen * menuWidth();
		above.setTranslationX(x);
		behind.setVisibility(percentOpen > 0f ? View.VISIBLE : View.INVISIBLE);
		behind.invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A menu shown before the first layout opens fully once the size is known.
		setPercentOpen(menuShowing ? 1f : percentOpen);
	}

	/** True when x lies on the visible part of the content. */
	private boolean onContent(float x) {
		float left = above.getTranslationX();
		return x >= left && x <= left + getWidth();
	}

	private boolean canStartDrag(float x) {
		if (menuShowing) {
			return onContent(x);
		}
		return touchModeAbove == TOUCHMODE_FULLSCREEN || x <= marginWidth;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			startPercent = percentOpen;
			dragging = false;
			dragAllowed = canStartDrag(downX);
			if (velocityTracker != null) {
				velocityTracker.clear();
			}
			// With the menu open, a touch on the content belongs to the menu (tap closes it).
			return menuShowing && dragAllowed;
		case MotionEvent.ACTION_MOVE:
			if (dragAllowed) {
				float dx = ev.getX() - downX;
				float dy = ev.getY() - downY;
				if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
					dragging = true;
					downX = ev.getX();
					return true;
				}
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragAllowed) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		int width = menuWidth();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_MOVE: {
			float dx = ev.getX() - downX;
			if (!dragging && Math.abs(dx) > touchSlop) {
				dragging = true;
				downX = ev.getX();
				dx = 0;
			}
			if (dragging && width > 0) {
				if (animator != null) {
					animator.cancel();
					animator = null;
				}
				setPercentOpen(startPercent + dx / width);
			}
			return true;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: {
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000);
				float v = velocityTracker.getXVelocity();
				boolean open = Math.abs(v) > 1000 ? v > 0 : percentOpen > 0.5f;
				if (open != menuShowing) {
					setMenuShowing(open, true);
				} else {
					// No state change: just settle back.
					animateTo(open ? 1f : 0f, true);
				}
			} else if (menuShowing && ev.getActionMasked() == MotionEvent.ACTION_UP) {
				showContent();
			}
			dragging = false;
			velocityTracker.recycle();
			velocityTracker = null;
			return true;
		}
		default:
			return true;
		}
	}

	/** Holds the menu; draws it through the canvas transformer and the fade. */
	private final class BehindView extends FrameLayout {

		BehindView(Context context) {
			super(context);
		}

		@Override
		protected void dispatchDraw(Canvas canvas) {
			if (canvasTransformer != null) {
				canvas.save();
				canvasTransformer.transformCanvas(canvas, percentOpen);
				super.dispatchDraw(canvas);
				canvas.restore();
			} else {
				super.dispatchDraw(canvas);
			}
			if (fadeEnabled) {
				canvas.drawARGB((int) (160 * (1f - percentOpen)), 0, 0, 0);
			}
		}
	}
}
