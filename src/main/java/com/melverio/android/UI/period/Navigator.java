/*
 * Static helpers that open the app's screens. Each builds an explicit Intent for one target
 * activity, packs the caller's arguments as extras under fixed keys and starts it from the given
 * Context. The receiving activities must read the same key strings ("id", "num", "goodsItem",
 * "upgrade", "flag", "settingEnum", "isFree", "period", "tag"). showRaceStatusDialog instead
 * builds a dialog through ResultTipDialogBuilder and fills its status and time text from
 * ActivityConfig's begin and end times.
 */
package com.melverio.android.UI.period;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.ActivityConfig;
import com.melverio.android.Bean.auction.GoodsItem;
import com.melverio.android.Model.entity.UpdateInfo;
import com.melverio.android.UI.Common.ResultTipDialogBuilder;
import com.melverio.android.UI.Free.FreeBuyActivity;
import com.melverio.android.UI.Free.FreeDetailActivity;
import com.melverio.android.UI.Goods.GoodsWinnerProcessActivity;
import com.melverio.android.UI.GoodsDeatil.GoodsDetailActivity;
import com.melverio.android.UI.Main.GoodsGuess.OneGoodsDetailActivity;
import com.melverio.android.UI.Main.Home.SubPage.BidRecordActivity;
import com.melverio.android.UI.Setting.SettingActivity;
import com.melverio.android.UI.Setting.SubPage.NewGuideActivity;
import com.melverio.android.UI.Setting.SubPage.UpgradeActivity;
import com.melverio.android.UI.Setting.SubPage.GuessMethod;
import com.melverio.android.UI.Setting.SettingPage;

import java.util.Calendar;

/**
 * 跳转帮助类
 *
 */
public final class Navigator {

    /**
     * 打开免费夺宝的详细
     */
    public static final void openFreeDetail(Context context) {
        Intent i = new Intent(context, FreeDetailActivity.class);
        context.startActivity(i);
    }

    /**
     * Passes the same "id" and "num" extras as openGoodsDetail, but records no tracking event and
     * sends no goods item.
     */
    public static void openOneGoodsDetail(Context context, int id, int num) {
        Intent i = new Intent(context, OneGoodsDetailActivity.class);
        i.putExtra("id", id);
        i.putExtra("num", num);
        context.startActivity(i);
    }

    /**
     * 打开商品详细
     */
    public static final void openGoodsDetail(Context context, int id, int num, GoodsItem goodsItem) {
        // Records the entry event before navigating. StatsTracker adds "_new" to the event id on
        // first launch.
        StatsTracker.trackEventForVersion("goodsdetail_enter");

        Intent i = new Intent(context, GoodsDetailActivity.class);
        i.putExtra("id", id);
        i.putExtra("num", num);

        // The goods item goes in through a separate Bundle, which putExtras merges with the id and
        // num extras already set.
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsItem", goodsItem);
        i.putExtras(bundle);

        context.startActivity(i);
    }


    /**
     * 打开升级页面
     */
    public static final void openUpgrade(Context context, UpdateInfo info) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("upgrade", info);

        Intent i = new Intent(context, UpgradeActivity.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    /**
     * 打开新手指南
     */
    public static void openNewGuide(Context context, GuessMethod flag) {
        Intent i = new Intent(context, NewGuideActivity.class);
        Bundle b = new Bundle();
        // The flag is sent as its toString() text, so the receiver must parse that string back. A
        // null flag throws NullPointerException here, before any activity starts.
        b.putString("flag", flag.toString());
        i.putExtras(b);
        context.startActivity(i);
    }

    /**
     * 打开设定
     */
    public static final void openSettings(Context context, SettingPage page) {
        Intent i = new Intent(context, SettingActivity.class);
        // Stored under "settingEnum", which SettingActivity must read with the getter that matches
        // the type of the extra.
        i.putExtra("settingEnum", page);

        context.startActivity(i);
    }


    /**
     * 打开出价记录
     */
    public static final void openBidRecords(Context context, String isFree) {
        Intent i = new Intent(context, BidRecordActivity.class);
        // isFree is sent as a String, not a boolean, so the receiver must use getStringExtra.
        i.putExtra("isFree", isFree);
        context.startActivity(i);
    }

    /**
     * 确认操作
     *
     * @param id      中奖品id
     * @param period  期数
     * @param op      操作
     */
    public static final void openWinnerProcess(Context context, String id, String period, int op) {
        Intent i = new Intent(context, GoodsWinnerProcessActivity.class);
        i.putExtra("id", id);
        i.putExtra("period", period);
        // The operation code is stored under the key "tag", not "op".
        i.putExtra("tag", op);
        context.startActivity(i);
    }

    /**
     * 打开免费参与页面
     */
    public static final void openFreeBuy(Context context) {
        Intent i = new Intent(context, FreeBuyActivity.class);
        context.startActivity(i);
    }

    /**
     * 显示活动状态信息
     */
    public static final void showRaceStatusDialog(Context context) {
        // Call order matters: contentView is read from a static field only after createWithLayout
        // runs, and the lookups below expect the views of content_race_dialog.
        ResultTipDialogBuilder.createWithLayout(context, R.layout.content_race_dialog)
                .setTitle("温馨提示").setNegativeButton("知道了", new DismissClickListener());
        View contentView = ResultTipDialogBuilder.contentView;

        TextView statusTextView = (TextView) contentView.findViewById(R.id.tv_status);
        TextView timeTextView = (TextView) contentView.findViewById(R.id.tv_time);

        Calendar beginCalendar = ActivityConfig.getInstance().getBeginTime();
        Calendar endCalendar = ActivityConfig.getInstance().getEndTime();
        Calendar now = Calendar.getInstance();

        // The checks below compare these results with exactly 1 and -1 to classify now against the
        // configured window.
        int dBegin = beginCalendar.compareTo(now);
        int dEnd = endCalendar.compareTo(now);

        // The begin time is still ahead, so the race has not started. Example: begin 10:00, end
        // 12:00, now 09:30 gives dBegin 1.
        if (dBegin == 1) {
            statusTextView.setText("抢榜还未开始");
        } else if (dBegin == -1 && dEnd == -1) {
            statusTextView.setText("今日抢榜已结束");
        } else {
            // Every other case counts as running, including now exactly equal to begin or end.
            // Example: now 11:00 gives dBegin -1 and dEnd 1.
            statusTextView.setText("抢榜正在进行中");
        }

        // Only the hour fields are shown and the minutes are fixed as ":00", so a begin of 10:30
        // still reads as 10:00.
        timeTextView.setText("时间为 " + beginCalendar.get(Calendar.HOUR_OF_DAY)
                + ":00 至 " + endCalendar.get(Calendar.HOUR_OF_DAY) + ":00 点");
    }

}
