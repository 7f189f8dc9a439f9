/*
 * Stand-in for Android-PullToRefresh's loading layout: the header/footer shown while pulling
 * (a label, and a spinner while refreshing).
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends LinearLayout implements ILoadingLayout {

	private final ProgressBar progress;
	private final TextView label;

	private CharSequence pullLabel;
	private CharSequence refreshingLabel = "正在加载…";
	private CharSequence releaseLabel = "松开加载";

	public LoadingLayout(Context context, boolean start) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		pullLabel = start ? "下拉刷新" : "上拉加载";
		int size = (int) (24 * getResources().getDisplayMetrics().density);
		progress = new ProgressBar(context);
		progress.setVisibility(GONE);
		addView(progress, new LayoutParams(size, size));
		label = new TextView(context);
		label.setTextColor(Color.DKGRAY);
		label.setPadding(size / 3, 0, 0, 0);
		addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		pullToRefresh();
	}

	public final void pullToRefresh() {
		progress.setVisibility(GONE);
		label.setText(pullLabel);
	}

	public final void releaseToRefresh() {
		progress.setVisibility(GONE);
		label.setText(releaseLabel);
	}

	public final void refreshing() {
		progress.setVisibility(VISIBLE);
		label.setText(refreshingLabel);
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		this.pullLabel = pullLabel;
		label.setText(pullLabel);
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		this.releaseLabel = releaseLabel;
	}
}
