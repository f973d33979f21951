/*
 * Binds the popup_text_size layout to its root LinearLayout and three ImageViews named big, middle
 * and small. inflate creates the tree and passes it to bind. bind resolves the three ids in that
 * order and throws on the first one it cannot find, so a returned binding holds every view.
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

public final class PopupTextSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivSmall;

  public PopupTextSizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBig,
      @NonNull ImageView ivMiddle, @NonNull ImageView ivSmall) {
    this.rootView = rootView;
    this.ivBig = ivBig;
    this.ivMiddle = ivMiddle;
    this.ivSmall = ivSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so that bind sees the layout root; attaching happens afterwards
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_text_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If iv_middle and iv_small were both absent, the block stops at iv_middle, and that name is
    // the one reported.
    missingId: {
      id = R.id.iv_big;
      ImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupTextSizeBinding((LinearLayout) rootView, ivBig, ivMiddle, ivSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
