package com.melverio.android.Model.entity;

import android.text.TextUtils;

import java.util.List;

public final class ProductInfo extends BaseInfo {
    String category = null;
    String auctionStatus = null;

	public String sscMaxAnnouncedTime = null;
	public String endTime = null;
    String winnersNum = null;
    public List winners = null;
    List pics = null;
    String description = null;
    public String content = null;

    @Override
	public final String getPic() {
		// When the pic from Period is empty, this falls back to the first of pics, and to null
		// when there are no pics.
		String picUrl = super.getPic();
		if (TextUtils.isEmpty(picUrl)) {
			if (pics != null && !pics.isEmpty()) {
				// The cast throws if the first pic is not a String.
				picUrl = (String) pics.get(0);
			} else {
				picUrl = null;
			}
		}

		return picUrl;
	}
}
