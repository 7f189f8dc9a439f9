package com.melverio.android.UI.Custom;

import android.view.View;

/**
 * 拖拽事件监听器<br>
 */
public interface FollowListener {
	/**
	 * 在按下时被调用<br>
	 * ACTION_DOWN命中拖拽点后调用<br>
	 */
	void onPress();

	/**
	 * 目标视图发生改变时被调用<br>
	 * 
	 * @param hasTarget
	 *            是否拥有目标
	 * @param isLeft
	 *            目标是否为左视图
	 */
	void onTargetChanged(boolean hasTarget, boolean isLeft);

	/**
	 * 在释放时被调用<br>
	 * ACTION_UP或ACTION_CANCEL后调用<br>
	 * 
	 * @param hasTarget
	 *            是否已吸附到目标
	 * @param isLeft
	 *            目标是否为左视图（hasTarget为true时有意义）
	 */
	void onRelease(boolean hasTarget, boolean isLeft);

	/**
	 * 在移动时被调用<br>
	 * ACTION_MOVE时调用<br>
	 * 
	 * @param targetView
	 *            相关视图
	 */
	void onMove(View targetView);
}
