/*
 * Handles the confirm tap of the payment dialog that PaymentMethodAdapter builds.
 */
package com.melverio.android.UI.Setting;

import android.view.View;

import com.melverio.android.UI.Pay.GoodsPayActivityLauncher;
import com.melverio.android.UI.Pay.PayCallbackHolder;

/**
 * Confirm button of the payment dialog. It starts the payment path chosen by payType,
 * passing payAmount.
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
    // 17 and 18 are the values that onCheckedChanged stores for alipay_rb and wechatpay_rb, and
    // onItemClick sets 17 as the default; any other payType starts nothing.
    if (adapter.owner.payType== 17){
    	PayCallbackHolder holder = new PayCallbackHolder();
    	holder.startPay(adapter.owner.getActivity(), adapter.owner.payAmount);
    }
    else if(adapter.owner.payType== 18){
    	GoodsPayActivityLauncher holder =new GoodsPayActivityLauncher();
    	holder.startPay(adapter.owner.getActivity(), adapter.owner.payAmount);
    }
    
    // The dialog is dismissed after every tap, whether or not a payment was started.
    adapter.owner.payDialog.dismissDialog();
  }
}
