package com.qianfanyun.base.wedgit.myscrolllayout;

/** Tells a ScrollableLayout whether the page under its header can still scroll in a direction (negative: up). */
public interface CanScrollVerticallyDelegate {
    /**
     * Same sense as View.canScrollVertically: false for -1 lets the header come back down.
     */
    boolean canScrollVertically(int direction);
}
