/*
 * Shows how the winning number of a past goods period was computed and collects one-tap feedback
 * on that page. When the fragment becomes visible it registers on the goods observer key and asks
 * the page model to load the record keyed by GoodsWinnerProcessActivity.goodsId and period.
 * onDashboard then reads that record back from the page model and fills the lottery, range and
 * result texts. Each of the three feedback buttons sends loadGoodsLastFeed with its own map
 * object, and onResult shows a success or failure dialog and disables all three buttons. The help
 * area opens a dialog explaining the % operation, reusing the same dialog view.
 */
package com.melverio.android.UI.Goods;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.framework.listener.BidListener;
import com.melverio.android.Bean.core.callback.CallResult;
import com.melverio.android.Bean.dispatch.ObserverKey;
import com.melverio.android.Bean.dispatch.ObserverManager;
import com.melverio.android.Bean.init.ModelProvider;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.Model.entity.Dashboard;
import com.melverio.android.Model.entity.Result;
import com.melverio.android.UI.Common.CustomButton;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;

import java.util.List;

public class GoodsProcessFragment extends Fragment implements View.OnClickListener, BidListener, ResultCallback {
    /**
     * Filled in onDashboard from the page model's cache, not from the dashboard argument.
     */
    private com.melverio.android.Model.entity.Dashboard processData;
    private View statusContainer;
    private TextView oldLotteryText;
    private TextView lotteryResultText;
    private TextView maxNumberRangeText;
    private TextView combinedText;
    private TextView winningNumberText;
    private View modHelpContainer;
    private CustomButton buttonOne;
    private CustomButton buttonTwo;
    private CustomButton buttonThree;
    /**
     * One dialog layout is reused for the help text and both feedback outcomes; feedbackText is
     * set right before each dialog is built from it.
     */
    private View feedbackDialogView;
    private TextView feedbackText;

    public GoodsProcessFragment() {
    }

    /**
     * Of the BidListener callbacks only onDashboard does work here; this one, onShopChanged and
     * onGoodsList are empty.
     */
    @Override
    public final void onResult(CallResult result, GoodsItem goods, String message) {
    }

    @Override
    public final void onShopChanged(GoodsItem goods) {
    }

    @Override
    public final void onResult(ApiResult result) {
        // Results under any other key are ignored.
        if (result.matchesKey("goodsLastFeed")) {
            // The outcome is read from the last winner model's statusMap rather than from result;
            // a "status" entry must be present, as its result field is read directly.
            Result status = (Result) com.melverio.android.Model.api.ModelProvider.getLastWinnerModel().statusMap.get("status");
            // Both outcomes disable all three buttons, so feedback can be sent only once per
            // created view.
            if ("ok".equals(status.result)) {
                feedbackText.setText("我们已收到您的反馈\n\n如果您有更多对我们改进的建议\n请到个人中心意见反馈告诉我们吧\n我们会认真采纳您的意见");
                ResultTipDialogBuilder.createWithView(this.getActivity(), this.feedbackDialogView).setTitle("提交成功").setNegativeButton("了解", new ProcessCloseClickListener(this));
                // 都置为反灰
                buttonThree.setEnabled(false);
                buttonTwo.setEnabled(false);
                buttonOne.setEnabled(false);
            } else {
                feedbackText.setText("提交出了点问题...\n\n如果您有更多对我们改进的建议\n请到个人中心意见反馈告诉我们吧\n我们会认真采纳您的意见");
                ResultTipDialogBuilder.createWithView(this.getActivity(), this.feedbackDialogView).setTitle("提交失败").setNegativeButton("确定", new ProcessCloseClickListener(this));
                // 都置为反灰
                buttonThree.setEnabled(false);
                buttonTwo.setEnabled(false);
                buttonOne.setEnabled(false);
            }
        }

    }

