/*
 * Runs 500 ms after FreeTicketDialog gets a successful gain reply. It sets the loading dialog's
 * message to 领取成功 and schedules GainRefreshCallback for 1500 ms later.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import com.melverio.android.Bean.util.Action;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.UI.Common.DialogHelper;

final class GainSuccessCallback implements Action {
  final FreeTicketDialog dialog;
  
  GainSuccessCallback(FreeTicketDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void execute() {
    DialogHelper.setMessage("领取成功");
    
    //刷新列表
    DelayUtil.runDelayed(new GainRefreshCallback(this), 1500);
	}
}
