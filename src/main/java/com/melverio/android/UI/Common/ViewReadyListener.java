package com.melverio.android.UI.Common;

import android.view.View;

/**
 * 视图就绪监听接口<br>
 */
public interface ViewReadyListener {
	/**
	 * 当视图可用时被调用
	 * 
	 * @param view
	 *            可用视图
	 */
	void onViewReady(View view);
}
