/*
 * Stand-in for Android-PullToRefresh's PullToRefreshBase: wraps a scrollable view; in mode
 * PULL_FROM_END, pulling past its bottom (footer) and releasing calls the OnRefreshListener until
 * onRefreshComplete(). The header above the view is never pulled.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_END;

		public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	protected final T refreshableView;
	private final LoadingLayout headerLayout;
	private final LoadingLayout footerLayout;

	/**
	 * Starts as DISABLED in this stub, so no pull refreshes until setMode is called;
	 * Android-PullToRefresh starts in PULL_FROM_START unless the layout sets a mode.
	 */
	private Mode mode = Mode.DISABLED;
	private boolean pullToRefreshEnabled = true;
	private OnRefreshListener<T> onRefreshListener;

	private final int touchSlop;
	private final int refreshHeight;
	private float downY;
	private boolean pulling = false;
	private boolean refreshing = false;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		refreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
		headerLayout = new LoadingLayout(context, true);
		footerLayout = new LoadingLayout(context, false);
		refreshableView = createRefreshableView(context, attrs);
		refreshableView.setId(View.NO_ID);
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setPullToRefreshEnabled(boolean enabled) {
		this.pullToRefreshEnabled = enabled;
	}

	/** There is no indicator to show. */
	public final void setShowIndicator(boolean showIndicator) {
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.onRefreshListener = listener;
	}

	public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		final List<LoadingLayout> layouts = new ArrayList<LoadingLayout>();
		if (includeStart) {
			layouts.add(headerLayout);
		}
		if (includeEnd) {
			layouts.add(footerLayout);
		}
		return new ILoadingLayout() {
			@Override
			public void setPullLabel(CharSequence label) {
				for (LoadingLayout layout : layouts) layout.setPullLabel(label);
			}

			@Override
			public void setRefreshingLabel(CharSequence label) {
				for (LoadingLayout layout : layouts) layout.setRefreshingLabel(label);
			}

			@Override
			public void setReleaseLabel(CharSequence label) {
				for (LoadingLayout layout : layouts) layout.setReleaseLabel(label);
			}
		};
	}

	public final boolean isHeaderShown() {
		return headerLayout.getLayoutParams().height > 0;
	}

	public final boolean isFooterShown() {
		return footerLayout.getLayoutParams().height > 0;
	}

	public final void onRefreshComplete() {
		refreshing = false;
		pulling = false;
		setLayoutHeight(footerLayout, 0);
		footerLayout.pullToRefresh();
	}

	private static void setLayoutHeight(View layout, int height) {
		LayoutParams params = (LayoutParams) layout.getLayoutParams();
		params.height = height;
		layout.setLayoutParams(params);
	}

	/** True when the wrapped view is scrolled to its very bottom. */
	private boolean isReadyForPullEnd() {
		if (refreshableView instanceof AbsListView) {
			AbsListView list = (AbsListView) refreshableView;
			if (list.getCount() == 0 || list.getChildCount() == 0) {
				return true;
			}
			View last = list.getChildAt(list.getChildCount() - 1);
			return list.getLastVisiblePosition() == list.getCount() - 1
					&& last.getBottom() <= list.getHeight() - list.getPaddingBottom();
		}
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!pullToRefreshEnabled || mode != Mode.PULL_FROM_END || refreshing) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = false;
			return false;
		case MotionEvent.ACTION_MOVE:
			if (ev.getY() - downY < -touchSlop && isReadyForPullEnd()) {
				pulling = true;
			}
			return pulling;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!pulling || refreshing) {
			return false;
		}
		LoadingLayout layout = footerLayout;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE: {
			int height = (int) Math.max(0, Math.abs(ev.getY() - downY) / 2);
			setLayoutHeight(layout, height);
			if (height >= refreshHeight) {
				layout.releaseToRefresh();
			} else {
				layout.pullToRefresh();
			}
			return true;
		}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (layout.getLayoutParams().height >= refreshHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
				setRefreshing(layout);
			} else {
				onRefreshComplete();
			}
			return true;
		default:
			return true;
		}
	}

	private void setRefreshing(LoadingLayout layout) {
		refreshing = true;
		setLayoutHeight(layout, refreshHeight);
		layout.refreshing();
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}
}
