/*
 * Looks up the two views PswUpdateSuccessActivity needs, rl_finish and btn_confirm, and stores
 * them in its fields. unbind nulls them again. No click listeners are attached here.
 */
package com.pelmevex.app85648.activity.login;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/** Binds the views of PswUpdateSuccessActivity's layout into its fields. */
public class PswUpdateSuccessActivity_ViewBinding implements Unbinder {
    private PswUpdateSuccessActivity target;

    @UiThread
    public PswUpdateSuccessActivity_ViewBinding(PswUpdateSuccessActivity target) {
        // Uses the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PswUpdateSuccessActivity_ViewBinding(final PswUpdateSuccessActivity target, View source) {
        this.target = target;
        // Throws at bind time if rl_finish is missing or not a RelativeLayout.
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", VariableStateButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PswUpdateSuccessActivity target = this.target;
        // Only one unbind is allowed; a repeat throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlFinish = null;
        target.btnConfirm = null;
    }
}
