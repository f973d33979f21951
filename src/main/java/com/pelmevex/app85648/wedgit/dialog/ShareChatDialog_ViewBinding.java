/*
 * Binds ShareChatDialog's eight view fields by id from the dialog's layout and nulls them on
 * unbind. The avatar field is found under the simpleDraweeView id, so a change to that id in the
 * layout has to be made here too. Every lookup is required, so the constructor fails at once if
 * any view is missing or has the wrong class.
 */
package com.pelmevex.app85648.wedgit.dialog;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShareChatDialog_ViewBinding implements Unbinder {
  private ShareChatDialog target;

  public ShareChatDialog_ViewBinding(ShareChatDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smvAvatar = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'smvAvatar'", SimpleDraweeView.class);
    target.smvImage = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smvImage'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareChatDialog target = this.target;
    // A second unbind throws; after the first one, any dialog code that reads these fields gets
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smvAvatar = null;
    target.smvImage = null;
    target.tvName = null;
    target.tvContent = null;
    target.etContent = null;
    target.tvCancel = null;
    target.tvSend = null;
  }
}
