/*
 * Handles a failed gain reply or a use reply 500 ms after FreeTicketDialog receives it. On success
 * it shows 使用成功 and schedules UseRefreshCallback. On failure it schedules UseFailCallback. Both
 * are scheduled 1500 ms later, and both read this object's dialog and response.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.util.Action;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.UI.Common.DialogHelper;

final class UseTicketCallback implements Action {
  final FreeTicketDialog dialog;
  final ApiResponse response;
  
  UseTicketCallback(FreeTicketDialog dialog, ApiResponse response) {
    this.dialog = dialog;
    this.response = response;
  }

  @Override
  public void execute() {
    if (response.isSuccess()) {
        //成功
        DialogHelper.setMessage("使用成功");

        //刷新列表
        DelayUtil.runDelayed(new UseRefreshCallback(this), 1500);
    } else {
        DelayUtil.runDelayed(new UseFailCallback(this), 1500);
    }
	}
}
