/*
 * Deferred login request that LoginView schedules after its 1.5-second wait. It sends the stored
 * phone number and SMS code to the appLogin endpoint through the UserApi singleton. LoginView is
 * the result callback, so its onResult gets the reply keyed by appLogin.
 */
package com.melverio.android.UI.Login;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.LoginCallback;
import com.melverio.android.Model.api2.PhoneVerifyParams;
import com.melverio.android.Model.api2.UserApi;

final class LoginRequestTask implements Action {

    final String code;
    final LoginView login;
    final String phone;

    LoginRequestTask(final LoginView loginView, final String phoneNumber, final String smsCode) {
        this.login = loginView;
        this.phone = phoneNumber;
        this.code = smsCode;
    }

    @Override
    public void execute() {
        UserApi userApi = UserApi.getInstance();
        userApi.refresh(Endpoint.appLogin,
                                new PhoneVerifyParams(userApi,
                                                      this.phone, this.code),
                                this.login, new LoginCallback(userApi));
    }
}
