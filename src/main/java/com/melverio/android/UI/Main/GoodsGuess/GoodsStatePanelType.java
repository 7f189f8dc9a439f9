/*
 * Whether a GoodsPagerFragment shows its state panel or its bid panel.
 */
package com.melverio.android.UI.Main.GoodsGuess;

public enum GoodsStatePanelType
{
  goodsStatePanel,
  goodsBidPanel
}
