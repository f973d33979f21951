/*
 * Looks up each required view of a profile-data layout by id, casts it to its declared type and
 * stores it in the matching field of the fragment. It then wires three views to the fragment's
 * single onClick handler through debounced listeners. The constructor runs once, on the UI thread,
 * after the layout is inflated. unbind reverses every assignment and detaches the listeners, and
 * it may be called only once per binding.
 */
package com.pelmevex.app85648.fragment.person;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import com.pelmevex.app85648.wedgit.labelLayout.LabelLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

/** Binds the views of DataListFragment's layout into its fields and its click handler. */
public class DataListFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which clears it and then relies on its null value to detect a second
     * unbind.
     */
    private DataListFragment target;
    /**
     * The three clickable views are kept here apart from the target's fields, so unbind can still
     * detach their listeners after it has nulled the fragment's fields.
     */
    private View viewrl_photo;
    private View viewtv_more;
    private View viewll_yuyintiao;

    @UiThread
    public DataListFragment_ViewBinding(final DataListFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws, quoting the description string, when the id is missing or
        // the view has another type. A layout change therefore breaks binding at once instead of
        // leaving a null field.
        target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
        target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
        target.lbl_label = Utils.findRequiredViewAsType(source, R.id.lbl_label, "field 'lbl_label'", LabelLayout.class);
        target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
        target.rl_constellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rl_constellation'", RelativeLayout.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.rv_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.rv_jiaoyou_photo, "field 'rv_jiaoyou_photo'", RecyclerView.class);
        target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
        target.ll_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_photo, "field 'll_jiaoyou_photo'", LinearLayout.class);
        target.ll_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_info, "field 'll_jiaoyou_info'", LinearLayout.class);
        target.tv_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tv_photo_num'", TextView.class);
        target.ll_yuyintiao = Utils.findRequiredViewAsType(source, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        target.rl_jiaoyou = Utils.findRequiredViewAsType(source, R.id.rl_jiaoyou, "field 'rl_jiaoyou'", RelativeLayout.class);
        // Bound as a ViewStub, so this field holds the stub itself, not the layout it inflates
        // into.
        target.vs_info = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vs_info'", ViewStub.class);
        // The fields vs_auth_info and vs_auth_jiaoyou are bound to the ids ll_auth_info and
        // ll_auth_jiaoyou as LinearLayouts, not stubs, so here field names and ids differ.
        target.vs_auth_info = Utils.findRequiredViewAsType(source, R.id.ll_auth_info, "field 'vs_auth_info'", LinearLayout.class);
        target.vs_auth_jiaoyou = Utils.findRequiredViewAsType(source, R.id.ll_auth_jiaoyou, "field 'vs_auth_jiaoyou'", LinearLayout.class);
        target.v_bottom_gradient = Utils.findRequiredViewAsType(source, R.id.v_bottom_gradient, "field 'v_bottom_gradient'", View.class);
        target.div_jiaoyou = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou, "field 'div_jiaoyou'", View.class);
        target.div_jiaoyou2 = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou2, "field 'div_jiaoyou2'", View.class);
        target.div_yuyin = Utils.findRequiredViewAsType(source, R.id.div_yuyin, "field 'div_yuyin'", View.class);
        target.div_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_info, "field 'div_jiaoyou_info'", View.class);
        target.div_jiaoyou_age = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_age, "field 'div_jiaoyou_age'", View.class);
        target.tv_declaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tv_declaration'", TextView.class);
        target.lineConstellation = Utils.findRequiredViewAsType(source, R.id.line_constellation, "field 'lineConstellation'", View.class);
        // rl_photo is looked up a second time for the click binding; it is the same view already
        // stored in target.rl_photo.
        view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onClick'");
        viewrl_photo = view;
        // DebouncingOnClickListener ignores further clicks until its reset has been posted on the
        // main thread, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views share one handler, so the fragment must tell them apart by the
                // id of p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        viewtv_more = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "method 'onClick'");
        viewll_yuyintiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets its fields be nulled after this.target has been cleared.
        DataListFragment target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every field drops the fragment's references to the old view hierarchy while the
        // fragment object itself lives on.
        target.svRoot = null;
        target.ll_age = null;
        target.tv_age = null;
        target.tv_constellation = null;
        target.tv_gender = null;
        target.tv_more = null;
        target.ll_tags = null;
        target.lbl_label = null;
        target.rl_yuyin = null;
        target.rl_constellation = null;
        target.btn_play_anim = null;
        target.tv_yuyin_time = null;
        target.rv_jiaoyou_photo = null;
        target.rl_photo = null;
        target.ll_jiaoyou_photo = null;
        target.ll_jiaoyou_info = null;
        target.tv_photo_num = null;
        target.ll_yuyintiao = null;
        target.iv_loading = null;
        target.rl_jiaoyou = null;
        target.vs_info = null;
        target.vs_auth_info = null;
        target.vs_auth_jiaoyou = null;
        target.v_bottom_gradient = null;
        target.div_jiaoyou = null;
        target.div_jiaoyou2 = null;
        target.div_yuyin = null;
        target.div_jiaoyou_info = null;
        target.div_jiaoyou_age = null;
        target.tv_declaration = null;
        target.lineConstellation = null;
        // Listeners are removed through the saved views, since the fragment's own fields for them
        // were nulled above.
        viewrl_photo.setOnClickListener(null);
        viewrl_photo = null;
        viewtv_more.setOnClickListener(null);
        viewtv_more = null;
        viewll_yuyintiao.setOnClickListener(null);
        viewll_yuyintiao = null;
    }
}
