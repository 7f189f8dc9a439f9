/*
 * Last step after a successful use of a bought chance, run 1500 ms after the success text. It
 * reloads the initial list through UserApi and closes the loading dialog.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.UI.Common.DialogHelper;

final class UseRefreshCallback implements Action {
  final UseTicketCallback useCallback;
  
  UseRefreshCallback(UseTicketCallback useCallback) {
    this.useCallback = useCallback;
  }

  @Override
  public void execute() {
    UserApi.getInstance().loadInitList();
    DialogHelper.dismissLoadingDialog();
  }
}
