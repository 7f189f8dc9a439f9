/*
 * Shows the home notice list. The constructor requests the notice endpoint through CommonApi with
 * this view as callback. onResult then turns each returned TitleInfo into a numbered
 * NoticeItemView row.
 */
package com.melverio.android.UI.Main.Home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.ItemListBean;
import com.melverio.android.Bean.auction.TitleInfo;
import com.melverio.android.Bean.data.base.ApiResponse;
import com.melverio.android.Model.api.Endpoint;
import com.melverio.android.Model.api2.CommonApi;
import com.melverio.android.Model.request.ApiResult;
import com.melverio.android.Model.request.ResultCallback;
import com.melverio.android.UI.Common.BaseView;

import java.util.ArrayList;

public final class NoticeListView extends BaseView implements ResultCallback {

	// -- 变量:控件或动画
	private LinearLayout noticeContainer; //公告
	
	// -- 构造方法
	public NoticeListView(Context context) {
		super(context);
		inflateLayout(R.layout.view_main_home_notice);
		noticeContainer = (LinearLayout) findViewById(R.id.ll_main_home_notice_container);
		
		// Sent from the constructor, so notices refresh only when a new view is built.
		CommonApi.getInstance().request(Endpoint.notice, null, this);
	}
	
	/**
	 * @see com.melverio.android.Model.request.ResultCallback#onResult(com.melverio.android.Model.request.ApiResult)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void onResult(ApiResult result) {
		// Only an ok result for the notice key is handled. Anything else leaves the view as it
		// was, which stays hidden if HomeFragment had hidden it.
		if (result.isOk()) {
			if (result.key.equals(Endpoint.notice.getName())) {
				
				ApiResponse response = (ApiResponse) result.bean;
				ArrayList<TitleInfo> notices = ((ItemListBean) response).getItems();
				if (notices.size() > 0) {
					setVisibility(View.VISIBLE);
					// Old rows are removed first, so a second result replaces the list instead of
					// appending to it.
					noticeContainer.removeAllViews();
					for (int i = 0; i < notices.size(); i++) {
						NoticeItemView item = new NoticeItemView(this, context, i, notices.get(i));
						noticeContainer.addView(item.view);
					}
				} else {
					// An empty list hides the whole section.
					setVisibility(View.GONE);
				}
			}
		}
	}
}
