/*
 * Binds the popup_text_align layout to its root LinearLayout and three ImageViews named for
 * center, left and right alignment. inflate builds the tree and always passes it to bind. bind
 * checks the three ids in order and throws on the first one that is missing, so a returned binding
 * has every field set.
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

public final class PopupTextAlignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCenterAlign;

  @NonNull
  public final ImageView ivLeftAlign;

  @NonNull
  public final ImageView ivRightAlign;

  public PopupTextAlignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCenterAlign,
      @NonNull ImageView ivLeftAlign, @NonNull ImageView ivRightAlign) {
    this.rootView = rootView;
    this.ivCenterAlign = ivCenterAlign;
    this.ivLeftAlign = ivLeftAlign;
    this.ivRightAlign = ivRightAlign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextAlignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextAlignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the root comes back unattached and can be added explicitly
    // below when attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_text_align, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextAlignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is center, left, right. For example, if both iv_left_align and
    // iv_right_align were absent, the message would name only iv_left_align.
    missingId: {
      id = R.id.iv_center_align;
      ImageView ivCenterAlign = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterAlign == null) {
        break missingId;
      }

      id = R.id.iv_left_align;
      ImageView ivLeftAlign = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftAlign == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView ivRightAlign = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAlign == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a LinearLayout.
      return new PopupTextAlignBinding((LinearLayout) rootView, ivCenterAlign, ivLeftAlign,
          ivRightAlign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
