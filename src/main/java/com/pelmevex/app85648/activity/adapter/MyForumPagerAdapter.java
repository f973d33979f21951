/*
 * Serves two page kinds. Position 0 is the published-threads fragment and any other position the
 * replied-threads fragment. Page count and titles come from the titles array.
 */
package com.pelmevex.app85648.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app85648.activity.My.myforums.MyPublishForumListFragment;
import com.pelmevex.app85648.activity.My.myforums.MyReplyForumListFragment;

/** The two pages of "my threads": the threads I published, then the ones I replied to. */
public class MyForumPagerAdapter extends FragmentPagerAdapter {
    private final String[] mTitles;

    public MyForumPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built whenever getItem is called. FragmentPagerAdapter asks only when
        // the manager holds no fragment for that position yet.
        return position == 0 ? new MyPublishForumListFragment() : new MyReplyForumListFragment();
    }

    @Override
    public int getCount() {
        // Titles beyond two would all show the replied-threads page.
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
