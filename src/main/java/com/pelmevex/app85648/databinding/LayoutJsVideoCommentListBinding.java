/*
 * Binds the views of the layout_js_video_comment_list layout to typed final fields, so callers can
 * reach them without repeated lookups. Both inflate methods end in bind, which looks up each
 * required child by id and either builds the holder or throws.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.LoadingView;

public final class LayoutJsVideoCommentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameFullVideo;

  @NonNull
  public final ImageView ivBackJsCommentList;

  @NonNull
  public final ImageView ivCloseJsCommentList;

  @NonNull
  public final LoadingView loadingViewJsCommentList;

  /**
   * This is the same object as rootView, because bind fills both fields from the root, so the two
   * never differ.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvNumJsCommentList;

  @NonNull
  public final FrameLayout webLayout;

  public LayoutJsVideoCommentListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameFullVideo, @NonNull ImageView ivBackJsCommentList,
      @NonNull ImageView ivCloseJsCommentList, @NonNull LoadingView loadingViewJsCommentList,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvNumJsCommentList,
      @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.frameFullVideo = frameFullVideo;
    this.ivBackJsCommentList = ivBackJsCommentList;
    this.ivCloseJsCommentList = ivCloseJsCommentList;
    this.loadingViewJsCommentList = loadingViewJsCommentList;
    this.rootLayout = rootLayout;
    this.tvNumJsCommentList = tvNumJsCommentList;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.layout_js_video_comment_list, parent, false);
    if (attachToParent) {
      // Adding the view separately keeps root as the value handed to bind. parent has to be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJsVideoCommentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_full_video;
      // findChildViewById searches only below the root and returns null when the id is absent.
      FrameLayout frameFullVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameFullVideo == null) {
        break missingId;
      }

      id = R.id.iv_back_js_comment_list;
      ImageView ivBackJsCommentList = ViewBindings.findChildViewById(rootView, id);
      if (ivBackJsCommentList == null) {
        break missingId;
      }

      id = R.id.iv_close_js_comment_list;
      ImageView ivCloseJsCommentList = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseJsCommentList == null) {
        break missingId;
      }

      id = R.id.loadingView_js_comment_list;
      LoadingView loadingViewJsCommentList = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewJsCommentList == null) {
        break missingId;
      }

      // The root is this view, so it is taken by a cast rather than a lookup, which never matches
      // the root. A root that is not a LinearLayout throws ClassCastException here, before the
      // last two ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_num_js_comment_list;
      TextView tvNumJsCommentList = ViewBindings.findChildViewById(rootView, id);
      if (tvNumJsCommentList == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      // This line is reached only when all six looked-up views were found.
      return new LayoutJsVideoCommentListBinding((LinearLayout) rootView, frameFullVideo,
          ivBackJsCommentList, ivCloseJsCommentList, loadingViewJsCommentList, rootLayout,
          tvNumJsCommentList, webLayout);
    }
    // id still holds the id of the lookup that failed. For example, if only the close icon is
    // absent, the message names iv_close_js_comment_list in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
