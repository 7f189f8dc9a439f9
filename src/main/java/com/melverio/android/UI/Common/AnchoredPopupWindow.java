/*
 * A popup window that shows the layout_pop_side layout just above an anchor view, with its left
 * edge on the anchor's left edge. The constructor inflates the content and makes the window
 * focusable and closable by outside taps. showAtAnchor then measures the anchor on screen, records
 * it in the protected fields and shows the window.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melverio.android.R;
import com.melverio.android.Model.App.App;

/**
 * 该PopupWindow在给定锚点视图（anchor view）的上方弹出，与锚点视图左边对齐<br>
 */
public class AnchoredPopupWindow extends PopupWindow {
	/** 环境上下文 */
	protected Context context = null;

	/** 锚点视图（摆放按钮的视图） */
	protected View anchorView = null;

	/** 窗口x坐标（左下角为原点，向右为x轴正方向） */
	protected int anchorX = 0;
	/** 窗口y坐标（左下角为原点，向上为y轴正方向） */
	protected int anchorY = 0;

	/**
	 * @param context
	 *            环境上下文
	 */
	public AnchoredPopupWindow(Context context) {
		super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.context = context;

		// If inflation throws, the stack trace is printed and the window is given a null content
		// view.
		View rootLayout = null;
		try {
			rootLayout = LayoutInflater.from(context).inflate(
					R.layout.layout_pop_side, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentView(rootLayout);
		// An empty BitmapDrawable gives the window a non-null background, which older Android
		// releases need before outside taps or Back close a PopupWindow.
		setBackgroundDrawable(new BitmapDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
	}

	/**
	 * 在指定锚点视图上方显示窗口<br>
	 * 
	 * @param anchorView
	 *            锚点视图（点击该视图为产生窗口）
	 */
	public final void showAtAnchor(View anchorView) {
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);
		this.anchorView = anchorView;
		this.anchorX = location[0];
		// With BOTTOM|LEFT gravity the y offset counts up from the screen bottom. For example,
		// with a screen height of 1920 and the anchor top at 1700, y is 220, so the popup's bottom
		// edge sits on the anchor's top edge.
		this.anchorY = App.screenHeight - location[1];
		showAtLocation(anchorView, Gravity.BOTTOM | Gravity.LEFT, this.anchorX, this.anchorY);
	}
}
