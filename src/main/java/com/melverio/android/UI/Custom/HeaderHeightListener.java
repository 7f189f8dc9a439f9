/*
 * After the refresh header's first layout, records its content height as the list's refresh
 * threshold, then removes itself so the value is set only once.
 */
package com.melverio.android.UI.Custom;

import android.view.ViewTreeObserver;

/**
 * 在顶部刷新视图布局完成时获取其内容的实际高度<br>
 */
final class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	/** 页眉所属列表 */
	final ExListView listView;

	/**
	 * @param listView
	 *            页眉所属列表
	 */
	HeaderHeightListener(ExListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onGlobalLayout() {
		listView.headerHeight = listView.headerContainer.getHeight();
		// The listener is removed here, so a later layout does not overwrite headerHeight.
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
