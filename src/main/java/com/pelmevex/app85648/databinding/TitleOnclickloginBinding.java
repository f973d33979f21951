/*
 * Binds R.layout.title_onclicklogin, a LinearLayout root, to four children: two ImageViews, a
 * RelativeLayout and a plain View. inflate creates the tree detached, optionally adds it to
 * parent, then calls bind. bind looks the four ids up one after another and stops at the first one
 * that is absent. A holder is returned only when all four are found; otherwise a
 * NullPointerException names the missing id.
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

public final class TitleOnclickloginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backIconView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final View titleDivider;

  public TitleOnclickloginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView backIconView, @NonNull RelativeLayout titleLayout,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backIconView = backIconView;
    this.titleLayout = titleLayout;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.title_onclicklogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleOnclickloginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // The lookups run in field order, and each one sets id first, so a break leaves id at the
    // failing one. For example, if back_title_oneclick is found but backiv_title_oneclick is not,
    // the message names backiv_title_oneclick and the last two ids are never searched.
    missingId: {
      id = R.id.back_title_oneclick;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backiv_title_oneclick;
      ImageView backIconView = ViewBindings.findChildViewById(rootView, id);
      if (backIconView == null) {
        break missingId;
      }

      id = R.id.rl_finish_title_oneclick;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view_title_oneclick;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new TitleOnclickloginBinding((LinearLayout) rootView, backButton, backIconView,
          titleLayout, titleDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
