/*
 * Connects LoginWxFragment to its layout. The constructor looks up each required view by id, casts
 * it and stores it in the fragment's fields. It also gives the privacy text, the privacy icon and
 * the finish area click listeners that forward to the fragment's onClick. Those three views are
 * kept here so unbind can detach their listeners. unbind clears every field it set and may run
 * only once.
 */
package com.pelmevex.app85648.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

public class LoginWxFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to mark the bindings as cleared.
     */
    public LoginWxFragment target;

    public View viewTvPrivacy;
    public View viewIvSelectPrivacy;
    public View viewRlFinish;

    @UiThread
    public LoginWxFragment_ViewBinding(final LoginWxFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source, putting the quoted description in
        // the message.
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        target.tvLoginMore = Utils.findRequiredViewAsType(source, R.id.tv_login_more, "field 'tvLoginMore'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        // Found as a plain View first so one reference can be cast into the field, kept for unbind
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
        target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        viewTvPrivacy = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick, where
        // the view id picks the case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_select_privacy_loginwx, "field 'iv_privacy' and method 'onClick'");
        target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_loginwx, "field 'iv_privacy'", ImageView.class);
        viewIvSelectPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_finish has no field in the fragment and is held only in viewRlFinish so its listener
        // can be removed.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        viewRlFinish = view;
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
        LoginWxFragment target = this.target;
        // target doubles as the bound flag, so a second unbind throws here before it touches the
        // already nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;
        target.tvRead = null;
        target.tvLoginMore = null;
        target.tvService = null;
        target.tvPrivacy = null;
        target.givBg = null;
        target.iv_privacy = null;

        // Removing the listeners stops clicks from reaching a fragment whose fields are now null.
        viewTvPrivacy.setOnClickListener(null);
        viewTvPrivacy = null;
        viewIvSelectPrivacy.setOnClickListener(null);
        viewIvSelectPrivacy = null;
        viewRlFinish.setOnClickListener(null);
        viewRlFinish = null;
    }
}
