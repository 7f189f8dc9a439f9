/*
 * Inflates fragment_setting_test2 and fills its problemView grid with a DemoGridAdapter created
 * from the host activity.
 */
package com.melverio.android.UI.Setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melverio.android.R;
import com.melverio.android.UI.Setting.adapter.DemoGridAdapter;

public class DemoGridFragment extends Fragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_setting_test2,
				container, false);
		GridView gv = (GridView) view.findViewById(R.id.problemView);
		// The fragment is attached during onCreateView, so getActivity returns the host here.
		gv.setAdapter(new DemoGridAdapter(getActivity())); 
		
		return view;
	}
}
