/*
 * Connects a LoginFragment to one inflated layout. The constructor resolves every required view id
 * and assigns the matching field, and four ids also get a click listener through click(). Each
 * listener forwards to the fragment's onClick, and its view is recorded in clickViews so unbind
 * can detach it later. unbind may run only once: it nulls every field and listener, so the
 * fragment stops holding the old views.
 */
package com.pelmevex.app85648.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.ClearableEditText;
import com.pelmevex.app85648.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/** Binds the views of LoginFragment's layout into its fields and routes their clicks to target.onClick. */
public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected.
     */
    private LoginFragment target;
    /**
     * Each view that click() gave a listener, in registration order, so unbind removes exactly
     * those listeners.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;
        // Each lookup throws, naming the field, if the id is missing from source or the view is
        // not of the given class, so a layout edit that drops or retypes one of these views breaks
        // binding at once.
        target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
        target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
        target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
        target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
        target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
        target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
        target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
        // The field name and the id differ here (rlThirdloginTip is bound to con), so match the id
        // argument, not the field name, when editing the layout.
        target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
        // click() finds the view and attaches the listener, and castView then checks that view
        // against the field's class; the description string appears only in the error message.
        target.iv_privacy = Utils.castView(click(source, R.id.iv_select_privacy_login), R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        target.tvPrivacy = Utils.castView(click(source, R.id.tv_privacy), R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
        target.tvService = Utils.castView(click(source, R.id.tv_service), R.id.tv_service, "field 'tvService'", VariableStateButton.class);
        target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
        target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
        // rl_finish gets only a click listener and no field, so the fragment learns about it
        // solely through onClick.
        click(source, R.id.rl_finish);
    }

    /**
     * Finds a required view by id, installs a debounced listener that forwards to target.onClick,
     * and records the view for unbind; the view is returned so the caller can also store it in a
     * field.
     */
    private View click(View source, int id) {
        View view = Utils.findRequiredView(source, id, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Reads the binding's target field when the click happens rather than a captured
                // fragment reference.
                target.onClick(v);
            }
        });
        // Recording the view here is what lets unbind find this listener again.
        clickViews.add(view);
        return view;
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so the fragment's fields can still be cleared after
        // this.target is nulled.
        LoginFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnQq = null;
        target.btnWeibo = null;
        target.btnWeixin = null;
        target.btnLogin = null;
        target.tvRegister = null;
        target.tvForget = null;
        target.etPassword = null;
        target.etUserName = null;
        target.imageDropdown = null;
        target.rlDrop = null;
        target.warningView = null;
        target.givBg = null;
        target.llThird = null;
        target.tvSmsLogin = null;
        target.llInputPassword = null;
        target.rlThirdloginTip = null;
        target.iv_privacy = null;
        target.tvPrivacy = null;
        target.tvService = null;
        target.tvDescPrivacy = null;
        target.linearName = null;
        // Detaching the listeners drops the views' references to this binding, which in turn
        // reached the fragment through target.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // Emptied so the list no longer holds the old views.
        clickViews.clear();
    }
}
