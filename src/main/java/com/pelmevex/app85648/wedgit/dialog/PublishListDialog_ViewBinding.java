/*
 * Looks up the views of a PublishListDialog inside a given source view, stores them in its fields,
 * and clears them again on unbind, following ButterKnife's Unbinder contract. Only the constructor
 * that takes an explicit source view exists, so the caller chooses which view tree is searched.
 */
package com.pelmevex.app85648.wedgit.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class PublishListDialog_ViewBinding implements Unbinder {
    public PublishListDialog target;

    @UiThread
    public PublishListDialog_ViewBinding(PublishListDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from source or its view has a
        // different class. The layout must therefore contain all eight ids with these view
        // classes.
        target.rlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rlClose'", FrameLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
        target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
        target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishListDialog target = this.target;
        // A second unbind throws. The target is cleared before the fields, so this binding cannot
        // be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlClose = null;
        target.rlTop = null;
        target.tvDay = null;
        target.tvWeek = null;
        target.tvDate = null;
        target.iv_close = null;
        target.relBg = null;
        target.mRcList = null;
    }
}
