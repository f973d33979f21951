/*
 * Butter Knife binding for MeLikeFragment: the constructor finds the two views by id in source and
 * assigns them to the fragment's fields, throwing if either is missing or of the wrong type;
 * unbind nulls them.
 */
package com.pelmevex.app85648.fragment.my;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class MeLikeFragment_ViewBinding implements Unbinder {
    private MeLikeFragment target;

    public MeLikeFragment_ViewBinding(MeLikeFragment target, View source) {
        this.target = target;

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MeLikeFragment target = this.target;
        // Unbinding a second time throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
