/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout with an image
 * child and a text child. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id, then either returns the holder or throws naming the first id it could
 * not find.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;

public final class LayoutPosterWatchMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWatchMore;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvWatchMore;

  public LayoutPosterWatchMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWatchMore, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvWatchMore) {
    this.rootView = rootView;
    this.ivWatchMore = ivWatchMore;
    this.rootLayout = rootLayout;
    this.tvWatchMore = tvWatchMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterWatchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosterWatchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_poster_watch_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterWatchMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // A break leaves id at the lookup that failed: if the image is found but the text is not, id
    // is the text view's id and the message ends with its resource name.
    missingId: {
      id = R.id.iv_watch_more;
      ImageView ivWatchMore = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchMore == null) {
        break missingId;
      }

      // Same object as rootView, so the two fields always refer to one view.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_watch_more;
      TextView tvWatchMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchMore == null) {
        break missingId;
      }

      return new LayoutPosterWatchMoreBinding((ConstraintLayout) rootView, ivWatchMore, rootLayout,
          tvWatchMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
