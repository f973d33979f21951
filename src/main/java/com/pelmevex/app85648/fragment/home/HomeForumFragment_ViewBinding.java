/*
 * Fills the six annotated view fields of HomeForumFragment by id from the given root view and sets
 * them back to null on unbind. Each lookup is a required lookup, so a missing id or a wrong view
 * type fails at bind time instead of leaving a null field.
 */
package com.pelmevex.app85648.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public class HomeForumFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind throws IllegalStateException.
     */
    public HomeForumFragment target;

    @UiThread
    public HomeForumFragment_ViewBinding(HomeForumFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_top_forum = Utils.findRequiredViewAsType(source, R.id.rl_top_forum, "field 'rl_top_forum'", RelativeLayout.class);
        target.swipeRefreshLayout =  Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.img_forum = Utils.findRequiredViewAsType(source, R.id.img_forum, "field 'img_forum'", RImageView.class);
        target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
        target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeForumFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so any later unbind fails fast.
        this.target = null;

        target.recyclerView = null;
        target.rl_top_forum = null;
        target.swipeRefreshLayout = null;
        target.img_forum = null;
        target.tv_forum_name = null;
        target.tv_describe = null;
    }
}
