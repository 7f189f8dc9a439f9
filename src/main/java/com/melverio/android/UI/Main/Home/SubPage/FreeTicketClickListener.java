/*
 * Runs the action a FreeTicketDialog was configured with when its confirm button is clicked. It
 * hides the dialog and then either requests a free-money gain, requests use of a bought chance, or
 * opens the free-buy page.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import android.view.View;

import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.period.Navigator;

final class FreeTicketClickListener implements View.OnClickListener {
  final FreeTicketDialog dialog;
  
  FreeTicketClickListener(FreeTicketDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // For "receive" and "use", a loading dialog is shown and the dialog itself is the
    // ResultCallback, so its onResult handles the reply.
    if (dialog.action.equals("receive")) {
        //领取
        dialog.hide();
        //加载
        DialogHelper.createLoadingDialog(dialog.getContext(), "请稍等");
        //自由领取
        UserApi.getInstance().refresh(Endpoint.gainFreeMoney, null, dialog);
    } else {
        if (dialog.action.equals("see")) {
            //查看
            dialog.hide();
            Navigator.openFreeBuy(dialog.getContext());
        } else if (dialog.action.equals("use")) {
            //使用
            dialog.hide();
            //加载
            DialogHelper.createLoadingDialog(dialog.getContext(), "请稍等");
            //使用购买的抢榜机会
            UserApi.getInstance().refresh(Endpoint.useBuyFreeGainMoney, null, dialog);
        }
    }

    // The listener gets the action as soon as the request is sent, not when it completes. An
    // unmatched action still reaches it.
    if (dialog.listener != null)dialog.listener.onAction(dialog.action);
	}

}
