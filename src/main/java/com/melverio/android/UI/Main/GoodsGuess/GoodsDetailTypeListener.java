package com.melverio.android.UI.Main.GoodsGuess;

import com.melverio.android.Model.api.GuessType;

final class GoodsDetailTypeListener
  implements GoodsTypeListener
{
  final OneGoodsDetailActivity activity;

  GoodsDetailTypeListener(OneGoodsDetailActivity paramOneGoodsDetailActivity)
  {
    activity = paramOneGoodsDetailActivity;
  }

  @Override
  public final void onTypeSelected(GuessType guessType)
  {
    activity.detailFragment.showBidPanel(guessType);
  }
}
