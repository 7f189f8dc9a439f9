/*
 * Four display states for a goods detail screen; the sub-page back action resets it to
 * goodsStatePanel.
 */
package com.melverio.android.UI.Main.GoodsGuess;

public enum GoodsDetailPanelState
{
  goodsStatePanel,
  goodsBidPanel,
  goodsWaitPanel,
  goodsAnnouncedPanel
}
