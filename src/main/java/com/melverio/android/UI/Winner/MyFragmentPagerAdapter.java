/*
 * Pager adapter backed by a caller-supplied list of fragments and an optional list of page titles.
 * The ViewPager asks it for the page count, the fragment and the title at each position.
 */
package com.melverio.android.UI.Winner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List fragments = null;
    private List titles = null;
    public MyFragmentPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public MyFragmentPagerAdapter(FragmentManager fm, List fragments, List titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return (fragments == null ? 0 : fragments.size());
    }

    @Override
    public Fragment getItem(int position) {
        // Entries are cast to Fragment, so the list may hold only Fragment instances.
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a titles list every title is null; with one, it needs an entry for every
        // fragment position or get throws.
        return titles == null ? null : (CharSequence) titles.get(position);
    }

}
