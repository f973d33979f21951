package com.pelmevex.app85648.wedgit;

import android.content.Context;

import com.qianfanyun.base.wedgit.LoadingView;

/**
 * A LoadingView that pages switch by state: loading, empty, failed (with the error code) or content (hidden).
 */
public class StatusLayout extends LoadingView {

    /**
     * Only the code constructor is declared, so this cannot be inflated from XML.
     */
    public StatusLayout(Context context) {
        super(context);
    }

    public void setLoading(boolean showBack) {
        showLoading(showBack);
    }

    public void setEmpty(boolean showBack) {
        showEmpty(showBack);
    }

    public void showError(int code) {
        showFailed(code);
    }

    /**
     * showContent and hide both dismiss the cover.
     */
    public void showContent() {
        dismissLoadingView();
    }

    public void hide() {
        dismissLoadingView();
    }
}
