/*
 * Handles sub-page actions for GoodsPagerFragment the same way GoodsDetailSubPageListener does for
 * the detail fragment. The back button resets the state to goodsStatePanel and slides the page and
 * bid panels by the container's height; other actions are ignored.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import com.melverio.android.Model.request.AnimatorUtils;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.ActionListener;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.SubPageAction;

final class GoodsPagerSubPageListener
  implements ActionListener
{
  final GoodsPagerFragment pagerFragment;

  GoodsPagerSubPageListener(GoodsPagerFragment pagerFragment)
  {
    this.pagerFragment = pagerFragment;
  }

  @Override
  public final void onAction(SubPageAction action)
  {
    if (action == SubPageAction.click_backBut)
    {
      pagerFragment.state = GoodsStatePanelType.goodsStatePanel;
      int height = pagerFragment.container.getHeight();
      AnimatorUtils.slideViews(pagerFragment.pagePanel.view, pagerFragment.bidPanel.view, height, true);
    }
  }
}
