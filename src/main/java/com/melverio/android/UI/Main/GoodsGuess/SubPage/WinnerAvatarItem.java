/*
 * Builds one round winner avatar; unlike the bid avatar, it passes pic to the image loader as
 * given, with no thumbnail URL and no check for null or empty text.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.content.Context;

import com.melverio.android.R;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.Custom.CircleImageView;

/**
 * 单个人的中奖头像
 */
public final class WinnerAvatarItem extends BaseView {
	
	final WinnerAvatarRow parent;

	
	public WinnerAvatarItem(WinnerAvatarRow parent, Context context, String pic) {
		super(context);
		this.parent = parent;
		
		inflateLayout(R.layout.goods_winner_avatar_item);
		CircleImageView userPic = (CircleImageView) findViewById(R.id.user_head); 
		ModelProvider.getImageLoader().loadImage(userPic, pic);
	}
}
