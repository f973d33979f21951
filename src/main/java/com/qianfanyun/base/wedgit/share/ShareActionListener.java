package com.qianfanyun.base.wedgit.share;

/** What a post's action sheet tells its screen; each screen overrides the actions it offers. */
public abstract class ShareActionListener {

    public void onShareLink() {
    }

    public void onRefresh() {
    }

    public void onOnlyAuthorToggled() {
    }

    /** index: 1 collected, 0 not. */
    public void onCollectChanged(int index) {
    }

    public void onSortChanged(int index) {
    }

    public void onJumpPage() {
    }

    public void onFilterChanged(int index) {
    }

    public void onPostDeleted() {
    }
}
