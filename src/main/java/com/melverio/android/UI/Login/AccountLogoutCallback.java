/*
 * Action that runs after the account dialog's delay: it logs the app out through App, then closes
 * the dialog that is showing.
 */
package com.melverio.android.UI.Login;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.App.App;
import com.melverio.android.UI.Common.DialogView;

final class AccountLogoutCallback implements Action {

    final AccountView account;

    AccountLogoutCallback(final AccountView accountView) {
        this.account = accountView;
    }

    @Override
    public void execute() {
        App.getInstance().logout();
        // Dismissal comes after logout, so the dialog stays up until the session has been cleared.
        DialogView.dismissDialog();
    }

}
