/*
 * FrameLayout that shows one child at a time among the ids given to setList. showView makes the
 * matching child visible and sets the others to GONE. setShown does this for a single id, so
 * subclasses can add ids outside the list.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 在几个子视图之间切换, 同一时间只显示其中一个
 */
public class CustomFrameLayout extends FrameLayout 
{

	// 参与切换的子视图id
	private int[] list = new int[0];

	public CustomFrameLayout(Context context) 
	{
		super(context);
	}

	public CustomFrameLayout(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}

	public final void setList(int[] list) 
	{

		this.list = list;
	}

	/**
	 * 显示id对应的子视图, 隐藏列表中的其他子视图
	 */
	public void showView(int id) 
	{

		// If id is not in the list, every listed child ends up GONE.
		for (int childId : list) 
		{
			setShown(childId, id);
		}
	}

	final void setShown(int childId, int id) 
	{

		View child = findViewById(childId);

		if (child != null) 
		{
			child.setVisibility(childId == id ? View.VISIBLE : View.GONE);
		}
	}
}
