/*
 * Binds two required views from the board-joining screen's layout into a JoinBoardActivity and
 * clears them again on unbind. The constructor looks up each id under the source view, casts it,
 * and stores it in the activity's backIv and rv fields. unbind nulls both the activity reference
 * and those fields.
 */
package com.pelmevex.app85648.activity.My;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class JoinBoardActivity_ViewBinding implements Unbinder {
    public JoinBoardActivity target;

    @UiThread
    public JoinBoardActivity_ViewBinding(JoinBoardActivity target) {
        // Uses the window's decor view as the search root, so this constructor only finds the
        // views after the activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinBoardActivity_ViewBinding(JoinBoardActivity target, View source) {
        this.target = target;

        target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_back_joinboard, "field 'backIv'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_joinboard, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinBoardActivity target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.rv = null;
    }
}
