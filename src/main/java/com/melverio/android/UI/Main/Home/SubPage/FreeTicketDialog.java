package com.melverio.android.UI.Main.Home.SubPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.R;
import com.melverio.android.UI.Common.ButtonDialog;

//免费抢榜机会对话框
public final class FreeTicketDialog extends ButtonDialog implements ResultCallback {
    /**
     * These texts change only when configure takes one of its branches. Each one starts empty, and
     * an empty text hides its view.
     */
    private String title = "";
    private String message = "";
    private String hint = "";
    private String subtitle = "";
    private String buttonText = "";
    /**
     * After configure with isEnd set, this is "receive", "use" or "see".
     * FreeTicketClickListener reads it at click time.
     */
    public String action = "";       //将触发的动作
    public DialogActionListener listener;   //响应事件

    public FreeTicketDialog(Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View contentView = layoutInflater.inflate(R.layout.dialog_free_ticket, null);
        addContentView(contentView);

        animationRes = R.style.DialogAnimFadeDown;
        setSize(0.85, 0.6);
    }

    @Override
    public final void onResult(ApiResult result) {
        // A successful gain schedules the follow-up after 500 ms; a failed one closes the
        // loading dialog and shows the failure tip, as a failed use does.
        if (result.key.equals(Endpoint.gainFreeMoney.getName())) {
            if (((ApiResponse) result.bean).isSuccess()) {
                DelayUtil.runDelayed(new GainSuccessCallback(this), 500);
            } else {
                DelayUtil.runDelayed(new UseTicketCallback(this, (ApiResponse) result.bean), 500);
            }
        } else if (result.key.equals(Endpoint.useBuyFreeGainMoney.getName())) {
            //使用购买的抢榜机会
            ApiResponse data = (ApiResponse) result.bean;
            DelayUtil.runDelayed(new UseTicketCallback(this ,data), 500);
        }
    }


    //响应处理
    public final void setOnActionListener(DialogActionListener listener) {
        this.listener = listener;
    }

    /**
     * Chooses the texts and action from the counts. If all chances are left, the action is
     * receive. If 0 are left, it is use when purchased chances remain and see otherwise. If 1 is
     * left, it shows the last-chance text. Otherwise, 2 of 3 left shows "还剩余 2 次". When isEnd is
     * false, or when left exceeds total, the previous texts and action stay.
     */
    public final void configure(boolean isEnd, int leftTicketNum, int boughtTicketNum, int totalTicketNum) {
        if (isEnd) {
            if (leftTicketNum == totalTicketNum) {
                //今日机会未使用
                this.title = "领取抢榜本金";
                this.message = "";
                this.hint = "点击领取1000铜板本金参与抢榜";
                this.subtitle = "每日共有 " + totalTicketNum + " 次免费机会";
                this.buttonText = "领取";
                this.action = "receive";
            } else if (leftTicketNum < totalTicketNum) {
                // In this branch, boughtTicketNum counts the purchased chances still available, as
                // the hint text shows.
                if (leftTicketNum == 0) {
                    //免费机会用完时
                    if (boughtTicketNum > 0) {
                        //还有购买的机会
                        this.title = "使用抢榜机会";
                        this.message = "今日免费抢榜机会已用完";
                        this.hint = "你当前还剩余 " + boughtTicketNum + " 次购买的抢榜机会";
                        this.subtitle = "是否使用?";
                        this.buttonText = "使用";
                        this.action = "use";
                    } else {
                        //没有
                        this.title = "温馨提示";
                        this.message = "今日 " + totalTicketNum + " 次免费抢榜机会已用完";
                        this.hint = "你还可使用猜豆来购买抢榜机会";
                        this.subtitle = "点击查看";
                        this.buttonText = "查看";
                        this.action = "see";
                    }
                } else if (leftTicketNum == 1) {
                    //达到最后一次
                    this.title = "领取抢榜本金";
                    this.message = "又输光了？";
                    this.hint = "点击领取1000铜板本金继续参与";
                    this.subtitle = "剩余最后一次免费机会";
                    this.buttonText = "领取";
                    this.action = "receive";
                } else {
                    this.title = "领取抢榜本金";
                    this.message = "你已输光了1000铜板";
                    this.hint = "点击再次领取铜板继续参与";
                    this.subtitle = "还剩余 " + leftTicketNum + " 次领取机会";
                    this.buttonText = "领取";
                    this.action = "receive";
                }
            }
        }

        //显示内容
        this.setTitle(this.title);
        // A new listener is attached on each call. It reads action when clicked, not when
        // attached.
        this.setConfirmButton(this.buttonText, new FreeTicketClickListener(this));

        View contentView = this.contentView;
        TextView messageView = (TextView) contentView.findViewById(R.id.dialog_free_ticket_message);
        TextView hintView = (TextView) contentView.findViewById(R.id.dialog_free_ticket_hint);
        TextView subtitleView = (TextView) contentView.findViewById(R.id.dialog_free_ticket_subtitle);

        messageView.setText(this.message);
        hintView.setText(this.hint);
        subtitleView.setText(this.subtitle);
        // An empty text hides the view that shows it, and a text shows it again.
        messageView.setVisibility(this.message.equals("") ? View.GONE : View.VISIBLE);
        hintView.setVisibility(this.hint.equals("") ? View.GONE : View.VISIBLE);
        subtitleView.setVisibility(this.subtitle.equals("") ? View.GONE : View.VISIBLE);
    }

}
