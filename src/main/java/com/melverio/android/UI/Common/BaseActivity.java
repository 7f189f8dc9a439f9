/*
 * Base activity that pages extend for shared chrome and listener bookkeeping. setBackView gives a
 * view an ActivityBackListener for clicks, and setHeaderImages restyles that same view later, so
 * it does nothing if called before setBackView. The exit animation stored by setActivityAnimation
 * is applied only inside finishActivity, so a plain finish() skips it. addEventListener registers
 * each listener on EventBus and also remembers it, so that onDestroy can unregister every one.
 */
package com.melverio.android.UI.Common;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melverio.android.Bean.event.EventBus;
import com.melverio.android.Bean.event.EventListener;
import com.melverio.android.Bean.event.EventType;

import java.util.ArrayList;

/**
 * 所有页面Activity的基类: 返回按钮, 进出动画, 标题栏背景和事件监听
 */
public class BaseActivity extends FragmentActivity 
{

	// 退出动画, 0表示不设置
	private int exitAnim = 0;

	// 返回按钮
	private View backView;

	// 本页面注册的事件监听, 在onDestroy时移除
	private ArrayList<EventListener> eventListeners = new ArrayList<EventListener>();

	/**
	 * 点击后关闭页面
	 */
	public final void setBackView(View backView) 
	{

		this.backView = backView;

		if (backView != null) 
		{
			backView.setOnClickListener(new ActivityBackListener(this));
		}
	}

	/**
	 * 进入动画马上执行, 退出动画在finishActivity时执行
	 */
	public final void setActivityAnimation(int enterAnim, int exitAnim) 
	{

		this.exitAnim = exitAnim;

		// 0 for the outgoing side means no animation for the page left behind; the stored exit
		// animation waits for finishActivity.
		overridePendingTransition(enterAnim, 0);
	}

	/**
	 * 标题栏(页面的第一个子视图)和状态栏(窗口背景)的背景
	 */
	public final void setBarBackgrounds(int toolbarRes, int statusBarRes) 
	{

		ViewGroup content = (ViewGroup) findViewById(android.R.id.content);

		if (content != null && content.getChildCount() > 0) 
		{
			View root = content.getChildAt(0);

			// Only the first child of the layout root is treated as the toolbar; a root that is
			// not a ViewGroup, or has no children, is left alone.
			if (root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0) 
			{
				((ViewGroup) root).getChildAt(0).setBackgroundResource(toolbarRes);
			}
		}

		getWindow().setBackgroundDrawableResource(statusBarRes);
	}

	/**
	 * 返回按钮的图标和背景
	 */
	public final void setHeaderImages(int iconRes, int backgroundRes) 
	{

		if (backView == null) 
		{
			return;
		}

		if (backView instanceof ImageView) 
		{
			((ImageView) backView).setImageResource(iconRes);
		}

		backView.setBackgroundResource(backgroundRes);
	}

	public final void addEventListener(EventType eventType, EventListener listener) 
	{

		eventListeners.add(listener);

		EventBus.addListener(eventType, listener);
	}

	/**
	 * 关闭页面并执行退出动画
	 */
	public void finishActivity() 
	{

		finish();

		if (exitAnim != 0) 
		{
			// Called right after finish() so the transition applies to this close; 0 on the
			// entering side means the page beneath gets no animation.
			overridePendingTransition(0, exitAnim);
		}
	}

	@Override
	protected void onDestroy() 
	{

		for (EventListener listener : eventListeners) 
		{
			EventBus.removeListener(listener);
		}

		eventListeners.clear();

		super.onDestroy();
	}
}