    @Override
    public final void onDashboard(Dashboard dashboard) {
        // The dashboard argument is not used: every goods notification re-reads the record for the
        // static goodsId and period, so detail, computingInfo, sscData and newSscData must all be
        // non-null by then.
        processData = ModelProvider.getPageModel().getGoodsByKey(GoodsWinnerProcessActivity.goodsId, GoodsWinnerProcessActivity.period);
        String maxRange = processData.detail.auctionMaxNum;
        String oldPeriodName = processData.computingInfo.sscData.period;
        String oldPeriodDate = processData.computingInfo.sscData.result;
        String newPeriodName = processData.computingInfo.newSscData.period;
        String newPeriodDate = processData.computingInfo.newSscData.result;
        String summary = processData.computingInfo.winnersPrice;

        oldLotteryText.setText("第" + oldPeriodName + "期老时时彩 = " + oldPeriodDate + "\n第" + newPeriodName + "期新时时彩 = " + newPeriodDate);
        // The two draw results are joined as strings, not added: an old result "12" and a new one
        // "34" show as "1234".
        lotteryResultText.setText("彩票开奖结果 = " + oldPeriodDate + newPeriodDate);
        maxNumberRangeText.setText("最大猜数字范围 = " + maxRange);
        // Three lines: the joined results, the maximum range, and a fixed "1".
        combinedText.setText(oldPeriodDate + newPeriodDate + "\n" + maxRange + "\n1");
        winningNumberText.setText(summary);
        // The progress overlay stays up from view creation until the first onDashboard.
        statusContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onGoodsList(List list) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lastWinnerMod:
                feedbackText.setText("%是取余数运算\n\n例如  5 % 2 = 1\n例如  7 % 3 = 1\n例如  10 % 4 = 2\n例如  100 % 30 = 10\n例如  1000 % 4999 = 2");
                ResultTipDialogBuilder.createWithView(this.getActivity(), this.feedbackDialogView).setTitle("什么是%运算").setNegativeButton("了解", new ProcessCloseClickListener(this));
                break;
            case R.id.switchFeedbackBtn0:
                // All three buttons send the same request and differ only in the map object, each
                // built around this fragment; the fragment is also passed as the result callback.
                com.melverio.android.Model.api.ModelProvider.getLastWinnerModel().loadGoodsLastFeed(this, new ProcessTypeOneMap(this));
                break;
            case R.id.switchFeedbackBtn1:
                com.melverio.android.Model.api.ModelProvider.getLastWinnerModel().loadGoodsLastFeed(this, new ProcessTypeTwoMap(this));
                break;
            case R.id.switchFeedbackBtn2:
                com.melverio.android.Model.api.ModelProvider.getLastWinnerModel().loadGoodsLastFeed(this, new ProcessTypeThreeMap(this));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.goods_process, container, false);
        // Inflated with the container for layout params but not attached, so it can be handed to
        // the dialog builder later.
        feedbackDialogView = inflater.inflate(R.layout.dialog_common, container, false);
        feedbackText = (TextView) feedbackDialogView.findViewById(R.id.resultText);
        statusContainer = root.findViewById(R.id.progressContainer);
        statusContainer.setBackgroundResource(R.drawable.neo_page_bg);
        oldLotteryText = (TextView) root.findViewById(R.id.oldLottery);
        lotteryResultText = (TextView) root.findViewById(R.id.lotteryResult);
        maxNumberRangeText = (TextView) root.findViewById(R.id.maxNumberRange);
        combinedText = (TextView) root.findViewById(R.id.checkFormula);
        winningNumberText = (TextView) root.findViewById(R.id.winningNumber);
        modHelpContainer = root.findViewById(R.id.lastWinnerMod);
        buttonOne = (CustomButton) root.findViewById(R.id.switchFeedbackBtn0);
        buttonTwo = (CustomButton) root.findViewById(R.id.switchFeedbackBtn1);
        buttonThree = (CustomButton) root.findViewById(R.id.switchFeedbackBtn2);

        // The help area is clickable as a whole; onClick routes it by its lastWinnerMod id.
        modHelpContainer.setOnClickListener(this);
        buttonOne.setOnClickListener(this);
        buttonTwo.setOnClickListener(this);
        buttonThree.setOnClickListener(this);
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Observer registration follows the visibility hint. When visible, it registers and asks
        // for a dashboard refresh, which comes back through onDashboard. When hidden, it
        // unregisters.
        if (this.getUserVisibleHint()) {
            ObserverManager.prepare();
            ObserverManager.register(ObserverKey.OBSERVER_GOODS, this);
            ModelProvider.getPageModel().loadGoodsByKey(GoodsWinnerProcessActivity.goodsId, GoodsWinnerProcessActivity.period);
        } else {
            ObserverManager.prepare();
            ObserverManager.unregister(ObserverKey.OBSERVER_GOODS, this);
        }
    }

    @Override
    public void onDestroy() {
        // A page closed while visible gets no hidden hint, so it unregisters here.
        ObserverManager.unregister(ObserverKey.OBSERVER_GOODS, this);
        super.onDestroy();
    }
}
