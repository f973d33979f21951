package com.qianfanyun.base.wedgit.myscrolllayout;

/** A page inside a ScrollableLayout that tells whether it can scroll further and hears when it is back at its top. */
public interface ScrollChild {
    /**
     * Same direction sense as View.canScrollVertically: negative asks about scrolling up.
     */
    boolean canScrollVertically(int direction);

    void onScrollTop();
}
