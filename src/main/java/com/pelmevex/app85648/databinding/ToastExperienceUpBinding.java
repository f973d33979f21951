/*
 * Binds R.layout.toast_experience_up, a LinearLayout root, to the TextView found by
 * R.id.num_add_experience. inflate builds the tree and passes it to bind. bind returns the holder
 * only when that TextView exists and otherwise throws a NullPointerException naming the id.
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

public final class ToastExperienceUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView experienceNumText;

  public ToastExperienceUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView experienceNumText) {
    this.rootView = rootView;
    this.experienceNumText = experienceNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastExperienceUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastExperienceUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the root itself. parent only lends
    // layout params unless attachToParent adds the root to it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toast_experience_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastExperienceUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.num_add_experience;
      // The assignment fixes the lookup's type, so a view with this id of another type would fail
      // with ClassCastException.
      TextView experienceNumText = ViewBindings.findChildViewById(rootView, id);
      if (experienceNumText == null) {
        break missingId;
      }

      return new ToastExperienceUpBinding((LinearLayout) rootView, experienceNumText);
    }
    // Reached only through the break, and id is R.id.num_add_experience here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
