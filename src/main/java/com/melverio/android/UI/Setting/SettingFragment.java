/*
 * Shows a lock screen checkbox that reflects LockScreenManager on creation. On each change, it
 * writes the new state both to LockScreenManager and to the app's saved "checked_lockScreen" flag.
 */
package com.melverio.android.UI.Setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.melverio.android.R;
import com.melverio.android.Model.App.App;
import com.melverio.android.UI.LockScreen.LockScreenManager;

public class SettingFragment extends Fragment implements CompoundButton.OnCheckedChangeListener{
	private CheckBox lockScreenCheckBox;
	private boolean lockScreenEnabled = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.fragment_setting, container, false);
		lockScreenEnabled = LockScreenManager.isLockScreenEnabled();
		lockScreenCheckBox = (CheckBox)root.findViewById(R.id.setting_lock_screen_checkBox);
		lockScreenCheckBox.setOnCheckedChangeListener(this);
		// The listener is attached first, so setChecked fires onCheckedChanged whenever the stored
		// value differs from the layout's initial check state, and that value is saved again.
		lockScreenCheckBox.setChecked(lockScreenEnabled);
		return root;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			LockScreenManager.setLockScreenEnabled(true);
			lockScreenEnabled=true;
		}else{
			LockScreenManager.setLockScreenEnabled(false);
			lockScreenEnabled=false;
		}
		App.getInstance().saveBoolean("checked_lockScreen", lockScreenEnabled);
	}
}
