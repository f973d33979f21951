/*
 * Binds the thirteen view fields of a ChatRedPacketDialog to views found by id in a source view,
 * and clears them again. The constructor does every lookup at once, so a missing id or a view of
 * the wrong class fails there instead of at first use. unbind sets each of those fields to null
 * and drops the target, so the dialog no longer holds its views, and it can run only once per
 * binding.
 */
package com.pelmevex.app85648.wedgit.dialog;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChatRedPacketDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already cleared.
   */
  private ChatRedPacketDialog target;

  /**
   * source must be the inflated layout that holds every id below, because each lookup is required
   * and throws if its view is absent; the fields are written directly, so they cannot be private
   * in the dialog.
   */
  public ChatRedPacketDialog_ViewBinding(ChatRedPacketDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlOpenRedPacket = Utils.findRequiredViewAsType(source, R.id.rl_open_red_packet, "field 'rlOpenRedPacket'", ConstraintLayout.class);
    target.smvAvatar = Utils.findRequiredViewAsType(source, R.id.smv_avatar, "field 'smvAvatar'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWishes = Utils.findRequiredViewAsType(source, R.id.tv_wishes, "field 'tvWishes'", TextView.class);
    target.tvFailureReason = Utils.findRequiredViewAsType(source, R.id.tv_failure_reason, "field 'tvFailureReason'", TextView.class);
    target.goldRotationView = Utils.findRequiredViewAsType(source, R.id.goldRotationView, "field 'goldRotationView'", ImageView.class);
    target.llGetMoney = Utils.findRequiredViewAsType(source, R.id.ll_get_money, "field 'llGetMoney'", ConstraintLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvIntoWallet = Utils.findRequiredViewAsType(source, R.id.tv_into_wallet, "field 'tvIntoWallet'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvWishesBig = Utils.findRequiredViewAsType(source, R.id.tv_wishes_big, "field 'tvWishesBig'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // an object to work on, and a second call finds null and throws.
    ChatRedPacketDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlOpenRedPacket = null;
    target.smvAvatar = null;
    target.tvName = null;
    target.tvWishes = null;
    target.tvFailureReason = null;
    target.goldRotationView = null;
    target.llGetMoney = null;
    target.tvMoney = null;
    target.tvIntoWallet = null;
    target.tvDetail = null;
    target.tvWishesBig = null;
    target.rlRoot = null;
  }
}
