/*
 * Pairs each page fragment with the tab at the same index. The fragment list sets the page count,
 * so the tab list needs at least as many entries or getPageTitle goes out of range.
 */
package com.pelmevex.app85648.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.qianfanyun.base.entity.my.CompanyActivityEntity;

import java.util.List;

/** The tabs of a user's home page: one page a fragment, titled by its tab. */
public class CompanyActivityPagerAdapter extends FragmentPagerAdapter {
    private final List<CompanyActivityEntity.ExtItemEntity.TabsBean> mTabs;
    private final List<Fragment> mFragments;

    public CompanyActivityPagerAdapter(FragmentManager fm, List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs, List<Fragment> fragments) {
        // With this legacy behaviour, visibility is reported to the fragments through
        // setUserVisibleHint rather than by capping their lifecycle.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mTabs = tabs;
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
        return mTabs.get(position).getName();
    }
}
