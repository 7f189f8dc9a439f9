/*
 * Bar of four buttons. updatePriceType stores the price type and fills the balance button with
 * rank money for free goods or credit for paid goods, and a later balance click routes by that
 * stored type. The self-pick, batch and random buttons open a bid popup or a guess type menu. Each
 * is handed whatever listener setTypeListener last stored, so it must be set before those clicks.
 */
package com.melverio.android.UI.Main.GoodsGuess;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AuctionBidInfo;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.Model.api.GuessType;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.BidPopupMenu;
import com.melverio.android.UI.Main.GoodsGuess.SubPage.GoodsTypeMenu;
import com.melverio.android.UI.Setting.SettingPage;
import com.melverio.android.UI.period.Navigator;

public final class GoodsActionPanel
  extends BaseView
  implements View.OnClickListener
{
  private Button batchButton;
  private Button selfPickButton;
  private Button balanceButton;
  private Button randomButton;
  /**
   * Null until updatePriceType runs; a balance click then does nothing.
   */
  private GoodsType priceType;

  private GoodsTypeListener typeListener;

  public GoodsActionPanel(Context context) {
    super(context);
    inflateLayout(R.layout.goods_action_panel);
    balanceButton = (Button)findViewById(R.id.btn_balance);
    selfPickButton = (Button)findViewById(R.id.btn_self_pick);
    batchButton = (Button)findViewById(R.id.btn_batch);
    randomButton = (Button)findViewById(R.id.btn_random);
    balanceButton.setOnClickListener(this);
    selfPickButton.setOnClickListener(this);
    batchButton.setOnClickListener(this);
    randomButton.setOnClickListener(this);
  }

  private void setButtonNumber(int number) {
    // Concatenation makes a String; setText(int) would read the number as a resource id.
    balanceButton.setText("" + number);
  }

  private void setButtonText(String text) {
    balanceButton.setText("" + text);
  }

  public final void updatePriceType(GoodsType type)
  {
    priceType = type;
    if (type == GoodsType.free) {
      // Free goods show the user's rank money, or 0 when there is no init info or rank.
      AuctionBidInfo bidInfo = UserApi.getInstance().state.initInfo;
      if ((bidInfo != null) && (bidInfo.getMyRank() != null)) {
        setButtonNumber(bidInfo.getMyRank().money);
      } else {
        setButtonNumber(0);
      }
    } else if (type == GoodsType.pay) {
      // Paid goods show the credit text, or an empty string when there is no profile; other types
      // leave the text as it is.
      UserProfile userProfile = UserApi.getInstance().state.userInfo;
      if (userProfile != null) {
        setButtonText(userProfile.getCredit());
      } else {
        setButtonText("");
      }
    }
  }


  public final void setTypeListener(GoodsTypeListener l) {
    typeListener = l;
  }

  @Override
  public final void onClick(View v)
  {
    switch (v.getId()) {
    case R.id.btn_balance:
    {
      if (priceType == GoodsType.free) {
        Navigator.openFreeBuy(context);
        break;
      }
      if (priceType == GoodsType.pay) {
        Navigator.openSettings(context, SettingPage.BuyFragment);
      }
      break;
    }
    case R.id.btn_self_pick:
    {
      BidPopupMenu bidMenu = new BidPopupMenu();
      bidMenu.setCallback(typeListener);
      // Requires the panel's context to be a FragmentActivity for this cast.
      bidMenu.show(((FragmentActivity)context).getSupportFragmentManager(), "");
      break;
    }
    case R.id.btn_batch:
    {
      // Batch and random use the same menu class, differing only in the GuessType given, and
      // anchor it on the clicked button.
      GoodsTypeMenu typeMenu = new GoodsTypeMenu(context, GuessType.GT_Batch);
      typeMenu.setCallback(typeListener);
      typeMenu.showAtAnchor(v);
      break;
    }
    case R.id.btn_random:
    {
      GoodsTypeMenu typeMenu = new GoodsTypeMenu(context, GuessType.GT_Random);
      typeMenu.setCallback(typeListener);
      typeMenu.showAtAnchor(v);
      break;
    }
    default:
      break;
    }
  }
}
