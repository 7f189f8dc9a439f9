/*
 * Shows the income section. showIncome makes it visible and writes two values, each followed by 个:
 * the board info's slide gain sum as today's value, and the current user's credit from UserApi
 * state as the total. Tapping the detail row starts LockScreenIncomeDetailActivity.
 */
package com.melverio.android.UI.Main.Home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.Bean.auction.AuctionBidInfo;
import com.melverio.android.Bean.auction.UserProfile;
import com.melverio.android.Model.api2.UserApi;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.Main.Home.SubPage.LockScreenIncomeDetailActivity;

public final class IncomeView extends BaseView implements View.OnClickListener {
	// -- 变量:控件或动画
	private TextView todayIncomeText;
	private TextView totalIncomeText;
	private View detailView;

	// -- 变量:私有
	private AuctionBidInfo incomeInfo;

	// -- 构造方法
	public IncomeView(Context context) {
		super(context);
		inflateLayout(R.layout.view_main_home_income);
		
		detailView = findViewById(R.id.rl_main_home_income_detail);
		todayIncomeText = ((TextView) findViewById(R.id.tv_main_home_income_today_value));
		totalIncomeText = ((TextView) findViewById(R.id.tv_main_home_income_total_value));
		
		detailView.setOnClickListener(this);
	}
	
	// -- 方法:公共
	
	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the detail row is registered, so it is the only id handled.
		case R.id.rl_main_home_income_detail:
			context.startActivity(new Intent(context, LockScreenIncomeDetailActivity.class));
			break;
		}
	}
	
	public void showIncome(AuctionBidInfo incomeInfo) {
		setVisibility(View.VISIBLE);
		this.incomeInfo = incomeInfo;
		todayIncomeText.setText(incomeInfo.getSlideGainSum() + "个");
		// The total comes from UserApi state rather than the argument, so the user profile must
		// already be loaded when this runs.
		UserProfile userInfo = UserApi.getInstance().state.userInfo;
		totalIncomeText.setText(userInfo.getCredit() + "个");
	}
}
