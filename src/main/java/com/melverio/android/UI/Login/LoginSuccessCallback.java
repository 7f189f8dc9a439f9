/*
 * Action LoginView runs 1.5 seconds after a successful login; it only closes the dialog that is
 * showing, through DialogView.dismissDialog.
 */
package com.melverio.android.UI.Login;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.UI.Common.DialogView;

final class LoginSuccessCallback implements Action {

    final LoginView login;

    LoginSuccessCallback(final LoginView loginView) {
        this.login = loginView;
    }

    @Override
    public void execute() {
        DialogView.dismissDialog();
    }
}
