/*
 * Binds R.layout.toast_fail, a LinearLayout root, to one TextView looked up by
 * R.id.num_add_experience, the same id name that ToastExperienceUpBinding uses, resolved within
 * this layout. bind returns the holder only if that view is found; otherwise it throws, naming the
 * id.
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

public final class ToastFailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView experienceNumText;

  public ToastFailBinding(@NonNull LinearLayout rootView, @NonNull TextView experienceNumText) {
    this.rootView = rootView;
    this.experienceNumText = experienceNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false. addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toast_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastFailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.num_add_experience;
      TextView experienceNumText = ViewBindings.findChildViewById(rootView, id);
      if (experienceNumText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails here with ClassCastException.
      return new ToastFailBinding((LinearLayout) rootView, experienceNumText);
    }
    // id can only be R.id.num_add_experience at this point, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
