/*
 * Fragment that lists the prizes for each rank. When its view is created, it inflates a list
 * layout, fetches the reward configs from the ActivityConfig singleton and binds them to a
 * FreeRankAdapter. The list is fetched again each time onCreateView runs.
 */
package com.melverio.android.UI.Free;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melverio.android.Bean.auction.ActivityConfig;
import com.melverio.android.R;

import java.util.ArrayList;

// 各名次奖励列表
public class FreeRewardsFragment extends Fragment {
	private ListView listView;
	private FreeRankAdapter adapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.detail_list, container, false);
		listView = (ListView) view.findViewById(R.id.list);
		ArrayList list = ActivityConfig.getInstance().getRewardConfigs();
		adapter = new FreeRankAdapter(getActivity(), list);
		listView.setAdapter(adapter);
		return view;
	}
}
