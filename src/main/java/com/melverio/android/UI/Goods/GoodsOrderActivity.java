/*
 * Shows the order page for one goods period and then polls the payment outcome. onCreate reads the
 * bid count, credit balance, goods item and selected number string from the intent, adds the item
 * to the cart through the order model, and shows how many credits still have to be bought. The buy
 * button opens a dialog whose radio group sets selectedPayType. While resumed, the activity is
 * registered on the user observer key and its payCallback handler is published in
 * PayCallbackHolder. run() queries the pay order by the static orderNo, and onResult either posts
 * run() again three seconds later or shows a final success or failure dialog.
 */
package com.melverio.android.UI.Goods;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.core.callback.OrderEventListener;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.dispatch.ObserverManager;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.DebugLog;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.Model.entity.AdItem;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Common.ButtonDialog;
import com.melverio.android.UI.Common.DialogHelper;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;
import com.melverio.android.UI.Pay.PayCallbackHolder;
import com.melverio.android.UI.Setting.SubPage.GuessMethod;
import com.melverio.android.UI.period.Navigator;
import com.melverio.android.UI.period.ViewUtils;

/**
 * Implements Runnable so the activity itself is the task that delayHandler posts for each poll;
 * scheduleRetry and onDestroy both refer to that task as this.
 */
public class GoodsOrderActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OrderEventListener, ResultCallback, Runnable {
    private View progressContainer;
    TextView resultText;
    View dialogView;
    ButtonDialog payDialog;
    /**
     * 17 is set for the pay_alipay radio choice and 18 for pay_wechat, in onCheckedChanged; the
     * constructor and every opening of the buy dialog reset it to 17.
     */
    int selectedPayType;
    /**
     * Built in the constructor and handed to PayCallbackHolder.handler on each onResume, so the
     * holder points at the handler of the most recently resumed order page.
     */
    Handler payCallback;
    /**
     * Static, so the value is shared by every instance; onCreate clears it and run() passes it to
     * the pay order query.
     */
    public static String orderNo = null;
    public static String selectedNumStr = "";//选择的号码
    private ImageView goodsImage = null;
    private TextView periodText = null;
    private TextView summaryText = null;
    private TextView remainText = null;
    private GoodsItem goodsItem;
    private Handler delayHandler = null;
    private int bidCount = 0;
    private double creditBalance = 0.0D;
    /**
     * Request id returned by addToCart; onCartResult compares CallResult.requestId with it to pick
     * out this page's own cart request.
     */
    private long orderId = 0L;
    /**
     * Replaced in onCreate by the computed amount, so 100 is only seen before onCreate runs.
     */
    int remainingBuyCount = 100;

    public GoodsOrderActivity() {
        selectedPayType = 17;
        payCallback = new PayResultHandler(this);
    }

    // 3秒后重新查询订单结果
    private void scheduleRetry() {
        if (delayHandler == null) {
            delayHandler = new Handler();
        }
        // Removing first keeps at most one poll pending: a second call restarts the 3 s wait
        // instead of queueing a second query.
        delayHandler.removeCallbacks(this);
        delayHandler.postDelayed(this, 3000L);
    }

