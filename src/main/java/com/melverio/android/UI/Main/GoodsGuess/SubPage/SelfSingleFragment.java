/*
 * The single-number page of the bid dialog: one wheel lists 1 up to the goods' maximum with five
 * rows visible, and getValue returns the wheel position plus one. The dialog uses this one value
 * as both ends of the range.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melverio.android.R;
import com.melverio.android.UI.Common.BaseFragment;
import com.melverio.android.UI.Main.GoodsGuess.GoodsMainFragment;
import com.melverio.android.UI.Main.GoodsGuess.OneGoodsDetailActivity;
import com.view.wheelcity.WheelView;
import com.view.wheelcity.adapters.StringWheelAdapter;
import com.view.wheelcity.adapters.WheelAdapter;

public class SelfSingleFragment extends BaseFragment {
	private WheelView wheelView;
	
	public final int getValue() {
		// Example: position 3 returns 4, the label shown at that position.
		return wheelView.getCurrentItem() + 1;
	}
	
	
	public SelfSingleFragment(){
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		setContentLayout(R.layout.fragment_self_single);
		wheelView = (WheelView) findView(R.id.single_wheel);
		
		// 轮盘数据
		int numCount = getActivity() instanceof OneGoodsDetailActivity ? ((OneGoodsDetailActivity) getActivity()).goodsData.getAuctionMaxNum()
				: GoodsMainFragment.pagerAdapter.getCurrentGoods().getAuctionMaxNum();
		// Uses the same source as the range page, so both pages offer the same numbers.
		// Example: 10 gives "1".."10".
		String[] labels = new String[numCount];
		// Label i holds i + 1, so a wheel position maps directly to its number.
		for (int i = 0; i < numCount; i++){
			labels[i] = "" + (i + 1);
		}
		WheelAdapter adapter = new StringWheelAdapter(getActivity(), labels);
		wheelView.setViewAdapter(adapter);
		wheelView.setVisibleItems(5);
		adapter.textSize = 16;
		
		return rootView;
	}
}
