/*
 * Looks up each view of LoginSmsActivity's layout and stores it in the matching activity field,
 * failing at bind time if a required id is missing. Three views (tv_service, tv_privacy,
 * iv_select_privacy_login) also get debouncing click listeners. These forward to target.onClick
 * and are recorded in clickViews. unbind reverses both steps and may run only once per binding.
 */
package com.pelmevex.app85648.activity.login;

import android.view.View;
import android.widget.EditText;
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
import com.pelmevex.app85648.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/** Binds the views of LoginSmsActivity's layout into its fields and routes their clicks to target.onClick. */
public class LoginSmsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the click listeners read this field when a click happens, not when
     * they are created.
     */
    private LoginSmsActivity target;
    /**
     * Every view given a listener by click, so unbind can detach them all.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    @UiThread
    public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
        // Binds against the activity window's decor view, so setContentView must have run first or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent, and also fails when the view is not of the given class.
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
        target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
        target.tv_get_message = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tv_get_message'", TextView.class);
        target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
        target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
        // Field and id names differ here (tv_regist_login into registTv), and again for
        // tv_des_privacy and iv_select_privacy_login.
        target.registTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_login, "field 'registTv'", TextView.class);
        target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
        target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
        // click finds and wires the view first; castView then checks its class before it is stored
        // in the field.
        target.tvService = Utils.castView(click(source, R.id.tv_service), R.id.tv_service, "field 'tvService'", TextView.class);
        target.tvPrivacy = Utils.castView(click(source, R.id.tv_privacy), R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
        target.iv_privacy = Utils.castView(click(source, R.id.iv_select_privacy_login), R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.et_check_sms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'et_check_sms'", EditText.class);
        target.rlCheckSms = Utils.findRequiredViewAsType(source, R.id.rl_check_sms, "field 'rlCheckSms'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    }

    /**
     * The description passed to findRequiredView names the method, so a missing view reports the
     * onClick binding that needs it.
     */
    private View click(View source, int id) {
        View view = Utils.findRequiredView(source, id, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
        // thread re-enables them, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        clickViews.add(view);
        return view;
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginSmsActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields so the binding no longer holds the activity.
        this.target = null;
        target.warningView = null;
        target.rl_country = null;
        target.tv_country = null;
        target.tv_phone = null;
        target.et_phone = null;
        target.rl_check = null;
        target.imv_check = null;
        target.et_check = null;
        target.tv_get_message = null;
        target.btn_login = null;
        target.tv_regist = null;
        target.registTv = null;
        target.tv_forget = null;
        target.givBg = null;
        target.tvService = null;
        target.tvPrivacy = null;
        target.tvDescPrivacy = null;
        target.iv_privacy = null;
        target.llPhone = null;
        target.rl_finish = null;
        target.et_check_sms = null;
        target.rlCheckSms = null;
        target.tvTitle = null;
        target.tv_password_login = null;
        // Removing the listeners matters because each one reads target, now null, and would throw
        // on a later click.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
    }
}
