/*
 * Static helpers that build, show and later close an address picker dialog and a loading dialog.
 * Each created dialog is stored in the shared map under a fixed key, replacing any earlier one,
 * and the dismiss methods close whatever is stored there. The loading dialog's message, progress
 * and content views are kept in static fields so later calls can update the most recent one.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;

import java.util.HashMap;

/**
 * 用来帮助管理对话框展示和取消
 * 
 */
public final class DialogHelper 
{

	/**
	 * Only the latest dialog per key is reachable, so an older dialog stored under the same key
	 * can no longer be closed through these helpers.
	 */
	public static HashMap<String, CustomDialog> dialogs = new HashMap<String, CustomDialog>();

	private static TextView messageView;
	
	private static View progressView;
	
	private static View contentView;

	/**
	 * 创建城市选择的对话框
	 * @param context
	 * @param callback
	 * @return
	 */
	public static CustomDialog createAddressDialog(Context context , AddressSelectCallback callback)
	{
		
		CustomDialog customDialog = new CustomDialog(context);

		// Height 0 makes showWithView wrap the content, and width 1.0 is the full screen width.
		customDialog.setSize(1.0, 0.0);

		customDialog.setAnimation(R.style.DialogUpSlideAnim);

		customDialog.setBottomGravity();

		// 创建对话框
		AddressSelectView addressSelectView = new AddressSelectView(context);
		
		addressSelectView.setCallBack(callback);

		// 关联到当前的窗口上
		customDialog.showWithView(addressSelectView.getView());

		// The dialog is already showing when it is stored, so dismissAddressDialog can close it
		// right away.
		dialogs.put("addressSelect", customDialog);

		return customDialog;
	}
	
	/**
	 * 创建加载环对话框
	 * @param context
	 * @param message	
	 * @return
	 */
	public static CustomDialog createLoadingDialog(Context context , String message)
	{
		
		CustomDialog customDialog = new CustomDialog(context);

		customDialog.setSize(0.8, 0.4);

		customDialog.setAnimation(R.style.DialogSlideAnim);

		View view = customDialog.inflateDefaultView();
		
		// These static fields now point into this dialog, so setMessage and showProgress act on
		// the newest loading dialog.
		messageView = (TextView) view.findViewById(R.id.progressTitle);
		
		progressView = view.findViewById(R.id.progressBar);
		
		contentView = view.findViewById(R.id.contentView);
		
		messageView.setText(message);
		
		dialogs.put("loading", customDialog);

		return customDialog;
	}
	
	public static void showProgress() 
	{
		
		// Only progressView is checked, because createLoadingDialog assigns contentView at the
		// same time.
		if(progressView != null)
		{
			// Hides the content area and shows the progress bar in its place.
			contentView.setVisibility(View.GONE);
			
			progressView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 设置提示消息
	 * @param message
	 */
	public static void setMessage(String message)
	{

		if(messageView != null)
		{
			
			messageView.setText(message);
		}
	}
	
	/**
	 * 关闭加载对话框
	 */
	public static void dismissLoadingDialog() 
	{

		CustomDialog customDialog = dialogs.get("loading");

		if (customDialog != null) {
			customDialog.close();
		}
	}

	/**
	 * 关闭城市选择对话框
	 */
	public static void dismissAddressDialog() 
	{
		
		CustomDialog customDialog = dialogs.get("addressSelect");

		if (customDialog != null) 
		{
			customDialog.close();
		}
	}

	
}
