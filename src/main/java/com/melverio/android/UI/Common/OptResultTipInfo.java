/*
 * A title and message pair made Parcelable so it can travel in an Intent or Bundle between pages.
 */
package com.melverio.android.UI.Common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 操作结果提示信息(标题和内容), 可在页面之间传递<br>
 */
public class OptResultTipInfo implements Parcelable 
{

	public static final Parcelable.Creator CREATOR = new OptResultTipInfoCreator();

	public String title;
	public String message;

	public OptResultTipInfo(String title, String message) 
	{

		this.title = title;
		this.message = message;
	}

	OptResultTipInfo(Parcel source) 
	{

		// Reads in the same order that writeToParcel writes, title then message; changing one side
		// alone would swap or corrupt the fields.
		this.title = source.readString();
		this.message = source.readString();
	}

	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{

		dest.writeString(this.title);
		dest.writeString(this.message);
	}
}
