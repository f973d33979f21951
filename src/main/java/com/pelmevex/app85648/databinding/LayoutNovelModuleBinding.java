/*
 * Binds the layout_novel_module layout, which holds a divider, a header view, a RecyclerView and
 * an empty-state text, to typed fields. bind finds the children by id. The root fills both
 * rootView and ll2, so callers may use either.
 */
package com.pelmevex.app85648.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app85648.R;
import com.qianfan.module.commonview.moduletopview.ClassicModuleTopView;

public final class LayoutNovelModuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View novelLine;

  /**
   * This is the same object as rootView, because bind passes the root into both parameters.
   */
  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RecyclerView novelList;

  @NonNull
  public final ClassicModuleTopView topView;

  @NonNull
  public final TextView emptyNovel;

  public LayoutNovelModuleBinding(@NonNull LinearLayout rootView, @NonNull View novelLine,
      @NonNull LinearLayout ll2, @NonNull RecyclerView novelList,
      @NonNull ClassicModuleTopView topView, @NonNull TextView emptyNovel) {
    this.rootView = rootView;
    this.novelLine = novelLine;
    this.ll2 = ll2;
    this.novelList = novelList;
    this.topView = topView;
    this.emptyNovel = emptyNovel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_novel_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelModuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line_novel;
      // The divider is held as a plain View, so any view class under line_novel passes this check.
      View novelLine = ViewBindings.findChildViewById(rootView, id);
      if (novelLine == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, because lookups only search below the root. A
      // non-LinearLayout root throws ClassCastException after line_novel has already been found.
      LinearLayout ll2 = (LinearLayout) rootView;

      id = R.id.rv_novel_cloud_con;
      RecyclerView novelList = ViewBindings.findChildViewById(rootView, id);
      if (novelList == null) {
        break missingId;
      }

      id = R.id.top_cloud_con;
      ClassicModuleTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_empty_novel_cloud_con;
      TextView emptyNovel = ViewBindings.findChildViewById(rootView, id);
      if (emptyNovel == null) {
        break missingId;
      }

      // ll2 is passed twice, once as rootView and once as ll2, so getRoot and ll2 return the same
      // view.
      return new LayoutNovelModuleBinding(ll2, novelLine, ll2, novelList, topView, emptyNovel);
    }
    // id is the id of the first failed lookup. For example, if only the empty-state text is
    // missing, the message names tv_empty_novel_cloud_con.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
