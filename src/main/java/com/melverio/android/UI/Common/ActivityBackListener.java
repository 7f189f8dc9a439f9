/*
 * Click handler that ends the page by calling finishActivity on the BaseActivity it was
 * constructed with.
 */
package com.melverio.android.UI.Common;

import android.view.View;

/**
 * 表示页面的返回按钮事件
 */
final class ActivityBackListener implements View.OnClickListener 
{

	final BaseActivity activity;

	ActivityBackListener(BaseActivity activity) 
	{
		
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) 
	{
	
		activity.finishActivity();
	}
}
