/*
 * Builds and shows at once a common dialog: a title, two buttons that start hidden, and a
 * container that holds the caller's content view. Each static factory inflates the frame through
 * the private constructor, puts the content into scr_content_con and shows it in a new
 * CustomDialog. The builder it returns then sets the title, buttons or view listener on the dialog
 * that is already on screen. The fields activeDialog, container and contentView are static and are
 * shared by every builder, so each new dialog overwrites them.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverio.android.R;

/**
 * 通用提示对话框构建器<br>
 * 可设置标题、自定义内容视图以及左右两个按钮<br>
 */
public final class ResultTipDialogBuilder {
	/** 根视图 */
	private View rootView;
	/** 环境上下文 */
	private Context context;

	/**
	 * Holds only the dialog created most recently; each call to createWithView replaces it.
	 */
	public static CustomDialog activeDialog;

	/** 内容显示容器 */
	public static LinearLayout container;

	/** 标题视图 */
	private TextView titleView;
	/**
	 * 自定义内容视图的监听接口，实现该接口以在内容视图可用时对其进行进一步设置<br>
	 */
	public ViewReadyListener viewReadyListener;
	/** 自定义内容视图 */
	public static View contentView;

	/** 正向按钮 */
	public CustomButton positiveButton;

	/** 反向按钮 */
	public CustomButton negativeButton;

	/**
	 * 以指定布局作为内容创建并显示对话框
	 * 
	 * @param context
	 *            环境上下文
	 * @param layoutId
	 *            内容布局ID
	 * @return 构建器对象
	 */
	public static ResultTipDialogBuilder createWithLayout(Context context, int layoutId) {
		// Inflates the layout with no parent and hands the result to createWithView.
		return createWithView(context, ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null));
	}

	/**
	 * 以指定视图作为内容创建并显示对话框<br>
	 * 
	 * @param context
	 *            环境上下文
	 * @param contentView
	 *            自定义内容视图
	 * 
	 * @return 构建器对象
	 */
	public static ResultTipDialogBuilder createWithView(Context context, View contentView) {
		ResultTipDialogBuilder builder = new ResultTipDialogBuilder(context);
		// container is static, so this assignment also changes it for any earlier builder.
		builder.container = (LinearLayout) builder.rootView.findViewById(R.id.scr_content_con);
		// A reused content view may still sit in a dialog closed by Back or an outside tap.
		if (contentView.getParent() != null) ((ViewGroup) contentView.getParent()).removeView(contentView);
		builder.container.addView(contentView);
		builder.contentView = contentView;
		if (builder.viewReadyListener != null) {
			builder.viewReadyListener.onViewReady(builder.contentView);
		}
		// The dialog is shown before the builder is returned, so later setters change a dialog
		// that is already visible.
		activeDialog = new CustomDialog(context);
		activeDialog.setSize(0.85, 0.6);
		activeDialog.setAnimation(R.style.Animation_SideMenuRightFade);
		activeDialog.showWithView(builder.rootView);
		return builder;
	}

	/**
	 * 简单提示消息框
	 * 
	 * @param context
	 *            环境上下文
	 * @param message
	 *            提示文本
	 * @return 构建器对象
	 */
	public static ResultTipDialogBuilder createWithMessage(Context context, String message) {
		View contentView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_tip_message, null);
		TextView text = (TextView) contentView.findViewById(R.id.main_text);
		// If the layout has no main_text view, the message is silently dropped.
		if (text != null) {
			text.setText(message);
		}
		return createWithView(context, contentView);
	}

	/**
	 * @param context
	 *            环境上下文
	 */
	private ResultTipDialogBuilder(Context context) {
		this.context = context;

		rootView = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_dialog_common,
				null);
		titleView = (TextView) rootView.findViewById(R.id.dia_common_title);
		positiveButton = (CustomButton) rootView.findViewById(R.id.dia_common_lbtn);
		negativeButton = (CustomButton) rootView.findViewById(R.id.dia_common_rbtn);
		// INVISIBLE hides the buttons but keeps their space. They appear only once
		// setPositiveButton or setNegativeButton is called.
		positiveButton.setVisibility(View.INVISIBLE);
		negativeButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * 关闭当前显示的对话框
	 */
	public static void dismissAll() {
		// Only the dialog in activeDialog is closed; dialogs shown earlier are no longer
		// referenced here.
		if (activeDialog != null) {
			activeDialog.close();
		}
	}

	public final ResultTipDialogBuilder setViewReadyListener(ViewReadyListener listener) {
		viewReadyListener = listener;
		// The dialog is already showing, so the listener runs at once with the shared static
		// content view. A null listener fails here once any content view exists.
		if (contentView != null) {
			viewReadyListener.onViewReady(contentView);
		}
		return this;
	}

	public final ResultTipDialogBuilder setTitle(String titleText) {
		titleView.setText(titleText);
		return this;
	}

	public final ResultTipDialogBuilder setPositiveButton(String text,
			View.OnClickListener okButtonListener) {
		// The positive button is the left one, dia_common_lbtn. Clicking it does not close the
		// dialog unless the given listener does so.
		positiveButton.setVisibility(View.VISIBLE);
		positiveButton.setOnClickListener(okButtonListener);
		positiveButton.setText(text);
		return this;
	}

	public final ResultTipDialogBuilder setNegativeButton(String text,
			View.OnClickListener cancelButtonListener) {
		negativeButton.setVisibility(View.VISIBLE);
		negativeButton.setOnClickListener(cancelButtonListener);
		negativeButton.setText(text);
		return this;
	}
}
