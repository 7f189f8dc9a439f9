/*
 * Base for view wrappers that inflate a layout resource on demand, then forward view lookups and
 * visibility changes to it.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 *对每一个view及其子类进行抽象
 */
public class BaseView 
{
	public Context context;
	public View view;
	public int layoutId;
	
	public BaseView(Context context)
	{

		this.context = context;
	}
	
	/**
	 * inflateLayout must run first; until then view is null and this call throws
	 * NullPointerException.
	 */
	public final View findViewById(int id)
	{
		
		return this.view.findViewById(id);
	}
	
	/**
	 * 从layoutId解析出视图对象并赋值给view
	 * @param layoutId
	 */
	public final void inflateLayout(int layoutId)
	{

		this.layoutId = layoutId;

		LayoutInflater layoutInflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent, so the caller decides where the view is attached.
		this.view = layoutInflater.inflate(layoutId, null);
	}

	/**
	 * 设置显示或隐藏
	 * @param visibility
	 */
	public final void setVisibility(int visibility)
	{
		
		this.view.setVisibility(visibility);
	}
}
