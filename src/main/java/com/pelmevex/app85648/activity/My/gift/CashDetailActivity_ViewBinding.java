/*
 * Binds five views of CashDetailActivity by resource id and clears them again. The one-argument
 * constructor uses the activity window's decor view as the source. Each lookup is required and
 * typed, with the field name used in its error message, so a missing or mistyped view fails at
 * bind time. unbind clears the target reference before nulling the fields, so a second call
 * throws.
 */
package com.pelmevex.app85648.activity.My.gift;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class CashDetailActivity_ViewBinding implements Unbinder {
    public CashDetailActivity target;

    @UiThread
    public CashDetailActivity_ViewBinding(CashDetailActivity target) {
        // Searching from the decor view covers the whole content set by setContentView, which must
        // already have happened.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashDetailActivity_ViewBinding(CashDetailActivity target, View source) {
        this.target = target;

        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", SwipeRefreshLayout.class);
        target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CashDetailActivity target = this.target;
        // Refuses a second unbind once the target has been dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the view references held by the activity.
        target.rv_content = null;
        target.rl_finish = null;
        target.srf_refresh = null;
        target.tv_total_num = null;
        target.tv_unit = null;
    }
}
