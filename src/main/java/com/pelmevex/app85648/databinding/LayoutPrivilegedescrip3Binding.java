/*
 * Wraps a layout with a NestedScrollView root and no child views exposed. Both inflate overloads
 * inflate the tree and delegate to bind, whose only work is a null check and a cast of the root.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app85648.R;

public final class LayoutPrivilegedescrip3Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  public LayoutPrivilegedescrip3Binding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivilegedescrip3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, to be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivilegedescrip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_privilegedescrip3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivilegedescrip3Binding bind(@NonNull View rootView) {
    // The annotation has no run-time effect, so a null root is caught here and reported by
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails this cast with ClassCastException.
    return new LayoutPrivilegedescrip3Binding((NestedScrollView) rootView);
  }
}
