package com.melverio.android.UI.Custom;

/**
 * 下拉刷新和上拉加载更多的事件监听器<br>
 */
public interface RefreshListener {
	/**
	 * 在下拉刷新动作触发时被调用<br>
	 */
	void onRefresh();

	/**
	 * 在上拉加载更多动作触发时被调用<br>
	 */
	void onLoadMore();
}
