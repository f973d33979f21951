/*
 * Finds the fragment's refresh layout and RecyclerView in a source View, assigns them to its
 * fields, and clears both fields again on unbind.
 */
package com.pelmevex.app85648.activity.My.myforums;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class MyReplyForumListFragment_ViewBinding implements Unbinder {
    public MyReplyForumListFragment target;

    @UiThread
    public MyReplyForumListFragment_ViewBinding(MyReplyForumListFragment target, View source){
        this.target = target;

        // Utils.findRequiredViewAsType fails with the quoted field description when the view is
        // missing or has another type.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        MyReplyForumListFragment target = this.target;
        // The target is nulled on the first call, so a second unbind throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment's null check on swipeRefreshLayout in onAfter skip
        // work after unbinding.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
