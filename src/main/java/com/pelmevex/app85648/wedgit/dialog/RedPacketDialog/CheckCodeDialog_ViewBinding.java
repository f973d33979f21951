/*
 * Connects CheckCodeDialog's three view fields to views found by id in an inflated layout, and
 * clears them again on unbind.
 */
package com.pelmevex.app85648.wedgit.dialog.RedPacketDialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class CheckCodeDialog_ViewBinding implements Unbinder {
    private CheckCodeDialog target;

    @UiThread
    public CheckCodeDialog_ViewBinding(CheckCodeDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing
        // from source or the view has another type.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckCodeDialog target = this.target;
        // A second unbind throws, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCode = null;
        target.tvConfirm = null;
        target.imvClose = null;
    }
}
