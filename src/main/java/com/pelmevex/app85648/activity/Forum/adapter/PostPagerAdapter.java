/*
 * Supplies a ViewPager with fragments taken by position from a list. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches the resumed state; the
 * others stay started.
 */
package com.pelmevex.app85648.activity.Forum.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pages of a post screen's pager, one fragment each. */
public class PostPagerAdapter extends FragmentPagerAdapter {
    /**
     * getItem indexes into this list, so every position asked for must be below its size.
     */
    private final List<Fragment> pages = new ArrayList<>();

    public PostPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
