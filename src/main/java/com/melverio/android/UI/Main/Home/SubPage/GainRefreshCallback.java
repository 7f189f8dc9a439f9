/*
 * Last step after a successful free-money gain, run 1500 ms after the success text. It reloads the
 * initial list through UserApi, calls showProgress, and then closes the loading dialog.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.UI.Common.DialogHelper;

final class GainRefreshCallback implements Action {
  final GainSuccessCallback successCallback;
  
  GainRefreshCallback(GainSuccessCallback successCallback) {
    this.successCallback = successCallback;
  }

  @Override
  public void execute() {
    UserApi.getInstance().loadInitList();
    DialogHelper.showProgress();
    DialogHelper.dismissLoadingDialog();
  }
}
