/*
 * Gives a ViewPager one GuessPagerFragment per item. Each fragment is created on first request and
 * cached by position, so later getItem calls for that position return the same instance. A page
 * gets a guess text from the provider unless it is a preview or no provider is set, in which case
 * the text is empty.
 */
package com.melverio.android.UI.Goods;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.melverio.android.Model.guess.GuessProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuessFragmentPagerAdapter extends FragmentPagerAdapter {
	private List items = null;
	private Map fragmentCache = null;
	private boolean isFree = false;
	private boolean isPreview = false;
	
	private GuessProvider guessProvider = null;

	protected GuessFragmentPagerAdapter() {
		super(null);
	}
	
	@Override
	public int getCount() {
		// A null item list counts as zero pages, so getItem is never asked for a position.
		if(items == null) return 0;
		return items.size();
	}
	
	@Override
	public Fragment getItem(int position) {
		if(fragmentCache == null) {
			// The cache is created lazily on the first getItem and is keyed by the boxed position.
			fragmentCache = new HashMap();
		}
		
		// 已创建的页面直接复用
		Fragment fragment = (Fragment) fragmentCache.get(position);
        if (fragment == null) {
        	Object item = items.get(position);
        	String url = "";
        	if(!isPreview && guessProvider != null) {
        		url = guessProvider.pageText(position);
        	}
        	
        	fragment = new GuessPagerFragment(isFree, isPreview, item, url);
            fragmentCache.put(position, fragment);
        }
        return fragment;
	}
	
	@Override
	public int getItemPosition(Object object) {
	    // Returning POSITION_NONE makes notifyDataSetChanged drop every page and add it again.
	    return POSITION_NONE;
	}
}
