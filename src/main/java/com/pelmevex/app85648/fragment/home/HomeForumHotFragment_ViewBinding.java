/*
 * Connects HomeForumHotFragment's recyclerView and swipeRefreshLayout fields to views found in the
 * inflated layout, and clears them again on unbind.
 */
package com.pelmevex.app85648.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class HomeForumHotFragment_ViewBinding implements Unbinder {
    public HomeForumHotFragment target;

    @UiThread
    public HomeForumHotFragment_ViewBinding(HomeForumHotFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is cleared first, so a second unbind throws, and the view fields are nulled
        // to drop references to the layout.
        HomeForumHotFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
