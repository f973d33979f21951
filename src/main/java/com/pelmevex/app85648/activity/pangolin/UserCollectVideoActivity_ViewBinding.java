/*
 * ButterKnife binding for UserCollectVideoActivity: it sets the toolbar, back area and title
 * fields from views found by id, and clears them in unbind.
 */
package com.pelmevex.app85648.activity.pangolin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class UserCollectVideoActivity_ViewBinding implements Unbinder {
  public UserCollectVideoActivity target;

  @UiThread
  public UserCollectVideoActivity_ViewBinding(UserCollectVideoActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCollectVideoActivity_ViewBinding(UserCollectVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_collect_video, "field 'toolbar'", Toolbar.class);
    // Throws if the view with this id is missing or is not a RelativeLayout.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.finish_collect_video, "field 'rl_finish'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_collect_video, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollectVideoActivity target = this.target;
    // Guards against a second unbind; target is nulled before the view fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rl_finish = null;
    target.titleTv = null;
  }
}
