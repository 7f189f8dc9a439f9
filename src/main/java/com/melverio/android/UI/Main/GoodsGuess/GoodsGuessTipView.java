package com.melverio.android.UI.Main.GoodsGuess;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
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
      inflateLayout(R.layout.goods_guess_tip_free);
      freeFirstView = findViewById(R.id.tip_menu_toggle);
      freeSecondView = findViewById(R.id.tip_free_detail);
      freeFirstView.setOnClickListener(freeClickListener);
      freeSecondView.setOnClickListener(freeClickListener);
    } else if (paramGoodsType == GoodsType.pay) {
      inflateLayout(R.layout.goods_guess_tip_pay);
      bindViews();
    } else {
      inflateLayout(R.layout.goods_guess_tip_other);
      bindViews();
    }
  }

  private void bindViews() {
    payFirstView = findViewById(R.id.tip_menu_toggle);
    paySecondView = findViewById(R.id.tip_all_goods);
    payTipText = ((TextView)findViewById(R.id.tip_pay_text));
    payFirstView.setOnClickListener(payClickListener);
    paySecondView.setOnClickListener(payClickListener);
  }
}
