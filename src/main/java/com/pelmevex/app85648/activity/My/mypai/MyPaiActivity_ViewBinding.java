/*
 * Finds four required views for MyPaiActivity, either in a given View or in the window's decor
 * view, and assigns them to the activity's fields. unbind clears those fields and detaches the
 * target, and it may run only once.
 */
package com.pelmevex.app85648.activity.My.mypai;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;

public class MyPaiActivity_ViewBinding implements Unbinder {
    public MyPaiActivity target;

    /**
     * Uses the window's decor view as the source, so the lookup covers the whole content view set
     * by setContentView.
     */
    @UiThread
    public MyPaiActivity_ViewBinding(MyPaiActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyPaiActivity_ViewBinding(MyPaiActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description when its id is missing or its view
        // has another type.
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", QFSlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPaiActivity target = this.target;
        // A second unbind throws because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All four view fields are nulled, so the activity no longer holds these views after
        // unbinding.
        target.rl_finish = null;
        target.mTabLayout = null;
        target.viewpager = null;
        target.tvTitle = null;
    }
}
