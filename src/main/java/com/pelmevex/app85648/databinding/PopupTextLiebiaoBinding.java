/*
 * Binds the popup_text_liebiao layout to its root LinearLayout and three ImageViews. inflate
 * builds the view tree and sends it to bind. bind resolves ids in the order iv_common_liebiao,
 * iv_number_liebiao, iv_right_align and throws on the first one that is missing. Every field of a
 * returned binding therefore refers to a found view.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;

public final class PopupTextLiebiaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommonLiebiao;

  @NonNull
  public final ImageView ivNumberLiebiao;

  /**
   * Filled from R.id.iv_right_align, the same id name that PopupTextAlignBinding looks up in its
   * own layout.
   */
  @NonNull
  public final ImageView ivRightAlign;

  public PopupTextLiebiaoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommonLiebiao, @NonNull ImageView ivNumberLiebiao,
      @NonNull ImageView ivRightAlign) {
    this.rootView = rootView;
    this.ivCommonLiebiao = ivCommonLiebiao;
    this.ivNumberLiebiao = ivNumberLiebiao;
    this.ivRightAlign = ivRightAlign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so that bind receives the root itself; when attachToParent
    // is true, the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.popup_text_liebiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextLiebiaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id tracks the lookup in progress, so after a break it names the first missing view. If all
    // three were missing, only iv_common_liebiao would be reported.
    missingId: {
      id = R.id.iv_common_liebiao;
      ImageView ivCommonLiebiao = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonLiebiao == null) {
        break missingId;
      }

      id = R.id.iv_number_liebiao;
      ImageView ivNumberLiebiao = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberLiebiao == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView ivRightAlign = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAlign == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupTextLiebiaoBinding((LinearLayout) rootView, ivCommonLiebiao, ivNumberLiebiao,
          ivRightAlign);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
