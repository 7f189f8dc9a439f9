/*
 * Confirmation dialog with a title, a message, an icon and two buttons taken from a fixed layout.
 * Its configuration lives in fields that onCreate copies into the views. Android runs onCreate
 * when the dialog is first shown, so values set after that are not reflected. Each button gets a
 * listener that receives this dialog.
 */
package com.melverio.android.UI.Common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.android.R;

/**
 * 确认弹出框
 */
public final class ConfirmDialog extends Dialog 
{

	private int defaultValue = 0;

	// / <summary>
	// / 对话框标题
	// / </summary>
	private String title = null;
	/**
	 * Null keeps whatever text the layout defines for the message view.
	 */
	private String message = null;
	// / <summary>
	// / 对话框图标
	// / </summary>
	private int iconResId = 0;

	// / <summary>
	// / 确定按钮文本
	// / </summary>
	private String confirmText = null;

	// / <summary>
	// / 取消按钮文本
	// / </summary>
	private String cancelText = null;

	// / <summary>
	// / 显示确定按钮
	// / </summary>
	private boolean showConfirm = true;

	// / <summary>
	// / 显示取消按钮
	// / </summary>
	private boolean showCancel = true;

	// / <summary>
	// / 显示图标
	// / </summary>
	private boolean showIcon = true;

	// / <summary>
	// / 确认事件
	// / </summary>
	View.OnClickListener confirmListener = null;

	// / <summary>
	// / 取消事件
	// / </summary>
	View.OnClickListener cancelListener = null;

	// / <summary>
	// / 构造函数
	// / </summary>
	public ConfirmDialog(Context context) 
	{
		// The ConfirmDialog style resource supplies the window theme.
		super(context, R.style.ConfirmDialog);
	}

	public final void setMessage(String message)
	{

		this.message = message;
	}
	
	/**
	 * 通过资源声明一个真实的对话框
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) 
	{
	    
		super.onCreate(savedInstanceState);
	    
		int dialogStyle = this.defaultValue;
	    
		// Every lookup below is null-checked, so a layout that lacks one of these ids just skips
		// that part.
		this.setContentView(R.layout.confirm_dialog);
	    
		// Title
	    if (this.title != null) 
	    {
	    	
	      TextView titleView = (TextView) findViewById(R.id.title);
	      
	      if (titleView != null)
	        titleView.setText(this.title);
	    }
	    
	    // 显示内容.
	    if(this.message != null)
	    {
	    	
	    	TextView contentView = (TextView) findViewById(R.id.message);
	    	
		    if(contentView != null)
		    {
		    	
		    	contentView.setText(this.message);
		    }
	    }
	    
	    // 图标
	    ImageView iconView = (ImageView) findViewById(R.id.icon);
	    
	    // A zero iconResId keeps the layout's own image, and showIcon alone chooses between
	    // VISIBLE and GONE.
	    if (iconView != null) {
	      if (this.iconResId != 0)
	        iconView.setImageResource(this.iconResId);
	      iconView.setVisibility(this.showIcon ? View.VISIBLE : View.GONE);
	    }
	    
	    // 确定操作
	    TextView operButtonView = (TextView) findViewById(R.id.operButton);
	    if (operButtonView != null) {
	      // GONE removes a hidden button so it takes no space. A null text keeps the label from
	      // the layout.
	      if (this.showConfirm) {
	        operButtonView.setVisibility(View.VISIBLE);
	        if (this.confirmText != null)
	          operButtonView.setText(this.confirmText);
	      } else
	        operButtonView.setVisibility(View.GONE);
	    }

	    // 取消操作
	    TextView cancelButtonView = (TextView) findViewById(R.id.cancelOperButton);
	    if (cancelButtonView != null) {
	      if (this.showCancel) {
	        cancelButtonView.setVisibility(View.VISIBLE);
	        if (this.cancelText != null)
	          cancelButtonView.setText(this.cancelText);
	      } else
	        cancelButtonView.setVisibility(View.GONE);
	    }

	    // 确定按钮点击事件
	    operButtonView = (TextView) findViewById(R.id.operButton);
	    // Listeners are attached even when a button was hidden above, and each listener receives
	    // this dialog.
	    if (operButtonView != null)
	      operButtonView.setOnClickListener(new FirstButtonListener(this));

	    // 取消按钮点击事件
	    cancelButtonView = (TextView) findViewById(R.id.cancelOperButton);
	    if (cancelButtonView != null)
	      cancelButtonView.setOnClickListener(new SecondButtonListener(this));
	  }
	
	 
}
