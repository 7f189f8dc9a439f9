/*
 * Stand-in for Android-PullToRefresh's PullToRefreshBase: wraps a scrollable view; pulling past
 * its top (header) or bottom (footer) and releasing calls the OnRefreshListener until
 * onRefreshComplete().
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
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		/** Old name of PULL_FROM_END. */
		public static final Mode PULL_UP_TO_REFRESH = PULL_FROM_END;

		boolean permitsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int PULLING_NONE = 0, PULLING_START = 1, PULLING_END = 2;

	protected final T refreshableView;
	private final LoadingLayout headerLayout;
	private final LoadingLayout footerLayout;

	private Mode mode = Mode.PULL_FROM_START;
	private boolean pullToRefreshEnabled = true;
	private boolean showIndicator = true;
	private OnRefreshListener<T> onRefreshListener;

	private final int touchSlop;
	private final int refreshHeight;
	private float downY;
	private int pulling = PULLING_NONE;
	private boolean refreshing = false;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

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

	public final void setShowIndicator(boolean showIndicator) {
		this.showIndicator = showIndicator;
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
		pulling = PULLING_NONE;
		setLayoutHeight(headerLayout, 0);
		setLayoutHeight(footerLayout, 0);
		headerLayout.pullToRefresh();
		footerLayout.pullToRefresh();
	}

	private static void setLayoutHeight(View layout, int height) {
		LayoutParams params = (LayoutParams) layout.getLayoutParams();
		params.height = height;
		layout.setLayoutParams(params);
	}

	/** True when the wrapped view is scrolled to its very top. */
	protected boolean isReadyForPullStart() {
		if (refreshableView instanceof AbsListView) {
			AbsListView list = (AbsListView) refreshableView;
			if (list.getCount() == 0 || list.getChildCount() == 0) {
				return true;
			}
			return list.getFirstVisiblePosition() == 0
					&& list.getChildAt(0).getTop() >= list.getPaddingTop();
		}
		return refreshableView.getScrollY() == 0;
	}

	/** True when the wrapped view is scrolled to its very bottom. */
	protected boolean isReadyForPullEnd() {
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
		if (!pullToRefreshEnabled || mode == Mode.DISABLED || refreshing) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			pulling = PULLING_NONE;
			return false;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - downY;
			if (dy > touchSlop && mode.permitsStart() && isReadyForPullStart()) {
				pulling = PULLING_START;
			} else if (dy < -touchSlop && mode.permitsEnd() && isReadyForPullEnd()) {
				pulling = PULLING_END;
			}
			return pulling != PULLING_NONE;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (pulling == PULLING_NONE || refreshing) {
			return false;
		}
		LoadingLayout layout = pulling == PULLING_START ? headerLayout : footerLayout;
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
