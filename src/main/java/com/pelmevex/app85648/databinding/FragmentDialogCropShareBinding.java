/*
 * Wraps a fragment_dialog_crop_share tree that the caller has already inflated; bind looks up the
 * four children and passes them with the root to the constructor, which only stores them.
 */
package com.pelmevex.app85648.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;

/** View binding for the fragment_dialog_crop_share layout. */
public final class FragmentDialogCropShareBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View dismissArea;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RecyclerView shareRecyclerView;

  /**
   * Takes the views already found; nothing is looked up or checked here.
   */
  private FragmentDialogCropShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton, @NonNull View dismissArea,
      @NonNull ImageView previewImage, @NonNull RecyclerView shareRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dismissArea = dismissArea;
    this.previewImage = previewImage;
    this.shareRecyclerView = shareRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCropShareBinding bind(@NonNull View rootView) {
    // The root is cast to FrameLayout first (ClassCastException otherwise), then each child is
    // searched for below rootView, not at rootView itself, in argument order.
    return new FragmentDialogCropShareBinding((FrameLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.close_button),
        ViewBindings.findChildViewById(rootView, R.id.dismiss_area),
        ViewBindings.findChildViewById(rootView, R.id.preview_image),
        ViewBindings.findChildViewById(rootView, R.id.share_recycler_view));
  }
}
