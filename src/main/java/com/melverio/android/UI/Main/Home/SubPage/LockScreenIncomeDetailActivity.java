/*
 * Shows two slide-gain counts, the overall sum and today's sum. onCreate shows a loading view and
 * requests getSlideGain through UserApi with this activity as the callback. onResult hides the
 * loading view, shows the content, and fills both counts.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.Bean.auction.SlideGainInfo;
import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseActivity;

//锁屏收益详情
public class LockScreenIncomeDetailActivity extends BaseActivity implements ResultCallback {
    private TextView firstCountView;
    private TextView secondCountView;
    private View loadingView;
    private View contentView;
    @Override
    public final void onResult(ApiResult result) {
        // Results are matched on the endpoint name and shown only when successful. A failed
        // reply (a network error gives one too) or any other key shows the failure text.
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        // The bean is read as SlideGainInfo only after both the key check and the success check
        // pass.
        if(result.key.equals(Endpoint.getSlideGain.getName()) && ((ApiResponse) result.bean).isSuccess()){
            SlideGainInfo info = (SlideGainInfo) result.bean;
            // Each count gets the suffix 个, so a sum of 12 shows "12个". secondCountView gets the
            // overall sum and firstCountView gets today's.
            secondCountView.setText(info.getSlideGainSum()+"个");
            firstCountView.setText(info.getSlideGainSumToday() + "个");

        }else{
            secondCountView.setText("获取失败");
            firstCountView.setText("获取失败");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_lock_screen_income_layout);
        firstCountView = (TextView) findViewById(R.id.lock_noti_detail_timer);
        secondCountView = (TextView) findViewById(R.id.lock_screen_detail_count);
        loadingView = findViewById(R.id.notice_loading_layout);
        contentView = findViewById(R.id.notice_content_layout);
        // Loading stays visible and content hidden until onResult swaps them, which it does on
        // every reply.
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        setBarBackgrounds(R.drawable.bg_toolbar_home, R.drawable.bg_status_bar_home);
        setBackView(findViewById(R.id.back_btn));

        //请求锁屏收益数据
        UserApi.getInstance().refresh(Endpoint.getSlideGain, null, this);
    }
}
