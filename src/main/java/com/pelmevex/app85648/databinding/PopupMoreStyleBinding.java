/*
 * Binds the popup_more_style layout to a root LinearLayout and eight ImageViews, each held in a
 * public final field that the constructor sets once. Callers get an instance from inflate, which
 * builds the view tree and passes it to bind, or they call bind on a tree that is already
 * inflated. bind looks up each child by id in a fixed order. It either returns a complete binding
 * or throws with the first id it could not find, so no field of a returned binding is null.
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

public final class PopupMoreStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFujian;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivSumary;

  @NonNull
  public final ImageView ivToupiao;

  /**
   * The same object as rootView under a second name; bind casts the root once for each field and
   * passes both.
   */
  @NonNull
  public final LinearLayout containerView;

  public PopupMoreStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAt,
      @NonNull ImageView ivCover, @NonNull ImageView ivFujian, @NonNull ImageView ivLink,
      @NonNull ImageView ivMusic, @NonNull ImageView ivNote, @NonNull ImageView ivSumary,
      @NonNull ImageView ivToupiao, @NonNull LinearLayout containerView) {
    this.rootView = rootView;
    this.ivAt = ivAt;
    this.ivCover = ivCover;
    this.ivFujian = ivFujian;
    this.ivLink = ivLink;
    this.ivMusic = ivMusic;
    this.ivNote = ivNote;
    this.ivSumary = ivSumary;
    this.ivToupiao = ivToupiao;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout's own root and
    // not the parent; bind needs that root. A non-null parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.popup_more_style, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the id that failed. If
    // iv_cover and iv_link were both missing, the block stops at iv_cover and only that name is
    // reported.
    missingId: {
      id = R.id.iv_at;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_fujian;
      ImageView ivFujian = ViewBindings.findChildViewById(rootView, id);
      if (ivFujian == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.iv_sumary;
      ImageView ivSumary = ViewBindings.findChildViewById(rootView, id);
      if (ivSumary == null) {
        break missingId;
      }

      id = R.id.iv_toupiao;
      ImageView ivToupiao = ViewBindings.findChildViewById(rootView, id);
      if (ivToupiao == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      LinearLayout containerView = (LinearLayout) rootView;

      return new PopupMoreStyleBinding((LinearLayout) rootView, ivAt, ivCover, ivFujian, ivLink,
          ivMusic, ivNote, ivSumary, ivToupiao, containerView);
    }
    // Turns the numeric id into a readable resource name of the form package:id/iv_at for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
