/*
 * Maps each home tab to the screen it opens and hands that screen to the host MainActivity through
 * showFragment. The free and paid tabs both open GoodsMainFragment, differing only in GoodsType,
 * and the share tab opens WinnerFragment. The owning HomeFragment's activity is looked up again on
 * every tap rather than cached, so the host check always reflects the fragment's state at tap
 * time.
 */
package com.melverio.android.UI.Main.Home;

import com.melverio.android.Model.api.GoodsType;
import com.melverio.android.UI.Main.GoodsGuess.GoodsMainFragment;
import com.melverio.android.UI.Main.MainActivity;
import com.melverio.android.UI.Winner.WinnerFragment;

/**
 * Sends each home tab selection to MainActivity, building a new fragment instance every time.
 */
final class HomeTabSwitcher implements HomeTabListener {
	
	// -- 变量:属性
	final HomeFragment fragment;
	
	// -- 构造方法
	HomeTabSwitcher(HomeFragment fragment) {
		// Kept only to reach the host activity when a tab is tapped; nothing from the activity is
		// stored here.
		this.fragment = fragment;
	}
	
	// -- 方法:覆盖
	@Override
	public final void onTabSelected(HomeTab which) {
		// A HomeTab value other than these three matches no branch and the tap does nothing.
		if (which == HomeTab.free_tab) {
			// The activity is null once the fragment is detached and may also be another host. In
			// either case the tap is dropped.
			if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
				((MainActivity) fragment.getActivity()).showFragment(new GoodsMainFragment(GoodsType.free));
			}
		} else if (which == HomeTab.goods_tab) {
			if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
				((MainActivity) fragment.getActivity()).showFragment(new GoodsMainFragment(GoodsType.pay));
			}
		} else if (which == HomeTab.share_tab) { //　中奖晒单
			if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
				((MainActivity) fragment.getActivity()).showFragment(new WinnerFragment());
			}
		}
	}
}
