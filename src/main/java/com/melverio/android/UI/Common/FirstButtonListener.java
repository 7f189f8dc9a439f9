/*
 * Click handler for the left button of ConfirmDialog that runs the dialog's confirmListener when
 * one is set, and otherwise cancels the dialog.
 */
package com.melverio.android.UI.Common;

import android.view.View;

/**
 * 确认框左侧按钮监听类<br>
 * 默认行为：关闭窗口
 */
final class FirstButtonListener implements View.OnClickListener {
	/** 确认框对象 */
	final ConfirmDialog dialog;

	/**
	 * @param dialog
	 *            确认框对象
	 */
	FirstButtonListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (dialog.confirmListener != null) {
			// A set listener replaces the default, so the dialog stays open unless the listener
			// closes it.
			dialog.confirmListener.onClick(v);
			return;
		}
		dialog.cancel();
	}
}
