/*
 * Shows a list of common problems from CommonProblemAdapter and, on a tap, opens NewGuideActivity
 * with the tapped record's "flag" value in a "flag" extra.
 */
package com.melverio.android.UI.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melverio.android.R;
import com.melverio.android.UI.Custom.ExListView;
import com.melverio.android.UI.Setting.SubPage.NewGuideActivity;
import com.melverio.android.UI.Setting.adapter.CommonProblemAdapter;

import org.json.JSONObject;

public class CommonProblemFragment extends Fragment implements AdapterView.OnItemClickListener {
	
	private CommonProblemAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_setting_common_problem,
				container, false);

		ExListView problemListView = (ExListView) view
				.findViewById(R.id.loadinglist_content);
		// Pull-to-refresh is off, and no request is made from this fragment.
		problemListView.setPullRefreshEnable(false);
		adapter = new CommonProblemAdapter(getActivity());
		problemListView.setAdapter(adapter);
		problemListView.setOnItemClickListener(this);
		return view;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		// The raw list position indexes the adapter's records directly, with no header offset
		// applied.
		JSONObject record = adapter.getRecord(position);
		Intent newIntent = new Intent(getActivity(),NewGuideActivity.class);
		Bundle bundle = new Bundle();
		// optString returns a default instead of throwing when "flag" is absent, so a record
		// without it still opens the guide.
		bundle.putString("flag",record.optString("flag"));
		newIntent.putExtras(bundle);
		startActivity(newIntent);
	}
}
