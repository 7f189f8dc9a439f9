package com.melverio.android.UI.Custom;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melverio.android.UI.Common.ScaledScroller;

import java.lang.reflect.Field;

/**
 * 自动滚屏的ViewPager<br>
 * 切屏时间间隔、滚屏方向和滑动时长因子可定制<br>
 * 可以设置到头部/尾部再滑动时的处理方式<br>
 */
public class AutoScrollViewPager extends ViewPager {
	/** 切屏时间间隔 */
	private long interval;

	/** 滚动方向 0：左 1：右 */
	private int direction = 0;

	/** 是否循环滚动 */
	private boolean cycle;

	/** 是否在触屏时停止自动滚屏 */
	private boolean stopOnTouch;

	/**
	 * 到头部/尾部再滑动时的处理模式<br>
	 * 
	 * 0 表示一直由自身捕获事件<br>
	 * 1 表示到头部/尾部再滑动时跳到另一端<br>
	 * 2 表示到头部/尾部再滑动时交给父视图处理事件
	 */
	private int slideBorderMode;

	/** 是否在跳到另一端时显示动画 */
	private boolean borderAnimation;

	/**
	 * 可按因子缩放滑动时长的Scroller
	 */
	private ScaledScroller durationScaler;

	/** 是否正在自动滚屏 */
	private boolean autoScrolling;

	/** 是否由ACTION_DOWN停止了滚屏 */
	private boolean stoppedByTouch;

	/** 上一次触屏事件发生的X坐标 */
	private float touchX;
	/** 上一次按下事件发生的X坐标 */
	private float downX;

	/**
	 * 为自动滚屏事件准备的消息处理器
	 */
	private Handler handler;

	/**
	 * 获取滚屏方向<br>
	 * 
	 * @return 0或1
	 */
	public int getDirection() {
		// Any non-zero direction is reported as 1.
		return direction == 0 ? 0 : 1;
	}

	/**
	 * 获取多少毫秒切屏一次<br>
	 * 
	 * @return 切屏间隔毫秒数
	 */
	public long getInterval() {
		return interval;
	}

	/**
	 * 获取到头部/尾部再滑动时的处理模式<br>
	 * 
	 * @return 模式标记，0表示不处理，1表示跳到另一端，2表示交给父视图
	 */
	public int getSlideBorderMode() {
		return slideBorderMode;
	}

	/**
	 * 处理View的触屏事件<br>
	 * 
	 * @param event
	 *            触屏事件
	 * 
	 * @return 是否被捕获
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 触屏暂停自动滚屏
		if (stopOnTouch) {
			// A press stops auto-scrolling by dropping the pending
			// message 0 and records that the touch caused the stop.
			if (event.getAction() == MotionEvent.ACTION_DOWN && autoScrolling) { // 按下时停止自动滚屏
				stoppedByTouch = true;
				autoScrolling = false;
				handler.removeMessages(0);
			} else if (event.getAction() == MotionEvent.ACTION_UP
					&& stoppedByTouch) { // 松开时恢复自动滚屏
				autoScrolling = true;
				handler.removeMessages(0);
				handler.sendEmptyMessageDelayed(0, interval);
			}
		}

		// The drag direction comes from the ACTION_DOWN x compared with the current x. On page 0 a
		// rightward drag counts as pulling past the edge, and so does a leftward drag on the last
		// page; a press that has not moved is neither.
		if (slideBorderMode == 2 || slideBorderMode == 1) {
			touchX = event.getX();
			if (event.getAction() == MotionEvent.ACTION_DOWN) // 记录按下时的X坐标（起点）
			{
				downX = touchX;
			}
			int currentItem = getCurrentItem();
			PagerAdapter adapter = getAdapter();

			// With no adapter pageCount is 0, so the last-page test compares against -1 and only
			// the first-page test can match.
			int pageCount = (adapter == null ? 0 : adapter.getCount());
			if ((currentItem == 0 && downX < touchX)
					|| (currentItem == pageCount - 1 && downX > touchX)) { // 在到达最后一项或第一项时，并且试图向更远方滑动时
				if (slideBorderMode == 2) // 交给父视图处理后续事件
				{
					// Mode 2 lets the parent intercept the rest of the gesture.
					getParent().requestDisallowInterceptTouchEvent(false);
				} else {
					if (pageCount > 1) {
						// Mode 1 jumps to the mirror page: with 5 pages, 0 goes to 4 and 4 goes to
						// 0. A single page stays put.
						setCurrentItem(pageCount - currentItem - 1,
								borderAnimation); // 跳到另一尽头的Item
					}
					getParent().requestDisallowInterceptTouchEvent(true); // 禁止父视图拦截事件
				}
				return super.onTouchEvent(event);
			}
		}
		// Away from the borders the pager keeps the gesture from its parent.
		getParent().requestDisallowInterceptTouchEvent(true); // 禁止父视图拦截事件
		return super.onTouchEvent(event);
	}

	/**
	 * 创建一个自动滚屏的ViewPager<br>
	 */
	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		durationScaler = new ScaledScroller(context);
		try {
			// ViewPager keeps its scroller in a private field; the scaled one takes its place.
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(this, durationScaler);
		} catch (Exception e) {
		}
	}

	/**
	 * 设置跳到另一端时是否显示动画<br>
	 * 
	 * @param animation
	 *            是否显示动画
	 */
	public void setBorderAnimation(boolean animation) {
		this.borderAnimation = animation;
	}

	/**
	 * 设置是否循环滑动<br>
	 * 
	 * @param isCycle
	 *            是否循环
	 */
	public void setCycle(boolean isCycle) {
		this.cycle = isCycle;
	}

	/**
	 * 设置滚动方向<br>
	 * 
	 * @param direction
	 *            滑动方向
	 */
	public void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * 设置每隔多少毫秒切屏一次<br>
	 * 
	 * @param interval
	 *            切屏时间间隔
	 */
	public void setInterval(long interval) {
		this.interval = interval;
	}

	/**
	 * 设置滑动动画时间因子<br>
	 * 
	 * @param factor
	 *            时长因子
	 */
	public void setScrollDurationFactor(double factor) {
		durationScaler.setDurationScale(factor);
	}

	/**
	 * 设置到头部/尾部再滑动时的处理模式<br>
	 * 
	 * @param mode
	 *            模式
	 */
	public void setSlideBorderMode(int mode) {
		this.slideBorderMode = mode;
	}

	/**
	 * 设置是否在触屏时停止自动切屏动作<br>
	 * 
	 * @param stop
	 *            是否停止
	 */
	public void setStopScrollWhenTouch(boolean stop) {
		stopOnTouch = stop;
	}
}
