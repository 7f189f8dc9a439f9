/*
 * Builds one notice row. The title is numbered from index + 1, so index 0 shows as 1、 followed by
 * the title. Tapping anywhere on the row opens NoticeDetailActivity with the notice id in the id
 * extra.
 */
package com.melverio.android.UI.Main.Home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.TitleInfo;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.Main.Home.SubPage.NoticeDetailActivity;

final class NoticeItemView extends BaseView implements View.OnClickListener {

	// -- 变量:私有
	private TitleInfo notice;
	final NoticeListView noticeList;

	// -- 构造方法
	public NoticeItemView(NoticeListView listView, Context context, int index, TitleInfo notice) {
		super(context);
		this.noticeList = listView;
		this.notice = notice;
		inflateLayout(R.layout.view_main_home_notice_item);
		
		TextView titleText = (TextView) findViewById(R.id.tv_main_home_notice_item_title);
		// 一、二等标号
		titleText.setText((index + 1) + "、" + notice.getTitle());
		// The listener is on the root view, so the whole row is tappable, not just the title.
		view.setOnClickListener(this);
	}
	
	// -- 方法:公共
	
	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, NoticeDetailActivity.class);
		intent.putExtra("id", notice.getId());
		context.startActivity(intent);
	}
}
