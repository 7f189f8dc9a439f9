/*
 * Shows a bottom dialog with two swipeable pages for picking guess numbers: a range page with two
 * wheels and a single page with one wheel. onCreateView builds the pager from both page fragments
 * and keeps references to them. When the bid button is pressed, onClick reads from whichever page
 * is showing, checks the range and writes the pair into the shared GuessType.GT_Self before
 * handing it to the callback. onResume sizes and places the window each time the dialog resumes.
 */
package com.melverio.android.UI.Main.GoodsGuess.SubPage;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melverio.android.R;
import com.melverio.android.Model.api.GuessType;
import com.melverio.android.Model.util.ToastUtil;
import com.melverio.android.UI.Common.CategoryTabStrip;
import com.melverio.android.UI.Common.CustomButton;
import com.melverio.android.UI.Main.GoodsGuess.GoodsTypeListener;
import com.melverio.android.UI.Winner.MyFragmentPagerAdapter;

import java.util.ArrayList;

public class BidPopupMenu extends DialogFragment implements View.OnClickListener {
	
	/**
	 * Receives GT_Self after a valid bid press; when null, the values are still written into
	 * GT_Self but no one is notified.
	 */
	private GoodsTypeListener callback;
	
	// 批量自选 page 的引用
	private SelfDoubleFragment doubleFragment;
	
	// 单个自选 page 的引用
	private SelfSingleFragment singleFragment;
	
	/**
	 * Its current item decides which page fragment onClick reads from.
	 */
	private ViewPager pager;
	
	public final void setCallback(GoodsTypeListener callback) {
		this.callback = callback;
	}

	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.button_bid) {
			int first = 0;
			int second = 0;
			// Page 0 is the range page and page 1 the single page, matching the order the
			// fragments are added in onCreateView; reordering that list would swap the sources
			// read here.
			if (pager.getCurrentItem() == 0) {
				// 批量自选
				first = doubleFragment.getFirstValue();
				second = doubleFragment.getSecondValue();
			} else if(pager.getCurrentItem() == 1) {
				// 单个自选
				first = singleFragment.getValue();
				// Both ends come from the same wheel, so first equals second and the range check
				// below always passes on this page.
				second = singleFragment.getValue();
			}
			// Example: range wheels showing 7 and 3 give first 7 > second 3, so only the toast
			// appears and no callback fires.
			if(first > second) {
				ToastUtil.show(getActivity(), "后面的数字必须大于前面的数字");
			} else {
				// The pair is stored on the shared GT_Self object before the callback, so the
				// listener reads the new values from it.
				GuessType.GT_Self.tag = first; // 记录
				GuessType.GT_Self.defaultIndex = second;
				if (callback != null) {
					callback.onTypeSelected(GuessType.GT_Self);
				}
			}
			
			
		} 
		
	}
	
	
	
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new Dialog(getActivity(), R.style.bidMenuDialog);
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_goods_bidmenu, container);
		
		CategoryTabStrip tabStrip = (CategoryTabStrip) layout.findViewById(R.id.frag_goods_pagerStrip);
		CustomButton bidBtn = (CustomButton) layout.findViewById(R.id.button_bid);
		
		pager = (ViewPager) layout.findViewById(R.id.frag_goods_viewpager);
		

		
		// 准备 pager 的 adapter
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		doubleFragment = new SelfDoubleFragment();
		singleFragment = new SelfSingleFragment();
		fragments.add(doubleFragment);
		fragments.add(singleFragment);
		
		// 标签
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("批量自选");
		titles.add("单个自选");
		
		// Uses the child fragment manager because the pages are nested inside this dialog
		// fragment.
		MyFragmentPagerAdapter pagerAdapter
		= new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(0);
		// Keeps both pages created, so onClick can read either fragment's wheels after a swipe.
		pager.setOffscreenPageLimit(2);
		
		tabStrip.setViewPager(pager);
		bidBtn.setOnClickListener(this);
		return layout;
		
	}

	
	// 宽度占满屏幕, 高度为屏幕的三分之一, 置于底部
	@Override
	public void onResume() {
		super.onResume();
		WindowManager winMgr = getDialog().getWindow().getWindowManager();
		DisplayMetrics metrics = new DisplayMetrics();
		winMgr.getDefaultDisplay().getMetrics(metrics);

		Window dialogWindow = getDialog().getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setWindowAnimations(R.style.bidMenuAnimation);
		lp.width = metrics.widthPixels;
		// Example: a 1920-pixel-tall display gives a 640-pixel dialog; with BOTTOM gravity, y
		// lifts it 200 pixels above the bottom edge, and a dimAmount of 0 leaves the screen behind
		// undimmed.
		lp.height = metrics.heightPixels / 3;
		lp.y = 200;
		lp.dimAmount = 0.0f;
		lp.gravity = Gravity.BOTTOM;

		dialogWindow.setAttributes(lp);
	}
}
