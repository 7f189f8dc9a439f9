/*
 * Click handler for the load-more footer of ExListView that starts loading more rows through the
 * list's startLoadMore.
 */
package com.melverio.android.UI.Custom;

import android.view.View;

/**
 * 页脚点击时开始加载更多<br>
 */
final class FooterClickListener implements View.OnClickListener {
	/** 页脚所属列表 */
	final ExListView listView;

	/**
	 * @param listView
	 *            页脚所属列表
	 */
	FooterClickListener(ExListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View v) {
		listView.startLoadMore();
	}
}
