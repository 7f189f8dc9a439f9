/*
 * Left-hand menu for the settings screen. It lists SettingPage titles, highlights the chosen row,
 * and asks the host activity to show the matching page. Taps and the initial page go through
 * selectItem, while showSetting handles a page chosen in code, mapping it back to a row with
 * indexOf.
 */
package com.melverio.android.UI.Setting;

import android.app.Activity;
import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melverio.android.R;
import com.melverio.android.UI.Setting.adapter.MenuAdapter;

/**
 * 左侧导航
 */
public class MenuFragment extends ListFragment {

	private SettingPageListener listener;
	private MenuAdapter adapter;

	private void selectItem(int position) {
		if (listener != null) {
			SettingPage page = SettingPage.forPosition(position);
			listener.showSetting(page);
		}
		adapter.setSelectedPosition(position);
	}
	

	public final void showSetting(SettingPage page) {
		if (listener != null) {
			listener.showSetting(page);
		}
		adapter.setSelectedPosition(page.indexOf());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must implement SettingPageListener, or this cast throws.
		listener = (SettingPageListener) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new MenuAdapter(getActivity(),SettingPage.getTitles());
		setListAdapter(adapter);
		// onAttach has already run, so the listener is set and page 0 is shown as soon as the menu
		// is created.
		selectItem(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_setting_menu, container,false);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onListItemClick(ListView listView, View itemView, int position, long id) {
		super.onListItemClick(listView, itemView, position, id);
		selectItem(position);
	}

}
