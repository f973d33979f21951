/*
 * Butter Knife binding for LikeEachOtherFragment: the constructor finds the two views by id inside
 * source and assigns them to the fragment's package-private fields, throwing if either is missing
 * or of the wrong type, and unbind sets them back to null.
 */
package com.pelmevex.app85648.fragment.my;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

/**
 * 自动生成的"butter-knife"ViewBinding
 */


public class LikeEachOtherFragment_ViewBinding implements Unbinder {
    private LikeEachOtherFragment target;

    public LikeEachOtherFragment_ViewBinding(LikeEachOtherFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LikeEachOtherFragment target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
