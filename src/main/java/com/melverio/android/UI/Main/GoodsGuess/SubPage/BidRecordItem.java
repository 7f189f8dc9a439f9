/*
 * Builds one round bid avatar for a bid row; the picture loads as an 80-size thumbnail only when
 * pic is non-null, non-empty and not the text "null", otherwise no load starts.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.content.Context;

import com.melverio.android.R;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.request.CommonUtils;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.Custom.CircleImageView;

/**
 * 单个人的出价头像
 */
public final class BidRecordItem extends BaseView {
	
	final BidRecordRow parent;

	
	public BidRecordItem(BidRecordRow parent, Context context, String pic) {
		super(context);
		this.parent = parent;
		
		inflateLayout(R.layout.goods_bid_avatar);
		CircleImageView userPic = (CircleImageView) findViewById(R.id.user_head);
		if(pic != null && !pic.equals("") && !pic.equals("null")) {
			ModelProvider.getImageLoader().loadImage(userPic, CommonUtils.buildThumbnailUrl(pic, 80));
		}
	}
}
