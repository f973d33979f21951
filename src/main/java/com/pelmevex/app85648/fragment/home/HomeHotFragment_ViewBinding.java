/*
 * Binds the fragment's swipe-refresh layout and list from the inflated view by id, and clears both
 * fields again on unbind.
 */
package com.pelmevex.app85648.fragment.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class HomeHotFragment_ViewBinding implements Unbinder {
    private HomeHotFragment target;

    public HomeHotFragment_ViewBinding(HomeHotFragment target, View source) {
        this.target = target;

        // Each view must exist in source with this id and type; the quoted string names the field
        // in the error raised otherwise.
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeHotFragment target = this.target;
        // unbind works once; the target is nulled after the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swiperefreshlayout = null;
        target.recyclerView = null;
    }
}
