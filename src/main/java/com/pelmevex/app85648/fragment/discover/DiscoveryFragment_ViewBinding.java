/*
 * Fills DiscoveryFragment's three view fields from a root view and clears them on unbind. Each
 * lookup uses findRequiredViewAsType, which throws if the id is missing or the view has the wrong
 * type. The fragment is kept so that unbind can null the same fields later.
 */
package com.pelmevex.app85648.fragment.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;

public class DiscoveryFragment_ViewBinding implements Unbinder {
    public DiscoveryFragment fragment;

    @UiThread
    public DiscoveryFragment_ViewBinding(DiscoveryFragment fragment, View source) {
        this.fragment = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", QFSwipeRefreshLayout.class);
        fragment.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryFragment fragment = this.fragment;
        // Unbind works only once: the first call nulls the stored fragment, so a second call
        // throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        // After this, the fragment's null checks on these views skip skinning and spinner updates.
        fragment.recyclerView = null;
        fragment.swipeRefreshLayout = null;
        fragment.mainTabBar = null;
    }
}
