/*
 * Handles sub-page actions for OneGoodsDetailFragment. On the back button it marks the state panel
 * as current and slides the page and bid panels by the container's height; other actions are
 * ignored.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import com.melverio.android.Model.request.AnimatorUtils;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.ActionListener;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.SubPageAction;

final class GoodsDetailSubPageListener
  implements ActionListener
{
  final OneGoodsDetailFragment detailFragment;

  GoodsDetailSubPageListener(OneGoodsDetailFragment detailFragment)
  {
    this.detailFragment = detailFragment;
  }

  @Override
  public final void onAction(SubPageAction action)
  {
    if (action == SubPageAction.click_backBut)
    {
      detailFragment.panelState = GoodsDetailPanelState.goodsStatePanel;
      // The container must already be laid out, since getHeight returns 0 before layout.
      int height = detailFragment.container.getHeight();
      AnimatorUtils.slideViews(detailFragment.pagePanel.view, detailFragment.bidPanel.view, height, true);
    }
  }
}
