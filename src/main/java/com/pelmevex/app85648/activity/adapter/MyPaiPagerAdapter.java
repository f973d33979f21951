/*
 * Builds one MyPaiListFragment per title and passes it its title and its position as "type".
 * Titles also label the tabs, so their count decides how many pages exist.
 */
package com.pelmevex.app85648.activity.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app85648.fragment.pai.MyPaiListFragment;

/** The tabs of my pai: the user's own posts (0) and the posts they replied to (1), titled by the given titles. */
public class MyPaiPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public MyPaiPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment reads its mode from these arguments. For example, the second title gets
        // type 1, the replied posts.
        Bundle args = new Bundle();
        args.putString("title", titles[position]);
        args.putInt("type", position);
        MyPaiListFragment fragment = new MyPaiListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // A third title would produce type 2, which the described modes do not cover.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
