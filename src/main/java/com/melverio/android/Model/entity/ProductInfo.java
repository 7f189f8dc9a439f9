package com.melverio.android.Model.entity;

import android.text.TextUtils;

import java.util.List;

public final class ProductInfo extends BaseInfo {
    String brand = null;
    String model = null;

	public String cover2 = null;
	public String description = null;
    String color = null;
    public List images = null;
    List thumbs = null;
    String spec = null;
    public String price = null;

    @Override
	public final String getPic() {
		// When the pic from Period is empty, this falls back to the first thumb, and to null
		// when there are no thumbs.
		String picUrl = super.getPic();
		if (TextUtils.isEmpty(picUrl)) {
			if (thumbs != null && !thumbs.isEmpty()) {
				// The cast throws if the first thumb is not a String.
				picUrl = (String) thumbs.get(0);
			} else {
				picUrl = null;
			}
		}

		return picUrl;
	}
}
