/*
 * A plain Button subclass with only the code and XML constructors; it adds no behavior of its own.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 应用内统一使用的按钮
 */
public class CustomButton extends Button 
{

	public CustomButton(Context context) 
	{
		super(context);
	}

	public CustomButton(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
}
