/*
 * A ListView with a pull-down refresh header and a pull-up load-more footer. During a drag, finger
 * travel divided by 1.8 grows the header's visible height at the top or the footer's bottom margin
 * at the bottom. On release, passing headerHeight starts a refresh and passing 50 px starts a
 * load. A Scroller, which computeScroll reads with scrollTarget choosing header or footer, then
 * animates them back. Callers must call stopRefreshing or stopLoadMore once onRefresh or
 * onLoadMore has finished its work.
 */
package com.melverio.android.UI.Custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.melverio.android.R;

/**
 * 支持下拉刷新和上拉加载更多的ListView<br>
 */
public class ExListView extends ListView implements
		android.widget.AbsListView.OnScrollListener {
	/** 滑动控制器 */
	private Scroller scroller;

	/** 外部设置的，用于当滑动事件发生时触发事件的滑动监听器 */
	private OnScrollListener externalScrollListener;

	/** 刷新监听器 */
	private RefreshListener refreshListener;

	/** header视图 */
	private RefreshFooter headerView;

	/** header视图内容容器 */
	RelativeLayout headerContainer;

	/** 刷新时间文本视图 */
	private TextView refreshTimeView;
	/** header视图内容高度 */
	int headerHeight;

	/** 加载footer视图 */
	private LoadStateFooter footerView;

	/** 上一次触屏事件的Y坐标 */
	private float lastY = -1;

	/** 是否允许下拉刷新 */
	private boolean pullRefreshEnabled = true;
	/** 是否允许上拉加载 */
	private boolean pullLoadEnabled;

	/** 是否处于刷新状态 */
	private boolean refreshing = false;
	/** 是否处于加载状态 */
	private boolean loadingMore;

	/** 是否添加了页脚 */
	private boolean footerAdded = false;

	/** 总条目数目 */
	private int totalItemCount;

	/**
	 * 当前的滚动目标<br>
	 * 0 表示顶部<br>
	 * 1 表示底部
	 */
	private int scrollTarget;

	/**
	 * 创建一个可自定义的ListView<br>
	 * 
	 * @param context
	 *            环境上下文
	 * 
	 * @see ListView
	 */
	public ExListView(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * 创建一个可自定义的ListView<br>
	 * 
	 * @param context
	 *            环境上下文
	 * 
	 * @see ListView
	 */
	public ExListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * 创建一个可自定义的ListView<br>
	 * 
	 * @param context
	 *            环境上下文
	 * 
	 * @see ListView
	 */
	public ExListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * 初始化自定义下拉刷新的视图<br>
	 * 
	 * @param context
	 *            环境上下文
	 */
	private void initView(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// The list registers itself through super, because its own setOnScrollListener only stores
		// an outside listener. This keeps totalItemCount up to date.
		super.setOnScrollListener(this);

		// 初始化header、footer
		headerView = new RefreshFooter(context);
		headerContainer = (RelativeLayout) headerView.findViewById(R.id.container);
		refreshTimeView = (TextView) headerView
				.findViewById(R.id.refresh_time_hint);
		addHeaderView(headerView);

		// The footer is created here but added to the list only in setAdapter.
		footerView = new LoadStateFooter(context);

		// 初始化监听器
		headerView
				.getViewTreeObserver()
				.addOnGlobalLayoutListener(new HeaderHeightListener(this));
	}

	/**
	 * 检查外部滚动监听器是否为PullScrollListener<br>
	 */
	private void notifyScrollCompat() {
		if (externalScrollListener instanceof PullScrollListener) {
			OnScrollListener listener = externalScrollListener;
		}
	}

	/**
	 * 重置header视图高度<br>
	 */
	private void resetHeaderHeight() {
		int height = headerView.getVisiableHeight();
		if (height == 0) { // 已经全部关闭
			return;
		}

		// While refreshing, a header at or below headerHeight stays open to show the loading
		// state.
		if (refreshing && height <= headerHeight) { // 正在刷新状态还没到缩回中断高度
			return;
		}

		int finalHeight = 0; // 默认直接缩回去

		// For example, with headerHeight 120 and a visible height of 200 during a refresh, the
		// header scrolls from 200 by -80 to 120. When not refreshing, it scrolls by -200 to 0.
		if (refreshing && height > headerHeight) { // 正在刷新且超出中断高度，则滚到基准中断高度
			finalHeight = headerHeight;
		}

		scrollTarget = 0;
		scroller.startScroll(0, height, 0, finalHeight - height, 300);
		invalidate();
	}

	/**
	 * 开始加载更多数据<br>
	 */
	final void startLoadMore() {
		loadingMore = true;
		footerView.setState(2);
		if (refreshListener != null) {
			refreshListener.onLoadMore();
		}
	}

	/**
	 * 停止刷新动作，并重置header视图高度<br>
	 */
	public final void stopRefreshing() {
		// A call when not refreshing does nothing, so repeated calls are harmless.
		if (refreshing == true) {
			refreshing = false;
			resetHeaderHeight();
		}
	}

	/**
	 * 停止加载更多的动作<br>
	 */
	public final void stopLoadMore() {
		if (loadingMore == true) {
			loadingMore = false;
			footerView.setState(0);
		}
	}

	/**
	 * 根据滚动器的滚动状态滚动视图<br>
	 */
	@Override
	public void computeScroll() {
		// Each frame applies the scroller's current y to the header or footer, and postInvalidate
		// requests the next frame until the scroll ends.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == 0) {
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();

			notifyScrollCompat();
		}
		super.computeScroll();
	}

	/**
	 * 记录总条目数并转发给外部滚动监听器<br>
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The total includes header and footer rows, so a last visible position of total - 1 means
		// the footer is on screen.
		this.totalItemCount = totalItemCount;
		if (externalScrollListener != null) {
			externalScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		}
	}

	/**
	 * 滑屏或滚屏状态发生改变的时候被调用<br>
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (externalScrollListener != null) {
			externalScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * 根据点击事件来设置当前视图的滚动和动作<br>
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// -1 means no start point has been recorded, so a gesture whose ACTION_DOWN was not seen
		// takes its first event as the start.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header grows only when the first row is visible and the header is already open
			// or the finger moves down.
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				// The pull is resisted: a 90 px finger move opens the header by 50 px.
				float offset = deltaY / 1.8f;
				headerView.setVisiableHeight((int) offset
						+ headerView.getVisiableHeight());
				if (pullRefreshEnabled && !refreshing) {
					if (headerView.getVisiableHeight() > headerHeight) {
						headerView.setState(RefreshFooter.STATE_RELEASE_TO_REFRESH);
					} else {
						headerView.setState(RefreshFooter.STATE_NORMAL);
					}
				}
				// Keeps the list pinned to its top while the header grows.
				setSelection(0);
				notifyScrollCompat();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) { // 滑到最底
				float offset = -deltaY / 1.8f;
				int newHeight = (int) offset + footerView.getBottomMargin();
				final int PULL_LOAD_ENOUGH_HEIGHT = 50;
				if (pullLoadEnabled && !loadingMore) {
					// For example, a 108 px upward finger move adds 60 px of margin, which passes
					// 50 and moves the footer to state 1.
					if (newHeight > PULL_LOAD_ENOUGH_HEIGHT) {
						footerView.setState(1);
					} else {
						footerView.setState(0);
					}
				}
				footerView.setBottomMargin(newHeight);
			}
			break;
		// Release, cancel and any other action end the gesture and clear the start point.
		default:
			lastY = -1;
			if (getFirstVisiblePosition() == 0) { // 在顶部
				if (pullRefreshEnabled
						&& headerView.getVisiableHeight() > headerHeight) {
					// A refresh starts only when the header is released taller than headerHeight.
					refreshing = true;
					headerView.setState(RefreshFooter.STATE_LOADING);
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				}
				resetHeaderHeight();
			} else if (getLastVisiblePosition() == totalItemCount - 1) { // 到底部
				final int PULL_LOAD_ENOUGH_HEIGHT = 50;
				if (pullLoadEnabled && !loadingMore
						&& footerView.getBottomMargin() > PULL_LOAD_ENOUGH_HEIGHT) {
					startLoadMore();
				}
				int bottomMargin = footerView.getBottomMargin();
				if (bottomMargin > 0) {
					scrollTarget = 1;
					// The footer margin returns to 0 over 300 ms.
					scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 300);
					invalidate();
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 设置是否使用底部加载更多的动作<br>
	 * 
	 * @param loadEnabled
	 *            是否已启用
	 */
	public void setPullLoadEnable(boolean loadEnabled) {
		pullLoadEnabled = loadEnabled;
		if (!pullLoadEnabled) { // 禁止加载更多
			// Turning loading off collapses the footer and stops clicks on it from starting a
			// load.
			footerView.collapse();
			footerView.setOnClickListener(null);
		} else { // 允许加载更多
			loadingMore = false;
			footerView.expand();
			footerView.setState(0);

			footerView.setOnClickListener(new FooterClickListener(this));
		}
	}

	/**
	 * 设置是否使用顶部刷新的动作<br>
	 * 
	 * @param refreshEnabled
	 *            是否已启用
	 */
	public void setPullRefreshEnable(boolean refreshEnabled) {
		pullRefreshEnabled = refreshEnabled;
		if (!pullRefreshEnabled) { // 禁用了刷新
			// Pulling still opens the header, but its content is hidden, and no refresh can start
			// because pullRefreshEnabled is false.
			headerContainer.setVisibility(View.INVISIBLE);
		} else {
			headerContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 当页脚视图没有被添加过的时候才应该被添加
		if (!footerAdded) {
			// The flag stops the footer from being added again when setAdapter is called more than
			// once.
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only the outside listener is stored. The list's own listener stays registered and
		// forwards each callback to it.
		externalScrollListener = l;
	}

	/**
	 * 设置刷新时间文本<br>
	 * 
	 * @param text
	 *            显示文本
	 */
	public void setRefreshTime(String text) {
		refreshTimeView.setText(text);
	}

	/**
	 * 设置下拉刷新监听器<br>
	 * 
	 * @param l
	 *            监听器
	 */
	public void setXListViewListener(RefreshListener l) {
		refreshListener = l;
	}
}
