/*
 * Binds the layout_login_bottom_service layout, which holds a privacy checkbox image, a
 * description and two VariableStateButton links, to typed fields. Each inflate path ends in bind,
 * which requires all four children and throws for the first one absent.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

public final class LayoutLoginBottomServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectPrivacyLogin;

  @NonNull
  public final TextView tvDesPrivacy;

  @NonNull
  public final VariableStateButton tvPrivacy;

  @NonNull
  public final VariableStateButton tvService;

  public LayoutLoginBottomServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectPrivacyLogin, @NonNull TextView tvDesPrivacy,
      @NonNull VariableStateButton tvPrivacy, @NonNull VariableStateButton tvService) {
    this.rootView = rootView;
    this.ivSelectPrivacyLogin = ivSelectPrivacyLogin;
    this.tvDesPrivacy = tvDesPrivacy;
    this.tvPrivacy = tvPrivacy;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBottomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBottomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, and not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.layout_login_bottom_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBottomServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_select_privacy_login;
      ImageView ivSelectPrivacyLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPrivacyLogin == null) {
        break missingId;
      }

      id = R.id.tv_des_privacy;
      TextView tvDesPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvDesPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      // tv_privacy and tv_service share the VariableStateButton type, so a swapped id would still
      // bind without error and silently exchange the two fields.
      VariableStateButton tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_service;
      VariableStateButton tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // All four children were found, and the root is cast to LinearLayout without a check.
      return new LayoutLoginBottomServiceBinding((LinearLayout) rootView, ivSelectPrivacyLogin,
          tvDesPrivacy, tvPrivacy, tvService);
    }
    // The message carries the full resource name of the id whose lookup came back null, which is
    // the first of the four in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
