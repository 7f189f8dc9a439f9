package com.melverio.android.UI.Main.GoodsGuess;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.UI.Common.BaseView;

public final class GoodsGuessTipView
  extends BaseView
{
  private View freeFirstView;
  private View freeSecondView;
  private View payFirstView;
  private View paySecondView;
  private TextView payTipText;

  View.OnClickListener freeClickListener = new FreeTipClickListener(this);

  View.OnClickListener payClickListener = new PayTipClickListener(this);

  public GoodsGuessTipView(Context paramContext, GoodsType paramGoodsType) {
    super(paramContext);
    if (paramGoodsType == GoodsType.free) {
      inflateLayout(2130903180);
      freeFirstView = findViewById(2131034529);
      freeSecondView = findViewById(2131034532);
      freeFirstView.setOnClickListener(freeClickListener);
      freeSecondView.setOnClickListener(freeClickListener);
    } else if (paramGoodsType == GoodsType.pay) {
      inflateLayout(2130903181);
      bindViews();
    } else {
      inflateLayout(2130903045);
      bindViews();
    }
  }

  private void bindViews() {
    payFirstView = findViewById(2131034529);
    paySecondView = findViewById(2131034535);
    payTipText = ((TextView)findViewById(2131034534));
    payFirstView.setOnClickListener(payClickListener);
    paySecondView.setOnClickListener(payClickListener);
  }
}
