/*
 * Holds references to a layout whose LinearLayout root contains a message text view. The inflate
 * overloads build the tree and call bind. bind casts the root, finds the text view by id, and
 * throws naming that id when it is absent.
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

public final class LayoutProgressLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The root itself, not a child: bind casts rootView into this field too.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvProgressbarMsg;

  public LayoutProgressLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvProgressbarMsg) {
    this.rootView = rootView;
    this.container = container;
    this.tvProgressbarMsg = tvProgressbarMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout parameters; adding is done below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressLoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // Cast before the lookup, so a root that is not a LinearLayout throws ClassCastException
      // before any missing-id error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_progressbar_msg;
      TextView tvProgressbarMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressbarMsg == null) {
        break missingId;
      }

      return new LayoutProgressLoadingBinding((LinearLayout) rootView, container, tvProgressbarMsg);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
