/*
 * Two independent visibility groups in one frame. showStatus walks the direct children and toggles
 * only the three status ids. showView toggles the two fixed containers plus the setList ids, found
 * through findViewById.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melverio.android.R;

/**
 * 列表的加载状态容器. 直接子视图loadinglist_status_success, loadinglist_status_empty,
 * loadinglist_status_unauth 用showStatus切换; 内容content_container, 提示message_container
 * 以及setList给出的id 用showView切换. 同一组里同一时间只显示一个
 */
public class CustomLoadingListView extends CustomFrameLayout 
{

	public CustomLoadingListView(Context context) 
	{
		super(context);
	}

	public CustomLoadingListView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}

	private static boolean isStatusView(int id) 
	{

		return id == R.id.loadinglist_status_success || id == R.id.loadinglist_status_empty
				|| id == R.id.loadinglist_status_unauth;
	}

	/**
	 * 显示statusId对应的状态视图, 隐藏其他状态视图; 其余子视图不变
	 */
	public final void showStatus(int statusId) 
	{

		for (int i = 0; i < getChildCount(); i++) 
		{
			View child = getChildAt(i);

			// Children with other ids, including those with no id, keep their visibility.
			if (isStatusView(child.getId())) 
			{
				child.setVisibility(child.getId() == statusId ? View.VISIBLE : View.GONE);
			}
		}
	}

	/**
	 * 显示id对应的内容或提示视图, 隐藏同组的其他视图
	 */
	@Override
	public final void showView(int id) 
	{

		setShown(R.id.content_container, id);
		setShown(R.id.message_container, id);
		// Calling this with a status id hides both containers and all listed views, because none
		// of them match.
		super.showView(id);
	}
}
