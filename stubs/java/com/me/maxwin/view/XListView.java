/*
 * Stand-in for the pull-to-refresh / load-more list library ("XListView") over the two-column
 * waterfall list. Pulling down at the top past the header height refreshes (listener onRefresh());
 * scrolling to the bottom, or tapping the footer, while load-more is enabled loads more
 * (listener onLoadMore()). stopRefresh() ends a refresh and stopLoadMore() ends a load-more.
 */
package com.me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.waterfall.list.view.internal.WaterfallAdapterView;

public class XListView extends WaterfallAdapterView {
    private TextView header;
    private TextView footer;
    private IXListViewListener listener;
    private boolean pullLoadEnable = false;
    private boolean refreshing = false;
    private boolean loadingMore = false;
    private float lastY = -1;
    private int headerHeight = 0;
    private int threshold;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("下拉刷新");
        content.addView(header, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setText("加载更多");
        footer.setMinHeight(threshold);
        footer.setVisibility(View.GONE);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        content.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (!enable) {
            loadingMore = false;
            footer.setText("加载更多");
        }
    }

    /** Ends a refresh: the header folds away. */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            header.setText("下拉刷新");
            setHeaderHeight(0);
        }
    }

    /** Ends a load-more: the footer offers more again. */
    public void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footer.setText("加载更多");
        }
    }

    private void setHeaderHeight(int height) {
        headerHeight = Math.max(0, height);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = headerHeight;
        header.setLayoutParams(lp);
    }

    private void startLoadMore() {
        if (!pullLoadEnable || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        footer.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            if (lastY < 0) {
                lastY = ev.getRawY();
            }
            float dy = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            if (!refreshing && getScrollY() == 0 && (dy > 0 || headerHeight > 0)) {
                setHeaderHeight(headerHeight + (int) (dy / 2));
                header.setText(headerHeight > threshold ? "松开刷新" : "下拉刷新");
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            lastY = -1;
            // Pulling always refreshes here, as there is no setPullRefreshEnable, unlike
            // XListView, where that switch turns refresh off.
            if (!refreshing && headerHeight > threshold) {
                refreshing = true;
                header.setText("正在刷新...");
                setHeaderHeight(threshold);
                if (listener != null) {
                    listener.onRefresh();
                }
            } else if (!refreshing) {
                setHeaderHeight(0);
            }
            break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Loads more as soon as a downward scroll reaches the footer, unlike XListView, which
        // loads only when the footer is tapped or is pulled up past a threshold and released.
        if (t > oldt && t + getHeight() >= content.getHeight() - footer.getHeight()) {
            startLoadMore();
        }
    }
}
