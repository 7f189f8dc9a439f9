/*
 * Sends a picked guess type to the current page's GoodsPagerFragment, found through the static
 * GoodsMainFragment.pagerAdapter rather than the stored fragment.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import com.melverio.android.Model.api.GuessType;

final class GoodsMainTypeListener
  implements GoodsTypeListener
{
  final GoodsMainFragment mainFragment;

  GoodsMainTypeListener(GoodsMainFragment mainFragment)
  {
    this.mainFragment = mainFragment;
  }

  @Override
  public final void onTypeSelected(GuessType guessType)
  {
    GoodsPagerFragment goodsPagerFragment = GoodsMainFragment.pagerAdapter.getCurrentFragment();
    // Null while the current page is not instantiated, and the selection is then dropped.
    if (goodsPagerFragment != null)
      goodsPagerFragment.showBidPanel(guessType);
  }
}
