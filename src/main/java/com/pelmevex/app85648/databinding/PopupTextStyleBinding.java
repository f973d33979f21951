/*
 * Binds the popup_text_style layout to its root LinearLayout and four ImageViews. inflate builds
 * the tree and gives it to bind. bind looks up italic, iv_bold, iv_delete_line and iv_underline in
 * that order and throws with the first id not found, so a returned binding never holds a null
 * view.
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

public final class PopupTextStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field has no iv prefix because it mirrors the layout id R.id.italic, which bind looks up
   * first.
   */
  @NonNull
  public final ImageView italic;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivDeleteLine;

  @NonNull
  public final ImageView ivUnderline;

  public PopupTextStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView italic,
      @NonNull ImageView ivBold, @NonNull ImageView ivDeleteLine,
      @NonNull ImageView ivUnderline) {
    this.rootView = rootView;
    this.italic = italic;
    this.ivBold = ivBold;
    this.ivDeleteLine = ivDeleteLine;
    this.ivUnderline = ivUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind always gets the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.popup_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break leaves id at the first failed lookup. If italic and iv_underline were both missing,
    // only italic would be named, because it is checked first.
    missingId: {
      id = R.id.italic;
      ImageView italic = ViewBindings.findChildViewById(rootView, id);
      if (italic == null) {
        break missingId;
      }

      id = R.id.iv_bold;
      ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_delete_line;
      ImageView ivDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLine == null) {
        break missingId;
      }

      id = R.id.iv_underline;
      ImageView ivUnderline = ViewBindings.findChildViewById(rootView, id);
      if (ivUnderline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopupTextStyleBinding((LinearLayout) rootView, italic, ivBold, ivDeleteLine,
          ivUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
