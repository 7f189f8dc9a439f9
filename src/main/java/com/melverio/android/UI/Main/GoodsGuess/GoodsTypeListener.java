/*
 * Callback for a guess type picked in BidPopupMenu or GoodsTypeMenu.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import com.melverio.android.Model.api.GuessType;

public abstract interface GoodsTypeListener
{
  public abstract void onTypeSelected(GuessType guessType);
}
