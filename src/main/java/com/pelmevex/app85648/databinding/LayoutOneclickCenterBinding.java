/*
 * Binds the layout_oneclick_center layout, which holds two TextViews, to typed fields. The root
 * also fills llCenterOneclickAc. The inflate methods delegate to bind, which checks the two
 * children and throws for the first one missing.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;

public final class LayoutOneclickCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bindAccountOneclickAc;

  @NonNull
  public final TextView changeBtOneclickAc;

  /**
   * This is the same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final LinearLayout llCenterOneclickAc;

  public LayoutOneclickCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindAccountOneclickAc, @NonNull TextView changeBtOneclickAc,
      @NonNull LinearLayout llCenterOneclickAc) {
    this.rootView = rootView;
    this.bindAccountOneclickAc = bindAccountOneclickAc;
    this.changeBtOneclickAc = changeBtOneclickAc;
    this.llCenterOneclickAc = llCenterOneclickAc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneclickCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneclickCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind requires.
    View root = inflater.inflate(R.layout.layout_oneclick_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneclickCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bind_account_oneclick_ac;
      TextView bindAccountOneclickAc = ViewBindings.findChildViewById(rootView, id);
      if (bindAccountOneclickAc == null) {
        break missingId;
      }

      id = R.id.changeBt_oneclick_ac;
      TextView changeBtOneclickAc = ViewBindings.findChildViewById(rootView, id);
      if (changeBtOneclickAc == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because child lookups never match the root itself.
      // This cast happens only after both TextViews were found.
      LinearLayout llCenterOneclickAc = (LinearLayout) rootView;

      // rootView and llCenterOneclickAc receive the same cast root.
      return new LayoutOneclickCenterBinding((LinearLayout) rootView, bindAccountOneclickAc,
          changeBtOneclickAc, llCenterOneclickAc);
    }
    // The message uses the full resource name of the first missing id: bind_account_oneclick_ac if
    // both are absent, otherwise changeBt_oneclick_ac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
