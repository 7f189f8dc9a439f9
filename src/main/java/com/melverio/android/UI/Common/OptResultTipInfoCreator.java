/*
 * Parcelable creator that rebuilds an OptResultTipInfo through its Parcel constructor and gives
 * the framework arrays of the right type.
 */
package com.melverio.android.UI.Common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OptResultTipInfo的Parcelable创建器<br>
 */
final class OptResultTipInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel source) {
		return new OptResultTipInfo(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new OptResultTipInfo[size];
	}
}
