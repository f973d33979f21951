package com.qianfanyun.base.wedgit.share;

/** What the action sheet tells its screen; a screen overrides the actions it offers. */
public class ShareActionListener {
    /**
     * Every action has an empty body, so a subclass overrides any subset and the rest are ignored.
     */
    public void onShareLink() {
    }

    public void onRefresh() {
    }

    public void onOnlyAuthorToggled() {
    }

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

    public void onBlacklistAdd() {
    }

    public void onBlacklistRemove() {
    }
}
