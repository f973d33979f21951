/*
 * Binds the layout_live_commet layout, which holds a comment input, a send icon and an emoji
 * panel, to typed final fields. A caller inflates the layout or passes an existing root to bind,
 * and bind checks six children in a fixed order. The first one missing stops binding with a
 * NullPointerException that names its id.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.PasteEditText;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;

public final class LayoutLiveCommetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChatExpressionView emojiViewpagerLive;

  @NonNull
  public final PasteEditText etCommentLive;

  @NonNull
  public final ImageView ivSendLive;

  @NonNull
  public final LinearLayout llEmojiLive;

  @NonNull
  public final LinearLayout llSendLive;

  /**
   * The root container of the emoji panel is a RelativeLayout, while its llEmojiLive sibling is a
   * LinearLayout, so each field has to keep its exact type.
   */
  @NonNull
  public final RelativeLayout rlEmojiRootLive;

  public LayoutLiveCommetBinding(@NonNull LinearLayout rootView,
      @NonNull ChatExpressionView emojiViewpagerLive, @NonNull PasteEditText etCommentLive,
      @NonNull ImageView ivSendLive, @NonNull LinearLayout llEmojiLive,
      @NonNull LinearLayout llSendLive, @NonNull RelativeLayout rlEmojiRootLive) {
    this.rootView = rootView;
    this.emojiViewpagerLive = emojiViewpagerLive;
    this.etCommentLive = etCommentLive;
    this.ivSendLive = ivSendLive;
    this.llEmojiLive = llEmojiLive;
    this.llSendLive = llSendLive;
    this.rlEmojiRootLive = rlEmojiRootLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveCommetBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form, so the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveCommetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given, so
    // bind receives the right view.
    View root = inflater.inflate(R.layout.layout_live_commet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveCommetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emoji_viewpager_live;
      // Every lookup below is typed by the field it fills. An id present on a view of another
      // class would fail with a ClassCastException rather than a null.
      ChatExpressionView emojiViewpagerLive = ViewBindings.findChildViewById(rootView, id);
      if (emojiViewpagerLive == null) {
        break missingId;
      }

      id = R.id.et_comment_live;
      PasteEditText etCommentLive = ViewBindings.findChildViewById(rootView, id);
      if (etCommentLive == null) {
        break missingId;
      }

      id = R.id.iv_send_live;
      ImageView ivSendLive = ViewBindings.findChildViewById(rootView, id);
      if (ivSendLive == null) {
        break missingId;
      }

      id = R.id.ll_emoji_live;
      LinearLayout llEmojiLive = ViewBindings.findChildViewById(rootView, id);
      if (llEmojiLive == null) {
        break missingId;
      }

      id = R.id.ll_send_live;
      LinearLayout llSendLive = ViewBindings.findChildViewById(rootView, id);
      if (llSendLive == null) {
        break missingId;
      }

      id = R.id.rl_emoji_root_live;
      RelativeLayout rlEmojiRootLive = ViewBindings.findChildViewById(rootView, id);
      if (rlEmojiRootLive == null) {
        break missingId;
      }

      // This point is reached only when all six lookups found a view. rootView is cast without a
      // check, so the layout's root must be a LinearLayout.
      return new LayoutLiveCommetBinding((LinearLayout) rootView, emojiViewpagerLive, etCommentLive,
          ivSendLive, llEmojiLive, llSendLive, rlEmojiRootLive);
    }
    // id names the first failed lookup. For example, if only ll_send_live is missing, the first
    // four checks pass and the message names ll_send_live.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
