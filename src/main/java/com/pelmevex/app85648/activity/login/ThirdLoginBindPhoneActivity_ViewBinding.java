/*
 * Resolves every required view of the third-party login phone-binding screen against a root view
 * and copies each into the activity's fields. For the tappable views it installs a debounced
 * listener that passes the tapped view to the activity's onClick. The click helper both finds the
 * view and records it, so unbind can null every field and strip each listener in one loop. The
 * binding is single-use: unbind clears target first, and a second call throws.
 */
package com.pelmevex.app85648.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/** Binds the views of ThirdLoginBindPhoneActivity's layout into its fields and routes their clicks to target.onClick. */
public class ThirdLoginBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Private here; null after unbind, which is how a repeated unbind is detected.
     */
    private ThirdLoginBindPhoneActivity target;
    /**
     * Filled only by click, once per tappable view; emptied by unbind after each listener is
     * removed.
     */
    private final java.util.List<View> clickViews = new java.util.ArrayList<>();

    @UiThread
    public ThirdLoginBindPhoneActivity_ViewBinding(ThirdLoginBindPhoneActivity target) {
        // Uses the decor view as the search root, so setContentView must have run already or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThirdLoginBindPhoneActivity_ViewBinding(final ThirdLoginBindPhoneActivity target, View source) {
        this.target = target;
        target.v_phone_divider = Utils.findRequiredView(source, R.id.v_phone_divider, "field 'v_phone_divider'");
        target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
        target.v_sms_divider = Utils.findRequiredView(source, R.id.v_sms_divider, "field 'v_sms_divider'");
        target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
        // Tappable views go through click first, which installs the listener and returns the view,
        // and castView then checks the type. Each lookup is independent of the others, so their
        // order does not matter.
        target.tvPrivacy = Utils.castView(click(source, R.id.tv_privacy), R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
        target.tvService = Utils.castView(click(source, R.id.tv_service), R.id.tv_service, "field 'tvService'", TextView.class);
        target.btnNext = Utils.castView(click(source, R.id.btn_next), R.id.btn_next, "field 'btnNext'", VariableStateButton.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
        target.etChecksms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etChecksms'", EditText.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
        // rlFinish is only stored: no listener is set on rl_finish here, so its taps don't reach
        // onClick through this binding.
        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.tvGetMessage = Utils.castView(click(source, R.id.tv_get_message), R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
        // The field name and the id differ: iv_privacy is found under iv_select_privacy_login.
        target.iv_privacy = Utils.castView(click(source, R.id.iv_select_privacy_login), R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
        target.countryDivider = Utils.findRequiredView(source, R.id.country_divider, "field 'countryDivider'");
        target.tvCountryName = Utils.castView(click(source, R.id.tv_country_name), R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
        target.tvBindAccount = Utils.castView(click(source, R.id.tv_bind_account), R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
    }

    /**
     * A missing id makes the library lookup throw, with a message naming method onClick. The
     * debouncing listener ignores taps that arrive before its re-enable post has run on the main
     * thread.
     */
    private View click(View source, int id) {
        View view = Utils.findRequiredView(source, id, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Resolves target at tap time through the binding's field, not through the
                // constructor parameter.
                target.onClick(v);
            }
        });
        clickViews.add(view);
        return view;
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdLoginBindPhoneActivity target = this.target;
        // Guards against a double unbind; nothing is cleared on that path.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.v_phone_divider = null;
        target.v_check_divider = null;
        target.v_sms_divider = null;
        target.tvSmsCode = null;
        target.tv_tip = null;
        target.tvRead = null;
        target.tvPrivacy = null;
        target.tvService = null;
        target.btnNext = null;
        target.etPhone = null;
        target.etCheck = null;
        target.etChecksms = null;
        target.rl_check = null;
        target.imv_check = null;
        target.rlFinish = null;
        target.tvGetMessage = null;
        target.iv_privacy = null;
        target.tvPhone = null;
        target.rlCountry = null;
        target.countryDivider = null;
        target.tvCountryName = null;
        target.warningView = null;
        target.tvBindAccount = null;
        // Strips the listeners from the views that click recorded, so later taps do nothing and
        // the views no longer refer back to the binding.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
    }
}
