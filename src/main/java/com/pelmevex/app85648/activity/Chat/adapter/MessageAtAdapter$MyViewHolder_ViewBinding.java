/*
 * Fills the message row holder from its inflated layout: each of the seven views is found by
 * resource id, checked against the declared type and assigned to the matching MyViewHolder field,
 * and unbind releases them again. The field string passed with each lookup names the field in the
 * error raised when an id is absent from the layout or the view has another type. MyViewHolder
 * reaches this class through ButterKnife.bind in its constructor.
 */
package com.pelmevex.app85648.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;

public class MessageAtAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public MessageAtAdapter.MyViewHolder target;

  @UiThread
  public MessageAtAdapter$MyViewHolder_ViewBinding(MessageAtAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.customAvatar = Utils.findRequiredViewAsType(source, R.id.ca_avatar, "field 'customAvatar'", LayerIconsAvatar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.message_at_name, "field 'name'", TextView.class);
    target.replay = Utils.findRequiredViewAsType(source, R.id.message_at_replay, "field 'replay'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_like_time, "field 'time'", TextView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.message_like_txt, "field 'txt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.message_like_img, "field 'img'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAtAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any repeated unbind fail at the check above instead
    // of nulling the holder's views a second time.
    this.target = null;

    target.customAvatar = null;
    target.name = null;
    target.replay = null;
    target.time = null;
    target.txt = null;
    target.img = null;
    target.container = null;
  }
}
