/*
 * Dialog whose size, position, animation and keyboard behaviour are configured before it is shown.
 * setSize, setFullWidth and setPartialHeight store pixel sizes computed from the screen metrics,
 * and setAnimation stores a style. showWithView applies all of these to the window layout params
 * and then calls show. The gravity and soft-input setters act on the window directly.
 */
package com.melverio.android.UI.Common;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melverio.android.R;

/**
 * 自定义对话框 可以指定宽高和动画
 * 
 */
public class CustomDialog extends Dialog 
{

	/**
	 * Zero means unset, and showWithView then leaves the window width as it is.
	 */
	private int width;
	/**
	 * Zero or less makes showWithView use WRAP_CONTENT.
	 */
	private int height;

	// 窗口动画,-1表示不设置
	public int animationRes = -1;

	private Window window;
	private WindowManager.LayoutParams layoutParams;

	private Context context;
	
	//存放窗体的视图
	private View contentView;
	
	public CustomDialog(Context context) 
	{
		super(context, R.style.CustomDialog);

		this.context = context;

		// The window and its attributes are fetched once here and reused by every later call.
		this.window = getWindow();

		layoutParams = this.window.getAttributes();
	}

	// 获取屏幕的显示参数
	private DisplayMetrics getMetrics() 
	{

		WindowManager wm = getWindow().getWindowManager();

		DisplayMetrics dm = new DisplayMetrics();

		wm.getDefaultDisplay().getMetrics(dm);

		return dm;
	}

	// 按屏幕尺寸的比例计算窗口的宽高
	public final CustomDialog setSize(double widthScale, double heightScale) 
	{

		// 得到窗口的信息
		DisplayMetrics dm = getMetrics();

		int widthPixels = dm.widthPixels;
		int heightPixels = dm.heightPixels;

		// Truncated to int: a 1080x1920 screen with scales 0.8 and 0.4 gives 864 by 768.
		int width = (int) (widthPixels * widthScale);
		int height = (int) (heightPixels * heightScale);

		this.width = width;
		this.height = height;

		return this;
	}

	// 设置窗口动画
	public final CustomDialog setAnimation(int animationRes) 
	{
		this.animationRes = animationRes;
		return this;
	}

	public final void showWithView(View contentView) {

		this.contentView = contentView;
		
		this.setContentView(contentView);

		// 设置动画
		if (this.animationRes != -1) 
		{
			this.window.setWindowAnimations(this.animationRes);
		}

		// 设置窗口的宽高
		if (this.width != 0) 
		{
			this.layoutParams.width = this.width;
		}

		if (this.height > 0) 
		{
			this.layoutParams.height = this.height;
		} 
		else
			this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

		// The params are written back only here, so size changes made after showing take effect
		// only when showWithView runs again.
		this.window.setAttributes(this.layoutParams);

		this.show();
	}

	public final CustomDialog setFullWidth() 
	{
		this.width = (int) ((float) getMetrics().widthPixels * 1.0);

		return this;
	}

	public final CustomDialog setPartialHeight() 
	{
		// A screen height of 1920 px gives 768.
		this.height = (int) ((float) getMetrics().heightPixels * 0.4);

		return this;
	}

	// 获取屏幕的宽度
	public final int getScreenWidth() 
	{

		return getMetrics().widthPixels;
	}

	public final View inflateDefaultView() 
	{

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.common_dialog, null);

		// The default view is shown right away, so size and animation must be set before this
		// call.
		this.showWithView(view);

		return view;
	}

	// 设置窗口的位置在底部
	public final CustomDialog setBottomGravity() 
	{

		this.window.setGravity(Gravity.BOTTOM);

		return this;
	}

	// 窗口居中显示
	public final void setCenterGravity() 
	{

		this.window.setGravity(Gravity.CENTER);
	}

	// 显示时弹出软键盘, 窗口随键盘调整大小
	public final void initInput() 
	{

		this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	// 内容视图的宽度; 尚未布局时为设定的窗口宽度
	public final int getContentWidth() 
	{

		// getWidth is 0 before layout, hence the fallback to the stored width, which is itself 0
		// if no size was set.
		if (this.contentView != null && this.contentView.getWidth() > 0) 
		{
			return this.contentView.getWidth();
		}

		return this.width;
	}

	// 关闭并且释放对话框所占用的资源
	public final void close() 
	{

		this.hide();
		this.dismiss();
	}
}
