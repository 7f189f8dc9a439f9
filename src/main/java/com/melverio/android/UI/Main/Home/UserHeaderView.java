/*
 * Shows either the logged-in user's avatar, nickname and region or a login prompt, depending on
 * the shared UserApi state. Clicking the prompt opens LoginView, and clicking the user info opens
 * AccountView. The state is read only in refreshUserInfo, which the constructor calls once, so the
 * header changes only when refreshUserInfo is called again.
 */
package com.melverio.android.UI.Main.Home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.Custom.CircleImageView;
import com.melverio.android.UI.Login.AccountView;
import com.melverio.android.UI.Login.LoginView;

public final class UserHeaderView extends BaseView implements View.OnClickListener {
	private View userInfoView;
	private View loginView;
	
	public UserHeaderView(Context context) {
		super(context);
		inflateLayout(R.layout.v_user_header);
		
		userInfoView = findViewById(R.id.user_info_layout);
		loginView = findViewById(R.id.user_login_layout);
		
		userInfoView.setOnClickListener(this);
		loginView.setOnClickListener(this);
		
		refreshUserInfo();
	}
	
	public final void refreshUserInfo() {
		UserProfile userProfile = UserApi.getInstance().state.userInfo;
		if(userProfile.isLoggedIn()) {
			userInfoView.setVisibility(View.VISIBLE);
			loginView.setVisibility(View.GONE);
			
			// These views are looked up and filled only in the logged-in branch. In the other
			// branch they keep whatever they showed before.
			CircleImageView header = (CircleImageView) findViewById(R.id.user_header_img);
			TextView name = (TextView) findViewById(R.id.user_name);
			TextView region = (TextView) findViewById(R.id.user_region);
			
			ModelProvider.getImageLoader().loadAvatar(header, userProfile.getAvatarUrl(), 64);
			name.setText(userProfile.getNickname());
			// Province and city are joined with no separator, so province "A" and city "B" give
			// "AB".
			region.setText(userProfile.getProvince() + userProfile.getCity());
		}else {
			userInfoView.setVisibility(View.GONE);
			loginView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onClick(View v) {
		switch(v.getId()) {
		case R.id.user_login_layout:
			LoginView.createView(context, LoginView.class);
			break;
			
		case R.id.user_info_layout:
			AccountView.createView(context, AccountView.class);
			break;
		}
	}
}
