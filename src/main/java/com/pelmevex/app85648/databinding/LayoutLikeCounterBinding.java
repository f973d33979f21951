/*
 * Binds the layout_like_counter layout to a holder with a LikeNumber counter and an image. The
 * inflate methods delegate to bind, and bind either finds both children or throws.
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
import com.pelmevex.app85648.wedgit.LikeJet.LikeNumber;

public final class LayoutLikeCounterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LikeNumber imvCount;

  @NonNull
  public final ImageView imvTxt;

  public LayoutLikeCounterBinding(@NonNull LinearLayout rootView, @NonNull LikeNumber imvCount,
      @NonNull ImageView imvTxt) {
    this.rootView = rootView;
    this.imvCount = imvCount;
    this.imvTxt = imvTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_like_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeCounterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imv_count;
      // The counter is looked up first, so if both children are missing, the error names
      // imv_count.
      LikeNumber imvCount = ViewBindings.findChildViewById(rootView, id);
      if (imvCount == null) {
        break missingId;
      }

      id = R.id.imv_txt;
      ImageView imvTxt = ViewBindings.findChildViewById(rootView, id);
      if (imvTxt == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a non-LinearLayout root throws
      // ClassCastException.
      return new LayoutLikeCounterBinding((LinearLayout) rootView, imvCount, imvTxt);
    }
    // id is the id of the first child whose lookup returned null, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
