/*
 * Horizontal ProgressBar that records a progress value and reports it as a whole percentage of
 * max.
 */
package com.melverio.android.UI.Common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条, 按字节数更新进度并给出百分比
 */
public class CustomProgressbar extends ProgressBar 
{

	public CustomProgressbar(Context context) 
	{
		super(context, null, android.R.attr.progressBarStyleHorizontal);
	}

	public CustomProgressbar(Context context, AttributeSet attrs) 
	{
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}

	/**
	 * 设置当前进度, 返回0到100的百分比
	 */
	public final int getPercent(int progress) 
	{

		setProgress(progress);

		// A max of 0 or less would divide by zero, so the result is 0.
		if (getMax() <= 0) 
		{
			return 0;
		}

		// Clamped to max and multiplied as a long: 350 of 1000 gives 35, and 1500 gives 100.
		return (int) (Math.min(progress, getMax()) * 100L / getMax());
	}
}
