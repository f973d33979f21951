/*
 * Binds the pull_recyclerView view of a given source view into WaitForPublishDraftFragment and
 * clears it again. The lookup is required, so a missing or mistyped view fails at bind time.
 * unbind drops the target reference first, so a second call throws.
 */
package com.pelmevex.app85648.activity.My.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public class WaitForPublishDraftFragment_ViewBinding implements Unbinder {
  public WaitForPublishDraftFragment target;

  @UiThread
  public WaitForPublishDraftFragment_ViewBinding(WaitForPublishDraftFragment target,
      View source) {
    this.target = target;

    target.pullRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recyclerView, "field 'pullRecyclerView'", PullRefreshRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitForPublishDraftFragment target = this.target;
    // Guards against a double unbind after the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRecyclerView = null;
  }
}
