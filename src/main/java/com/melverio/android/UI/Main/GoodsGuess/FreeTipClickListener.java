/*
 * Handles clicks in the free-goods tip: the menu toggle opens or closes the main activity's
 * sliding menu, the detail button opens the free detail screen with the tip view's context, and
 * other ids are ignored.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import android.view.View;

import com.melverio.android.R;
import com.melverio.android.UI.Main.MainActivity;
import com.melverio.android.UI.period.Navigator;

final class FreeTipClickListener
  implements View.OnClickListener
{
  final GoodsGuessTipView tipView;

  FreeTipClickListener(GoodsGuessTipView tipView)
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
    case R.id.tip_free_detail:
      Navigator.openFreeDetail(tipView.context);
      break;
    default:
      break;
    }
  }
}
