/*
 * The range page of the bid dialog: two wheels list the numbers 1 up to the goods' maximum. The
 * getters turn each wheel's position into its number by adding one, so position 0 reads as 1. The
 * wheels exist only after onCreateView, so that must run before the getters are called.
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
import com.view.wheelcity.WheelScrollListener;
import com.view.wheelcity.WheelView;
import com.view.wheelcity.adapters.StringWheelAdapter;
import com.view.wheelcity.adapters.WheelAdapter;

public class SelfDoubleFragment extends BaseFragment implements WheelScrollListener {
	private WheelView wheelView1;
	private WheelView wheelView2;
	
	public final int getFirstValue() {
		return wheelView1.getCurrentItem() + 1;
	}
	
	public final int getSecondValue() {
		return wheelView2.getCurrentItem() + 1;
	}
	
	public SelfDoubleFragment(){
	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		setContentLayout(R.layout.fragment_self_double);
		wheelView1 = (WheelView) findView(R.id.double_wheel_1);
		wheelView2 = (WheelView) findView(R.id.double_wheel_2);
		wheelView1.addScrollListener(this);
		
		// 轮盘数据
		int numCount = getActivity() instanceof OneGoodsDetailActivity ? ((OneGoodsDetailActivity) getActivity()).goodsData.getAuctionMaxNum()
				: GoodsMainFragment.pagerAdapter.getCurrentGoods().getAuctionMaxNum();
		// The count comes from the detail screen's goods, or else from the static
		// GoodsMainFragment.pagerAdapter's current page. Example: 5 gives "1".."5", and 0 gives empty
		// wheels.
		String[] labels = new String[numCount];
		for (int i = 0; i < numCount; i++){
			// Labels start at 1, matching the +1 in the getters; e.g. position 4 shows and returns
			// 5.
			labels[i] = "" + (i + 1);
		}
		// One adapter instance is attached to both wheels below, so both always list the same
		// numbers.
		WheelAdapter adapter = new StringWheelAdapter(getActivity(), labels);
		adapter.textSize = 16;
		
		// 两个轮盘使用同一个 adapter
		wheelView1.setViewAdapter(adapter);
		wheelView2.setViewAdapter(adapter);
		
		return rootView;
	}

	@Override
	public final void onScrollingFinished(int newValue) {
	}
}
