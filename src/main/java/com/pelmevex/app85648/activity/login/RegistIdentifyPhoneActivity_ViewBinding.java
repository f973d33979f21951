/*
 * Binds RegistIdentifyPhoneActivity's views into its fields and gives six views debouncing click
 * listeners that call target.onClick. Each clickable view is also kept in its own view* field,
 * because unbind must detach every listener after nulling the activity fields. The listeners
 * capture the constructor's final target parameter, so they keep the activity reachable until
 * unbind removes them.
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

/** Binds activity_regist's views into RegistIdentifyPhoneActivity and routes its clicks to target.onClick. */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a non-null value marks the binding as still live.
   */
  public RegistIdentifyPhoneActivity target;
  /**
   * These view* fields are the only references unbind has to the clickable views, so each must be
   * set whenever its listener is.
   */
  public View viewRlSelectCountry;
  public View viewTvService;
  public View viewIvIsselectPrivacyRegister;
  public View viewTvPrivacy;
  public View viewNext;
  public View viewRlFinish;

  @UiThread
  public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
    // Binds against the window's decor view, so the layout must already be set or each required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup, its cast and its listener setup.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    // findRequiredView fails here if rl_select_country is missing; castView then checks its class
    // before it is stored.
    view = Utils.findRequiredView(source, R.id.rl_select_country, "field 'rl_select_country' and method 'onClick'");
    target.rl_select_country = Utils.castView(view, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
    viewRlSelectCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Refers to the final constructor parameter, which shadows the field, so the listener
        // still reaches the activity even after unbind nulls this.target.
        target.onClick(v);
      }
    });
    target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
    // The id et_national_phone lands in mPhoneEditText; ids and field names also differ for
    // warningview and for iv_isselect_privacy_register.
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    view = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    viewIvIsselectPrivacyRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // next must be a VariableStateButton; a view of another class makes the cast throw.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", VariableStateButton.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    // rl_finish gets a listener but no activity field, so viewRlFinish is the only reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    viewRlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistIdentifyPhoneActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field so the activity holds no views after unbind.
    target.etPhone = null;
    target.tv_country_code = null;
    target.tv_country = null;
    target.rl_select_country = null;
    target.rl_national_phone = null;
    target.mPhoneEditText = null;
    target.tv_service = null;
    target.mWarningView = null;
    target.iv_isselect_privacy = null;
    target.tv_des_privacy = null;
    target.tvPrivacy = null;
    target.next = null;
    target.rl_check = null;
    target.et_check = null;
    target.imv_check = null;
    target.tvTitle = null;
    target.tv_tip = null;
    target.givBg = null;

    // Each listener is removed, ending its captured reference to the activity, and the view
    // reference is dropped along with it.
    viewRlSelectCountry.setOnClickListener(null);
    viewRlSelectCountry = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewIvIsselectPrivacyRegister.setOnClickListener(null);
    viewIvIsselectPrivacyRegister = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewRlFinish.setOnClickListener(null);
    viewRlFinish = null;
  }
}
