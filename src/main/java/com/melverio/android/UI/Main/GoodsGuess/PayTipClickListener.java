/*
 * Handles clicks in the pay and other tip layouts: the menu toggle opens or closes the main
 * activity's sliding menu, the all-goods button starts AllGoodsActivity, and other ids are
 * ignored.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melverio.android.R;
import com.melverio.android.UI.Goods.AllGoodsActivity;
import com.melverio.android.UI.Main.MainActivity;

final class PayTipClickListener
  implements View.OnClickListener
{
  final GoodsGuessTipView tipView;

  PayTipClickListener(GoodsGuessTipView tipView)
  {
    this.tipView = tipView;
  }

  @Override
  public final void onClick(View v)
  {
    switch (v.getId()) {
    case R.id.tip_menu_toggle:
      MainActivity.instance.getSlidingMenu().toggle();
      break;
    case R.id.tip_all_goods:
    {
      Context context = tipView.context;
      // Started from the tip view's context, which must be an Activity since no new-task flag is
      // added.
      Intent intent = new Intent(context, AllGoodsActivity.class);
      context.startActivity(intent);
      break;
    }
    default:
      break;
    }
  }
}
