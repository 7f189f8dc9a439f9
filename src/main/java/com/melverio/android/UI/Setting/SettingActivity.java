/*
 * Hosts the settings menu and a content area. showSetting creates the page's fragment class
 * reflectively and swaps it into the content container. onCreate may open a specific page passed
 * in the "settingEnum" extra, routing it through the menu so the highlighted row matches.
 */
package com.melverio.android.UI.Setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseActivity;

public class SettingActivity extends BaseActivity implements SettingPageListener {

	private MenuFragment menuFragment;
	
	@Override
	public final void showSetting(SettingPage page) {
		Fragment fragment = null;
		
		Class<?> clazz = page.getPageClass();
		try {
			// newInstance needs a public no-argument constructor; if it fails, fragment stays null
			// and the current page remains.
			fragment = (Fragment) clazz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		if (fragment != null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.setting_menu_dynamic_content, fragment);
			// There is no addToBackStack call, so Back leaves the activity instead of stepping
			// through earlier pages.
			transaction.commit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setActivityAnimation(R.anim.setting_enter, R.anim.setting_exit);
		setBackView(findViewById(R.id.title_bar_back_view));
		
		menuFragment = (MenuFragment) getFragmentManager().findFragmentById(R.id.setting_menu_listView);
		if(getIntent().getExtras()==null){
			return;
		}
		Object extra = getIntent().getExtras().get("settingEnum");
		if(extra==null){
			return;
		}
		SettingPage page = (SettingPage)extra;
		menuFragment.showSetting(page);
	}
	
}
