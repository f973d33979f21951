/*
 * Serves one lazily created activity-list fragment per tab title to a ViewPager and reaches into
 * those fragments' views to test or reset their scroll. Fragments are cached in an array sized
 * once from the titles list. The scroll helpers act only on pages already built and holding a
 * view; otherwise they do nothing or report false.
 */
package com.pelmevex.app85648.fragment.pai.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.pai.PaiActiveFragment;
import com.pelmevex.app85648.wedgit.QfPullRefreshRecycleView;

import java.util.List;

/** The pai page's tabs (titles): page i is the activity list of tab i (PaiActiveFragment). */
public class PaiPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final PaiActiveFragment[] pages;

    public PaiPagerAdapter(FragmentManager fm, List<String> titles) {
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the setUserVisibleHint calls on the page fragments
        // instead of capping their lifecycle at RESUMED.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.titles = titles;
        pages = new PaiActiveFragment[titles.size()];
    }

    @Override
    public Fragment getItem(int position) {
        // Caching the page lets the helpers below find the same instance the pager shows. position
        // must stay below the titles count given at construction, since the array never grows.
        if (pages[position] == null) {
            pages[position] = PaiActiveFragment.newInstance(position);
        }
        return pages[position];
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    private RecyclerView list(int position) {
        // Walks from page to its view, then to the pull-refresh wrapper found by
        // R.id.recyclerView, then to its inner RecyclerView, giving null at the first missing
        // link.
        View view = pages[position] == null ? null : pages[position].getView();
        QfPullRefreshRecycleView pull = view == null ? null : view.findViewById(R.id.recyclerView);
        return pull == null ? null : pull.getRecycleView();
    }

    /** Whether page position's list can still scroll up (is not at its top). */
    public boolean canScrollVertically(int position) {
        RecyclerView list = list(position);
        return list != null && list.canScrollVertically(-1);
    }

    public void backToTop(int position) {
        RecyclerView list = list(position);
        if (list != null) {
            list.scrollToPosition(0);
        }
    }

    public void backToTopAndRefresh(int position) {
        if (pages[position] != null) {
            pages[position].scrollToTopAndRefresh();
        }
    }
}
