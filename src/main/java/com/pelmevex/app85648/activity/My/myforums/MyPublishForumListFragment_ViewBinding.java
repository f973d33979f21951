/*
 * Fills MyPublishForumListFragment's date label, refresh layout and list fields from views under a
 * given root, and nulls them on unbind.
 */
package com.pelmevex.app85648.activity.My.myforums;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class MyPublishForumListFragment_ViewBinding implements Unbinder {
  public MyPublishForumListFragment target;

  /**
   * Lookups search the source view passed in, not the window, so it must be the inflated layout
   * holding these ids. Each lookup throws if an id is missing or its view has another type.
   */
  @UiThread
  public MyPublishForumListFragment_ViewBinding(MyPublishForumListFragment target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_select_tie, "field 'tvDate'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishForumListFragment target = this.target;
    // Unbinding twice throws. After unbind the fragment's view fields are null, which is why
    // onAfter checks swipeRefreshLayout before use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
