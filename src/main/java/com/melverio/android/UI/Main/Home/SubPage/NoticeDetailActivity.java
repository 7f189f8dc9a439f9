/*
 * Shows one notice. onCreate reads the notice id from the intent extra "id", shows a loading view,
 * and requests noticeDetail through CommonApi. A successful ContentInfo reply is passed 300 ms
 * later to NoticeContentCallback, together with this activity.
 */
package com.melverio.android.UI.Main.Home.SubPage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.Bean.auction.ContentInfo;
import com.melverio.android.Bean.util.DelayUtil;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.CommonApi;
import com.melverio.android.Model.api2.NoticeIdParams;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseActivity;

//消息详情页
public class NoticeDetailActivity extends BaseActivity implements ResultCallback{
    /**
     * These views are package-visible, so code in this package that holds the activity can reach
     * them.
     */
    TextView titleView;
    TextView timeView;
    TextView bodyView;
    View loadingView;
    View contentView;
    @Override
    public final void onResult(ApiResult result) {
        // A failed request or an unsuccessful reply does nothing here, so the loading view stays
        // up.
        if(result.isOk()) {

            ContentInfo info = (ContentInfo) result.bean;
            if(info.isSuccess()) {
                DelayUtil.runDelayed(new NoticeContentCallback(this, info), 300);

            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notice_detail);
        titleView = (TextView) findViewById(R.id.noti_content_title);
        timeView = (TextView) findViewById(R.id.noti_content_time);
        bodyView = (TextView) findViewById(R.id.noti_content_body);
        loadingView = findViewById(R.id.notice_loading_layout);
        contentView = findViewById(R.id.notice_content_layout);
        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        setBarBackgrounds(R.drawable.bg_toolbar_home, R.drawable.bg_status_bar_home);
        setBackView(findViewById(R.id.back_btn));
        // getExtras() must not be null. If the "id" key is missing, getInt returns its default of
        // 0.
        int announceId = getIntent().getExtras().getInt("id");
        CommonApi commonApi = CommonApi.getInstance();
        // The request goes through CommonApi with this activity as the callback, so onResult
        // receives the response.
        commonApi.request(Endpoint.noticeDetail, new NoticeIdParams(commonApi, announceId), this);
    }
}
