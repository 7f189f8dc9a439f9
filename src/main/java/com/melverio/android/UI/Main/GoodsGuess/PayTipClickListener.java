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

  PayTipClickListener(GoodsGuessTipView paramGoodsGuessTipView)
  {
    tipView = paramGoodsGuessTipView;
  }

  @Override
  public final void onClick(View paramView)
  {
    switch (paramView.getId()) {
    case R.id.tip_menu_toggle:
      MainActivity.instance.getSlidingMenu().toggle();
      break;
    case R.id.tip_all_goods:
    {
      Context localContext1 = tipView.context;
      Intent localIntent1 = new Intent(localContext1, AllGoodsActivity.class);
      localContext1.startActivity(localIntent1);
      break;
    }
    default:
      break;
    }
  }
}
