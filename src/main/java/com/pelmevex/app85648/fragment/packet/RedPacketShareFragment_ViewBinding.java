/*
 * Connects RedPacketShareFragment's recyclerView and swipeRefreshLayout fields to views found by
 * id under the given root. ButterKnife's findRequiredViewAsType throws if a view is missing or has
 * another type. unbind clears both fields.
 */
package com.pelmevex.app85648.fragment.packet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class RedPacketShareFragment_ViewBinding implements Unbinder {
  public RedPacketShareFragment target;

  @UiThread
  public RedPacketShareFragment_ViewBinding(RedPacketShareFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind call reaches the check
    // above and throws.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
