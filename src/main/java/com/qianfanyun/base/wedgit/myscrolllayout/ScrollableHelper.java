package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

/** Tells a scrollable layout whether the page it currently holds is scrolled to its top. */
public class ScrollableHelper {
    private ScrollableContainer mCurrent;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        mCurrent = container;
    }

    public boolean isTop() {
        View view = mCurrent == null ? null : mCurrent.getScrollableView();
        // No container or no view counts as the top. Otherwise the page is at its top when it
        // cannot scroll up (-1).
        return view == null || !view.canScrollVertically(-1);
    }
}
