/*
 * Binds the layout_onclick_top layout, which holds a back icon, a title, a description, a
 * RelativeLayout and a plain View, to typed final fields. The inflate methods call bind, which
 * checks five children in order and throws on the first one missing.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;

public final class LayoutOnclickTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backTitleOneclickAc;

  @NonNull
  public final TextView desOneclickAc;

  @NonNull
  public final RelativeLayout rlFinishTitleOneclickAc;

  @NonNull
  public final TextView titleOneclickAc;

  @NonNull
  public final View viewTitleOneclickAc;

  public LayoutOnclickTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backTitleOneclickAc, @NonNull TextView desOneclickAc,
      @NonNull RelativeLayout rlFinishTitleOneclickAc, @NonNull TextView titleOneclickAc,
      @NonNull View viewTitleOneclickAc) {
    this.rootView = rootView;
    this.backTitleOneclickAc = backTitleOneclickAc;
    this.desOneclickAc = desOneclickAc;
    this.rlFinishTitleOneclickAc = rlFinishTitleOneclickAc;
    this.titleOneclickAc = titleOneclickAc;
    this.viewTitleOneclickAc = viewTitleOneclickAc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnclickTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnclickTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root, which bind expects, instead of the
    // given parent.
    View root = inflater.inflate(R.layout.layout_onclick_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnclickTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back_title_oneclick_ac;
      // The lookup order fixes which id the error names when several children are missing.
      // back_title_oneclick_ac comes first.
      ImageView backTitleOneclickAc = ViewBindings.findChildViewById(rootView, id);
      if (backTitleOneclickAc == null) {
        break missingId;
      }

      id = R.id.des_oneclick_ac;
      TextView desOneclickAc = ViewBindings.findChildViewById(rootView, id);
      if (desOneclickAc == null) {
        break missingId;
      }

      id = R.id.rl_finish_title_oneclick_ac;
      RelativeLayout rlFinishTitleOneclickAc = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishTitleOneclickAc == null) {
        break missingId;
      }

      id = R.id.title_oneclick_ac;
      TextView titleOneclickAc = ViewBindings.findChildViewById(rootView, id);
      if (titleOneclickAc == null) {
        break missingId;
      }

      id = R.id.view_title_oneclick_ac;
      // This child is typed as a plain View, so any view class with this id satisfies the check.
      View viewTitleOneclickAc = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleOneclickAc == null) {
        break missingId;
      }

      // This point is reached only when all five children exist. The root itself must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new LayoutOnclickTopBinding((LinearLayout) rootView, backTitleOneclickAc, desOneclickAc,
          rlFinishTitleOneclickAc, titleOneclickAc, viewTitleOneclickAc);
    }
    // The resource name is resolved from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