    @Override
    public final void onBidResult(CallResult result) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id leaves the previous pay type in place.
        switch (checkedId) {
            case R.id.pay_alipay:
                selectedPayType = 17;
                break;
            case R.id.pay_wechat:
                selectedPayType = 18;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topbarBack:
                this.finish();
                break;
            case R.id.buyButton:
                // Resetting here makes each new dialog start from pay type 17, whatever was picked
                // the last time.
                selectedPayType = 17;
                payDialog = new ButtonDialog(this);
                payDialog.setTitle("选择支付方式");
                // The view parameter is reused to hold the inflated dialog content; the clicked
                // view is not needed after the switch.
                view = View.inflate(this, R.layout.goods_order_pay_dialog, null);
                ((RadioGroup) view.findViewById(R.id.pay)).setOnCheckedChangeListener(this);
                payDialog.addContentView(view);
                payDialog.setConfirmButton("确定", new GoodsOrderPayClickListener(this));
                payDialog.setSize(0.85D, 0.5D);
                payDialog.setAnimation(R.style.dialog_animation);
                payDialog.showDialog();
                break;
            case R.id.link:
                Navigator.openNewGuide(this, GuessMethod.cash_guess_method);
        }

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.goods_order);
        this.setActivityAnimation(R.anim.left_in, R.anim.left_out);
        this.setBackView(this.findViewById(R.id.topbarBack));
        // Missing extras fall back to 0 and 0.0, which makes the needed amount zero.
        bidCount = this.getIntent().getIntExtra("bidnum", 0);
        creditBalance = this.getIntent().getDoubleExtra("credit", 0.0D);

        // The intent must carry extras with a goodsItem, since its name is logged right away and
        // it is then passed to the cart and the image loader.
        goodsItem = (GoodsItem) getIntent().getExtras().getSerializable("goodsItem");
        selectedNumStr = this.getIntent().getExtras().getString("selectedNumStr");
        DebugLog.log("=====1====" + selectedNumStr);
        DebugLog.log(goodsItem.getGoodsName() + "======================");

        // Kept so onCartResult can match events to this order.
        orderId = ModelProvider.getOrderModel().addToCart(goodsItem);
        // The new order gets its number when it is first paid (UI.Pay).
        orderNo = null;

        this.dialogView = View.inflate(this, R.layout.dialog_common, null);
        this.resultText = (TextView) this.dialogView.findViewById(R.id.resultText);
        this.progressContainer = this.findViewById(R.id.progressContainer);
        ((TextView) this.progressContainer.findViewById(R.id.message)).setTextColor(getResources().getColor(R.color.white));
        goodsImage = (ImageView) this.findViewById(R.id.goodsImage);
        periodText = (TextView) this.findViewById(R.id.periodText);
        summaryText = (TextView) this.findViewById(R.id.summaryText);
        remainText = (TextView) this.findViewById(R.id.remainText);

        ViewUtils.setClickListener(this, R.id.link, this);
        ViewUtils.setClickListener(this, R.id.buyButton, this);

        com.melverio.android.Model.api.ModelProvider.getImageLoader().loadImage(goodsImage, goodsItem.getPic(), 64);
        periodText.setText("第" + goodsItem.getAuctionNum() + "期:" + goodsItem.getGoodsName());

        // With bidCount 3 and creditBalance 50.0 this builds "猜3次，需要消耗猜豆300个\n\n账户猜豆剩余：50.0个"; the
        // multiplication binds before the string concatenation, and the double prints with its
        // ".0".
        String summary = "猜" + this.bidCount;
        summary = summary + "次，需要消耗猜豆";
        summary = summary + this.bidCount * 100;
        summary = summary + "个\n\n账户猜豆剩余：";
        summary = summary + this.creditBalance;
        summary = summary + "个";
        this.summaryText.setText(summary);
        // The shortfall is rounded up to a whole hundred: bidCount 3 and credit 50.0 give (300 -
        // 50) / 100 = 2.5, ceil 3, so 300. When credit covers the cost the value is zero or
        // negative, e.g. bidCount 1 and credit 250.0 give ceil(-1.5) = -1, so -100.
        this.remainingBuyCount = (int) (Math.ceil(((double) (bidCount * 100) - creditBalance) / 100.0D) * 100.0D);
        this.remainText.setText("还需购买猜豆：" + this.remainingBuyCount + "个");
        this.progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Drops a pending poll so run() does not query after the activity is gone.
        if (delayHandler != null) {
            delayHandler.removeCallbacks(this);
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registration lasts only between onResume and onPause, so observer callbacks reach this
        // page only while it is in the foreground.
        ObserverManager.prepare();
        ObserverManager.unregister(ObserverKey.OBSERVER_USER, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ObserverManager.prepare();
        ObserverManager.register(ObserverKey.OBSERVER_USER, this);
        PayCallbackHolder.handler = this.payCallback;
    }

    @Override
    public final void onCartResult(final CallResult result) {
        // Only a failed result for this page's own cart request closes it; successes and results
        // for other requests are ignored.
        if (result.requestId == this.orderId && !result.isSuccess()) {
            this.finish();
        }

    }

    @Override
    public final void onResult(final ApiResult result) {
        // Only "orderno" results are handled. bid_state "0" and any not-ok result trigger another poll
        // in 3 s. State "1" shows the success dialog, and any other state shows the failure dialog.
        if ("orderno".equals(result.key)) {
            if (result.isOk()) {
                try {
                    // A data object that is not an AdItem, or is null, throws inside the try; the
                    // empty catch swallows it and the code still goes on to loadMyInfo.
                    AdItem item = (AdItem) result.data;
                    if ("0".equals(item.bidState)) {
                        scheduleRetry();
                        return;
                    }

                    if ("1".equals(item.bidState)) {
                        // Both final branches fill resultText inside the shared dialogView before
                        // building the dialog from it, and both use the same close listener.
                        DialogHelper.dismissLoadingDialog();
                        this.resultText.setText("出价成功！");
                        ResultTipDialogBuilder.createWithView(this, this.dialogView).setTitle("提示").setNegativeButton("确定", new GoodsOrderCloseClickListener(this));
                    } else {
                        DialogHelper.dismissLoadingDialog();
                        this.resultText.setText("出价失败\n\n如有疑问请联系客服");
                        ResultTipDialogBuilder.createWithView(this, this.dialogView).setTitle("提示").setNegativeButton("确定", new GoodsOrderCloseClickListener(this));
                    }
                } catch (Exception e) {
                }

                // Reached only after a final state. The "0" path returns early, so user info is not
                // reloaded on every poll.
                UserApi.getInstance().loadMyInfo();
            } else {
                // There is no retry cap: polling repeats every 3 s until a final state comes back
                // or onDestroy removes the callback.
                this.scheduleRetry();
            }
        }

    }

    @Override
    public final void onBidCount(String key, int count) {
    }

    @Override
    public final void onUserInfoLoaded() {
    }

    @Override
    public void run() {
        // This activity is passed as the callback of the query, and orderNo is whatever the static
        // field holds when the delayed task fires.
        com.melverio.android.Model.api.ModelProvider.getPayOrderQuery().queryPayOrder(this, orderNo);
    }
}
