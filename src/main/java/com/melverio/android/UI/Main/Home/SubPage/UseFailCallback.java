/*
 * Last step after a failed gain or use, run 1500 ms after UseTicketCallback. It closes the loading
 * dialog and, if the response has a message, builds a result tip titled 使用失败 with a close button.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;

final class UseFailCallback implements Action {
  final UseTicketCallback useCallback;
  
  UseFailCallback(UseTicketCallback useCallback) {
    this.useCallback = useCallback;
  }

  @Override
  public void execute() {
    DialogHelper.dismissLoadingDialog();
    // A response without a message only closes the loading dialog.
    if (this.useCallback.response.hasMessage()) {
        //失败
        ResultTipDialogBuilder.createWithMessage(
            this.useCallback.dialog.getContext(),
            this.useCallback.response.getMessage())
            .setTitle("使用失败")
            .setNegativeButton("关闭", new UseFailDismissListener(this));
    }
	}
}
