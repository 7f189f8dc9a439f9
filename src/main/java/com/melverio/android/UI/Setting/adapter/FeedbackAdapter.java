/*
 * Builds each feedback row from a Link item, picking the layout from its type and filling the
 * title view with the msg. User rows can also show a login prompt and the current profile's
 * avatar.
 */
package com.melverio.android.UI.Setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Model.App.App;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.entity.Link;
import com.melverio.android.UI.Common.ItemListAdapter;
import com.melverio.android.UI.Custom.CircleImageView;

/**
 * 反馈的adapter
 */

public final class FeedbackAdapter extends ItemListAdapter {

	public FeedbackAdapter(Context context) {
		super(context, null);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Link item = (Link) getItem(position);
		LinearLayout layout = null;

		// Type "0" builds a right-side row with the user's avatar. Type "1" builds a left-side
		// row with the msg only.
		if (item.type.equals("0")) {
			layout = (LinearLayout) inflateItemView(R.layout.item_store_main_feedback_to_right_layout);

			TextView titleView = (TextView) layout

			.findViewById(R.id.titleView);
			// Logged-out users see a login prompt instead of the msg.
			if (!App.getInstance().isLoggedIn())
				titleView.setText("请先登录");

			else
				titleView.setText(item.msg);
			// The avatar comes from the current user's profile in UserApi state, not from the
			// item, so every right-side row shows the same picture.
			UserProfile profile = UserApi.getInstance().state.userInfo;
			// Without an avatar, the image view keeps whatever the layout defines.
			if (profile.hasAvatar()) {
				CircleImageView avatarView = (CircleImageView) layout
						.findViewById(R.id.item_feedback_user_image);

				ModelProvider.getImageLoader().loadImage(avatarView,
						profile.getAvatarUrl(), 256);
			}
		}

		else if (item.type.equals("1")) {

			layout = (LinearLayout) inflateItemView(R.layout.item_store_main_feedback_to_left_layout);

			TextView titleView = (TextView) layout

			.findViewById(R.id.titleView);

			// Left-side rows show msg whatever the login state.
			titleView.setText(item.msg);

		}

		return layout;
	}
}
