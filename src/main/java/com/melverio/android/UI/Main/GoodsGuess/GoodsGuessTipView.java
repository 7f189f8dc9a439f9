/*
 * Tip bar whose layout depends on the goods type. Free goods get a menu toggle and a free detail
 * button, both handled by FreeTipClickListener. Pay and any other type, null included, get their
 * own layouts, which bindViews wires to PayTipClickListener. Both listeners keep this view to
 * reach its context.
 */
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
  private View freeMenuToggle;
  private View freeDetailButton;
  private View payMenuToggle;
  private View allGoodsButton;
  private TextView payTipText;

  /**
   * Field initializers run after super() and before the constructor body, so both listeners exist
   * when the body wires them.
   */
  View.OnClickListener freeClickListener = new FreeTipClickListener(this);

  View.OnClickListener payClickListener = new PayTipClickListener(this);

  public GoodsGuessTipView(Context context, GoodsType goodsType) {
    super(context);
    if (goodsType == GoodsType.free) {
      inflateLayout(R.layout.goods_guess_tip_free);
      freeMenuToggle = findViewById(R.id.tip_menu_toggle);
      freeDetailButton = findViewById(R.id.tip_free_detail);
      freeMenuToggle.setOnClickListener(freeClickListener);
      freeDetailButton.setOnClickListener(freeClickListener);
    } else if (goodsType == GoodsType.pay) {
      inflateLayout(R.layout.goods_guess_tip_pay);
      bindViews();
    } else {
      inflateLayout(R.layout.goods_guess_tip_other);
      bindViews();
    }
  }

  /**
   * Both the pay and the other layouts must contain tip_menu_toggle and tip_all_goods.
   */
  private void bindViews() {
    payMenuToggle = findViewById(R.id.tip_menu_toggle);
    allGoodsButton = findViewById(R.id.tip_all_goods);
    payTipText = ((TextView)findViewById(R.id.tip_pay_text));
    payMenuToggle.setOnClickListener(payClickListener);
    allGoodsButton.setOnClickListener(payClickListener);
  }
}
