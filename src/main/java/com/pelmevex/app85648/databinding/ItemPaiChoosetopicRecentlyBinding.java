/*
 * Wraps one inflated row of the recently chosen topics layout and holds typed references to its
 * root and three child views, so callers don't repeat lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each child by ID and constructs the holder. bind can
 * also be called on a view that already exists, such as a recycled row.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;

public final class ItemPaiChoosetopicRecentlyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as rootView, because bind casts the root itself for this field instead
   * of looking up a child.
   */
  @NonNull
  public final RelativeLayout container;

  public ItemPaiChoosetopicRecentlyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull TextView name, @NonNull ImageView icon,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.description = description;
    this.name = name;
    this.icon = icon;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaiChoosetopicRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaiChoosetopicRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and attachToParent decides
    // whether the view is added; when that flag is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_pai_choosetopic_recently, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaiChoosetopicRecentlyBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the first child that
    // was not found; for example, a missing name view reports choose_topic_recent_tv_name.
    missingId: {
      id = R.id.choose_topic_recent_tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.choose_topic_recent_tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.iv_choose_topic_recent;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast and the one below throw
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemPaiChoosetopicRecentlyBinding((RelativeLayout) rootView, description, name,
          icon, container);
    }
    // getResourceName turns the int ID into its package:type/name text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
