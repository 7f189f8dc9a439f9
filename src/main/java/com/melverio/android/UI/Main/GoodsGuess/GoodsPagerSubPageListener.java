package com.melverio.android.UI.Main.GoodsGuess;

import com.melverio.android.Model.request.AnimationUtils2;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.ActionListener;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.SubPageAction;

final class GoodsPagerSubPageListener
  implements ActionListener
{
  final GoodsPagerFragment pagerFragment;

  GoodsPagerSubPageListener(GoodsPagerFragment paramGoodsPagerFragment)
  {
    pagerFragment = paramGoodsPagerFragment;
  }

  @Override
  public final void onAction(SubPageAction paramSubPageAction)
  {
    if (paramSubPageAction == SubPageAction.click_backBut)
    {
      pagerFragment.state = GoodsStatePanelType.goodsStatePanel;
      int i = pagerFragment.container.getHeight();
      AnimationUtils2.slideViews(pagerFragment.pagePanel.view, pagerFragment.bidPanel.view, i, true);
    }
  }
}
