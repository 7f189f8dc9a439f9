/*
 * Passes a guess type picked in a menu to the activity's detailFragment, which shows its bid panel
 * for that type; detailFragment must be set by then.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import com.melverio.android.Model.api.GuessType;

final class GoodsDetailTypeListener
  implements GoodsTypeListener
{
  final OneGoodsDetailActivity activity;

  GoodsDetailTypeListener(OneGoodsDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onTypeSelected(GuessType guessType)
  {
    activity.detailFragment.showBidPanel(guessType);
  }
}
