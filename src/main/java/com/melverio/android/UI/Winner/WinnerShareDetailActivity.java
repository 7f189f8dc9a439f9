/*
 * Shows the detail of one share order. onCreate reads the "id" extra, sets up the loading label
 * and an image list, then sends a share-detail request through the order model's client with a
 * ShareDetailCallback. The outcome comes back through onResult, which takes the detail from the
 * order model and splits out its share and seller. The static showDetail copies title, content and
 * pictures into the views.
 */
package com.melverio.android.UI.Winner;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.util.RichTextBuilder;
import com.melverio.android.Model.entity.AuctionDetail;
import com.melverio.android.Model.entity.BidGoods;
import com.melverio.android.Model.entity.GoodsDetail;
import com.melverio.android.Model.manager.OrderManager;
import com.melverio.android.Model.manager.ShareDetailCallback;
import com.melverio.android.Model.request.AppConfig;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.Model.api.ModelProvider;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.UI.Common.BaseActivity;
import com.melverio.android.UI.Custom.NoScrollListView;

public class WinnerShareDetailActivity extends BaseActivity implements ResultCallback {
    /**
     * Read from the intent's "id" extra; if the extra is missing it is null, and the query then
     * contains the text "null".
     */
    private String shareId = null;
    View loadingView = null;
    
    /**
     * response holds the whole detail, shareDetail its share part and seller that share's seller;
     * showDetail checks response and seller.
     */
    AuctionDetail response = null;
    GoodsDetail shareDetail = null;
    BidGoods seller = null;
    
    private NoScrollListView listView;
    TextView titleView;
    TextView amountView;
    
    WinnerImageAdapter detailAdapter;

    // Fills the views with the loaded share detail
    static void showDetail(WinnerShareDetailActivity activity) {
        // Does nothing until an ok result has set both response and seller.
        if (activity.response != null && activity.seller != null) {
            // seller can only be non-null after shareDetail was read in the same try block, so
            // shareDetail is set here.
            activity.titleView.setText(activity.shareDetail.title);
            activity.amountView.setText(activity.shareDetail.content);
            activity.detailAdapter.setItems(activity.shareDetail.sharePics);
        }
    }

	@Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_winner_share_detail);
        setActivityAnimation(R.anim.left_in, R.anim.left_out);
        setBackView(findViewById(R.id.btn_back));
        
        shareId = getIntent().getStringExtra("id");
        loadingView = findViewById(R.id.loading_view);
        TextView loadingText = (TextView) loadingView.findViewById(R.id.loading_text);
        String startColor = getResources().getString(R.color.white);
        RichTextBuilder builder = new RichTextBuilder();
        builder.clear();
        builder.append("正在获取", startColor);
        loadingText.setText(builder.build());
        
        listView = (NoScrollListView) findViewById(R.id.images_list);
        
        titleView = (TextView) findViewById(R.id.title_text);
        amountView = (TextView) findViewById(R.id.your_amount);
        
        detailAdapter = new WinnerImageAdapter(this);
        listView.setAdapter(detailAdapter);

		OrderManager orderModel = ModelProvider.getOrderModel();
		// The id is appended as is: an id of 42 gives a URL ending in
		// /client/ShareOrder/shareDetail?id=42.
		String query = "?id=" + shareId;
		String url = AppConfig.baseUrl + "/client/ShareOrder/shareDetail" + query;
		// The result starts marked "error" under the "ordersharedetail" key and goes to
		// ShareDetailCallback together with the order model and this activity.
		ApiResult pendingResult = new ApiResult("ordersharedetail", "error");
		orderModel.client.send(url, new ShareDetailCallback(orderModel, this, pendingResult), null, 512, 0);
	}
	
	@Override
    public final void onResult(final ApiResult result) {
		if (result.isOk()) {
			// The detail comes from the order model's shareDetail field; an exception in this chain
			// leaves shareDetail or seller null.
			response = ModelProvider.getOrderModel().shareDetail;
			// response is assigned before this try, so it is set even when splitting out share or
			// seller fails.
			try {
			    shareDetail = response.share;
				seller = shareDetail.seller;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// WinnerDetailHideRunnable is posted to run 500 ms later; a failed result posts
			// nothing, hides the loading view and shows a toast.
			loadingView.postDelayed(new WinnerDetailHideRunnable(this), 500);
		} else {
		    loadingView.setVisibility(View.GONE);
		    ToastUtil.show(this, "数据加载失败");
		}
	}
}
