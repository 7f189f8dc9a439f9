package com.melverio.android.UI.Main.GoodsGuess;

import com.melverio.android.Model.request.AnimationUtils2;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.ActionListener;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.SubPageAction;

final class GoodsDetailSubPageListener
  implements ActionListener
{
  final OneGoodsDetailFragment detailFragment;

  GoodsDetailSubPageListener(OneGoodsDetailFragment paramOneGoodsDetailFragment)
  {
    detailFragment = paramOneGoodsDetailFragment;
  }

  @Override
  public final void onAction(SubPageAction paramSubPageAction)
  {
    if (paramSubPageAction == SubPageAction.click_backBut)
    {
      detailFragment.panelState = GoodsDetailPanelState.goodsStatePanel;
      int i = detailFragment.container.getHeight();
      AnimationUtils2.slideViews(detailFragment.pagePanel.view, detailFragment.bidPanel.view, i, true);
    }
  }
}
