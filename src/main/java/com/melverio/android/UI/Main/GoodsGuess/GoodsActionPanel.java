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
  private Button bidButton;
  private Button freeButton;
  private Button randomButton;
  private GoodsType priceType;

  private GoodsTypeListener typeListener;

  public GoodsActionPanel(Context paramContext) {
    super(paramContext);
    inflateLayout(R.layout.goods_action_panel);
    freeButton = (Button)findViewById(R.id.btn_balance);
    bidButton = (Button)findViewById(R.id.btn_self_pick);
    batchButton = (Button)findViewById(R.id.btn_batch);
    randomButton = (Button)findViewById(R.id.btn_random);
    freeButton.setOnClickListener(this);
    bidButton.setOnClickListener(this);
    batchButton.setOnClickListener(this);
    randomButton.setOnClickListener(this);
  }

  private void setButtonNumber(int paramInt) {
    freeButton.setText("" + paramInt);
  }

  private void setButtonText(String text) {
    freeButton.setText("" + text);
  }

  public final void updatePriceType(GoodsType paramGoodsType)
  {
    priceType = paramGoodsType;
    if (paramGoodsType == GoodsType.free) {
      AuctionBidInfo localAuctionBidInfo = UserApi.getInstance().state.initInfo;
      if ((localAuctionBidInfo != null) && (localAuctionBidInfo.getMyRank() != null)) {
        setButtonNumber(localAuctionBidInfo.getMyRank().money);
      } else {
        setButtonNumber(0);
      }
    } else if (paramGoodsType == GoodsType.pay) {
      UserProfile localUserProfile = UserApi.getInstance().state.userInfo;
      if (localUserProfile != null) {
        setButtonText(localUserProfile.getCredit());
      } else {
        setButtonText("");
      }
    }
  }


  public final void setTypeListener(GoodsTypeListener l) {
    typeListener = l;
  }

  @Override
  public final void onClick(View paramView)
  {
    switch (paramView.getId()) {
    case R.id.btn_balance:
    {
      int[] location = new int[2];
      freeButton.getLocationInWindow(location);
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
      int[] location = new int[2];
      bidButton.getLocationInWindow(location);
      BidPopupMenu localBidPopupMenu1 = new BidPopupMenu();
      localBidPopupMenu1.setCallback(typeListener);
      localBidPopupMenu1.show(((FragmentActivity)context).getSupportFragmentManager(), "");
      break;
    }
    case R.id.btn_batch:
    {
      int[] location = new int[2];
      batchButton.getLocationInWindow(location);
      GoodsTypeMenu localGoodsTypeMenu1 = new GoodsTypeMenu(context, GuessType.GT_Batch);
      localGoodsTypeMenu1.setCallback(typeListener);
      localGoodsTypeMenu1.showAtAnchor(paramView);
      break;
    }
    case R.id.btn_random:
    {
      int[] location = new int[2];
      randomButton.getLocationInWindow(location);
      GoodsTypeMenu localGoodsTypeMenu3 = new GoodsTypeMenu(context, GuessType.GT_Random);
      localGoodsTypeMenu3.setCallback(typeListener);
      localGoodsTypeMenu3.showAtAnchor(paramView);
      break;
    }
    default:
      break;
    }
  }
}
