/*
 * Binds the edit activity's six view fields from a root view by id, each checked against its
 * expected type, and clears them on unbind. A missing id or wrong view type makes
 * findRequiredViewAsType throw, naming the field in the message. The activity reference is held
 * only between construction and unbind.
 */
package com.pelmevex.app85648.activity.publish.edit.video;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.camera.UnClickGLSurfaceView;

public class PublishEditVideoActivity_ViewBinding implements Unbinder {
  private PublishEditVideoActivity activity;

  public PublishEditVideoActivity_ViewBinding(PublishEditVideoActivity activity, View source) {
    this.activity = activity;
    activity.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.glSurfaceView, "field 'glSurfaceView'", UnClickGLSurfaceView.class);
    activity.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    activity.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    activity.llCover = Utils.findRequiredViewAsType(source, R.id.ll_cover, "field 'llCover'", LinearLayout.class);
    activity.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    activity.tvFilterDesc = Utils.findRequiredViewAsType(source, R.id.tv_filter_desc, "field 'tvFilterDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishEditVideoActivity target = this.activity;
    // The reference is cleared on the first unbind, so a second call fails here instead of
    // silently doing nothing.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;
      target.glSurfaceView = null;
      target.rlBack = null;
      target.llFilter = null;
      target.llCover = null;
      target.btnNextStep = null;
      target.tvFilterDesc = null;
    }
  }
}
