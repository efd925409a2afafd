/*
 * Feeds a ViewPager from a list of fragments given up front and returns those same instances by
 * position.
 */
package com.solnenix.videoline.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, with optional page titles.
 */
public class FragAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    /**
     * Optional. When set, it needs a title for every page index, because getPageTitle reads it by
     * position.
     */
    private List<String> titleList;

    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps the fragments it has already added, so this is called once
        // per position and returns the list's instance.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList == null ? null : titleList.get(position);
    }
}
