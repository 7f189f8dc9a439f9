/*
 * Dialog that shows the signed-in user's avatar and a logout button. The constructor inflates the
 * layout, loads the avatar and wires the button. A click swaps the avatar for a loading view and
 * hands the real logout to AccountLogoutCallback after a two-second delay.
 */
package com.melverio.android.UI.Login;

import android.content.Context;
import android.view.View;

import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.R;
import com.melverio.android.UI.Common.CustomButton;
import com.melverio.android.UI.Common.DialogView;
import com.melverio.android.UI.Custom.CircleImageView;

public class AccountView extends DialogView implements View.OnClickListener {

    private View loadingView;

    private CircleImageView avatar;

    private CustomButton logoutButton;

    public AccountView(Context context) {
        super(context);
        inflateLayout(R.layout.view_account);

        dialog.setCenterGravity();

        avatar = (CircleImageView) findViewById(R.id.photo);
        logoutButton = (CustomButton) findViewById(R.id.logout);
        loadingView = findViewById(R.id.loadingView);

        // The avatar is loaded only for a logged-in profile; otherwise the photo view stays as
        // inflated.
        UserProfile userProfile = UserApi.getInstance().state.userInfo;
        if (userProfile.isLoggedIn()) {
            ModelProvider.getImageLoader().loadAvatar(avatar, userProfile.getAvatarUrl(), 256);
        }

        logoutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.logout) {
            // The loading view is shown and the avatar hidden before the wait, so the dialog shows
            // progress until it closes.
            loadingView.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.INVISIBLE);
            // For 2000 ms only the loading view is on screen; then logout and dismissal run
            // together in AccountLogoutCallback.
            DelayUtil.runDelayed(new AccountLogoutCallback(AccountView.this), 2000);
        }
    }

}
