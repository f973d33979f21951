/*
 * Binds the two buttons and the description text of a RankLowDialog into its fields and clears
 * them on unbind. The one-argument constructor searches the dialog window's decor view, so the
 * dialog's content must already be set. A missing id or a wrong view class makes
 * findRequiredViewAsType throw.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class RankLowDialog_ViewBinding implements Unbinder {
    public RankLowDialog target;

    @UiThread
    public RankLowDialog_ViewBinding(RankLowDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankLowDialog_ViewBinding(RankLowDialog target, View source) {
        this.target = target;

        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
        target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankLowDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_left = null;
        target.btn_right = null;
        target.tv_des = null;
    }
}
