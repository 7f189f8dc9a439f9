/*
 * Shows the settings entry row; tapping it opens SettingActivity with the settingEnum extra set to
 * UserInfoFragment.
 */
package com.melverio.android.UI.Main.Home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseView;
import com.melverio.android.UI.Setting.SettingActivity;
import com.melverio.android.UI.Setting.SettingPage;

public final class SettingEntryView extends BaseView implements View.OnClickListener {

	// -- 变量:控件或动画
	private View entryView; //设置的入口
	private TextView countText;
	
	// -- 构造方法
	public SettingEntryView(Context context) {
		super(context);
		inflateLayout(R.layout.view_main_home_setting);
		
		entryView = findViewById(R.id.btn_main_home_entry);
		countText = (TextView) findViewById(R.id.tv_entry_notice_count);
		
		entryView.setOnClickListener(this);
		// The count badge starts as 0 and hidden, and nothing in this class changes it afterward.
		countText.setText("0");
		countText.setVisibility(View.GONE);
	}
	
	// -- 方法:公共
	
	/**
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the entry button is registered, so no other id arrives here.
		case R.id.btn_main_home_entry:
			Intent intent = new Intent(context, SettingActivity.class);
			intent.putExtra("settingEnum", SettingPage.UserInfoFragment);
			context.startActivity(intent);
			break;
		}
	}
}
