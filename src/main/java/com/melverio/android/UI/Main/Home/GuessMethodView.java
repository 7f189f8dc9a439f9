/*
 * Shows the two guessing-method buttons on the home screen and opens the guide for the tapped one
 * through Navigator.openNewGuide. The free button passes free_guess_method and the cash button
 * passes cash_guess_method. The view registers itself as the click listener for both buttons in
 * its constructor.
 */
package com.melverio.android.UI.Main.Home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.Setting.SubPage.GuessMethod;
import com.melverio.android.UI.period.Navigator;

/**
 * 免费抢榜 和 抵现抢榜.
 * 
 */
public final class GuessMethodView extends BaseView implements View.OnClickListener {

	// -- 变量:控件或动画
	private TextView freeGuessButton;    // 免费抢榜 说明
	private TextView cashGuessButton;    // 抵现抢榜 说明
	
	// -- 构造方法
	public GuessMethodView(Context context) {
		super(context);
		inflateLayout(R.layout.view_main_home_method);
		
		freeGuessButton = (TextView) findViewById(R.id.btn_main_home_method_free);
		cashGuessButton = (TextView) findViewById(R.id.btn_main_home_method_cash);
		
		freeGuessButton.setOnClickListener(this);
		cashGuessButton.setOnClickListener(this);
	}
	
	// -- 方法:公共
	
	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Ids other than the two buttons fall through with no action.
		switch (v.getId()) {
		case R.id.btn_main_home_method_free:
			Navigator.openNewGuide(context, GuessMethod.free_guess_method);
			break;
		
		case R.id.btn_main_home_method_cash:
			Navigator.openNewGuide(context, GuessMethod.cash_guess_method);
			break;
		}
	}
}
