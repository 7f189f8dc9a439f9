package com.melverio.android.UI.Setting;

import android.view.View;

import com.melverio.android.UI.Pay.GoodsPayActivityLauncher;
import com.melverio.android.UI.Pay.PayCallbackHolder;

/**
 * Confirm button of the payment dialog. It starts the payment path chosen by centerGravity,
 * passing selectedIndex.
 */
final class PaymentConfirmListener
  implements View.OnClickListener
{
  final PaymentMethodAdapter adapter;

  PaymentConfirmListener(PaymentMethodAdapter payAdapter)
  {
    this.adapter = payAdapter;
  }

  public final void onClick(View view)
  {
    // A value other than 17 or 18 starts nothing, but the dialog is still dismissed.
    if (adapter.owner.centerGravity== 17){
    	PayCallbackHolder holder = new PayCallbackHolder();
    	holder.startPay(adapter.owner.getActivity(), adapter.owner.selectedIndex);
    }
    else if(adapter.owner.centerGravity== 18){
    	GoodsPayActivityLauncher holder =new GoodsPayActivityLauncher();
    	holder.startPay(adapter.owner.getActivity(), adapter.owner.selectedIndex);
    }
    
    adapter.owner.payHelper.dismissDialog();
  }
}
