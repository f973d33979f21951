/*
 * Backs the drafts screen's view pager with a fragment list supplied by the caller, titling each
 * page by position from a fixed three-entry array.
 */
package com.pelmevex.app85648.activity.My.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The drafts screen's tabs: waiting drafts, publishes under way, failed publishes. */
public class MyDraftPagerAdapter extends FragmentPagerAdapter {
    /**
     * Titles are looked up by position, so the fragment list needs at most three entries, in this
     * order.
     */
    private static final String[] TITLES = {"待发布", "发布中", "发布失败"};
    private final List<Fragment> mFragments;

    public MyDraftPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself, so getCount follows that list's size.
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
