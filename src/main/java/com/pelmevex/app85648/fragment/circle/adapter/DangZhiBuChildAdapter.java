/*
 * Pager adapter that serves fragments and titles by position from two parallel lists. getCount
 * follows fragments only, so titles must hold at least as many entries.
 */
package com.pelmevex.app85648.fragment.circle.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qianfanyun.base.BaseFragment;

import java.util.List;

public class DangZhiBuChildAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are held by reference; after changing them, the pager must be told through
     * notifyDataSetChanged.
     */
    public List<BaseFragment> fragments;
    public List<String> titles;

    public DangZhiBuChildAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
