/*
 * Builds one ForumPlateListFragment per tab, each given the plate id, the tab's id, its index, the
 * type id and the sort id. Pages are remembered as the pager attaches them, so refreshPage can
 * reach a live page by index.
 */
package com.pelmevex.app85648.fragment.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelmevex.app85648.fragment.forum.ForumPlateListFragment;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

/** The forum plate's pager: one thread list per tab the server gave, titled with the tab's name. */
public class ForumPlatePagerAdapter extends FragmentPagerAdapter {
    private final String mFid;
    private final int mTypeId;
    private final int mSortId;
    private final List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> mTabs;
    private final SparseArray<ForumPlateListFragment> mPages = new SparseArray<>();

    public ForumPlatePagerAdapter(FragmentManager fm, String fid, int typeId, List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs, int sortId) {
        // Only the visible page is resumed; the others are held at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFid = fid;
        mTypeId = typeId;
        mTabs = tabs;
        mSortId = sortId;
    }

    @Override
    public Fragment getItem(int position) {
        return ForumPlateListFragment.newInstance(mFid, mTabs.get(position).getTab_id(), position, mTypeId, mSortId);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment it already holds under the pager's tag instead of
        // calling getItem, so recording the page here also catches pages the manager restored.
        ForumPlateListFragment page = (ForumPlateListFragment) super.instantiateItem(container, position);
        mPages.put(position, page);
        return page;
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position).getTab_name();
    }

    /** Reloads the list on the given page from its first page. */
    public void refreshPage(int position) {
        // A page the pager has not attached yet is absent, and the call does nothing.
        ForumPlateListFragment page = mPages.get(position);
        if (page != null) {
            page.reload();
        }
    }
}
