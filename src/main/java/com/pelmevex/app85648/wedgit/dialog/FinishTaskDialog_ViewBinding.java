/*
 * Binds the five FinishTaskDialog view fields by id and clears them again on unbind. The
 * one-argument constructor searches the dialog window's decor view, so that window must already
 * hold its content. A missing id or a wrong view type makes findRequiredViewAsType throw.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class FinishTaskDialog_ViewBinding implements Unbinder {
    public FinishTaskDialog target;

    @UiThread
    public FinishTaskDialog_ViewBinding(FinishTaskDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinishTaskDialog_ViewBinding(FinishTaskDialog target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the view is missing.
        target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FinishTaskDialog target = this.target;
        // A second unbind fails fast. target is nulled before the fields, so afterwards the
        // binding holds no reference to the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imvClose = null;
        target.tvTaskName = null;
        target.tvSuccess = null;
        target.tvDes = null;
        target.btnBottom = null;
    }
}
