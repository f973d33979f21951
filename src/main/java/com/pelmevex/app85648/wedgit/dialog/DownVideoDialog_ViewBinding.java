/*
 * Finds the dialog's single progress TextView by id in the source view and nulls it on unbind; a
 * second unbind throws.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class DownVideoDialog_ViewBinding implements Unbinder {
  private DownVideoDialog target;

  public DownVideoDialog_ViewBinding(DownVideoDialog target, View source) {
    this.target = target;

    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
  }

  @Override
  public void unbind() {
    DownVideoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_progress = null;
  }
}
