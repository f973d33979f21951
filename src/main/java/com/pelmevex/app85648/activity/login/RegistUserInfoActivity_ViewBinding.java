/*
 * Finds each required view of the registration info screen under a root view and stores it in a
 * field of the activity. Tappable views also get a listener that forwards the tap to the
 * activity's onClick. The private click helper does the lookup and the listener in one step and
 * records each view it wires. That record lets unbind null every field, detach those listeners and
 * empty the record. The one-argument constructor searches from the window's decor view, and a
 * second unbind throws.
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

import java.util.ArrayList;
import java.util.List;

/** Binds activity_regist_fill_info's views into RegistUserInfoActivity and routes its clicks to target.onClick. */
public class RegistUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses that null to refuse a second call, and the forwarding
   * listeners read this field when a tap arrives.
   */
  public RegistUserInfoActivity target;
  /**
   * Holds every view given a listener by click, in lookup order, so unbind can detach them all
   * without naming each one.
   */
  private final List<View> clickViews = new ArrayList<>();

  /**
   * Searches from the decor view, so the layout must already be set on the activity; if a required
   * view is missing, the library's lookup throws.
   */
  @UiThread
  public RegistUserInfoActivity_ViewBinding(RegistUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistUserInfoActivity_ViewBinding(final RegistUserInfoActivity target, View source) {
    this.target = target;
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsernameEditText'", EditText.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordEditText'", EditText.class);
    target.v_password_divider = Utils.findRequiredView(source, R.id.v_password_divider, "field 'v_password_divider'");
    target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
    // click runs first, attaching the listener and recording the view; castView then checks that
    // the view is a VariableStateButton before storing it. Every field that also takes taps
    // follows this pattern.
    target.btn_next = Utils.castView(click(source, R.id.btn_next), R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.tv_service = Utils.castView(click(source, R.id.tv_service), R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_privacy = Utils.castView(click(source, R.id.tv_privacy), R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    // The field and the layout id have different names here (iv_isselect_privacy, found under
    // iv_select_privacy_register), as with the baomi icon and label below.
    target.iv_isselect_privacy = Utils.castView(click(source, R.id.iv_select_privacy_register), R.id.iv_select_privacy_register,
        "field 'iv_isselect_privacy'", ImageView.class);
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy_register, "field 'tv_des_privacy'", TextView.class);
    target.icon_regist_male = Utils.castView(click(source, R.id.icon_regist_male), R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    target.icon_regist_female = Utils.castView(click(source, R.id.icon_regist_female), R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    target.icon_regist_baomi = Utils.castView(click(source, R.id.icon_regist_baomi_userinfo), R.id.icon_regist_baomi_userinfo,
        "field 'icon_regist_baomi'", ImageView.class);
    target.tv_male_label = Utils.castView(click(source, R.id.tv_male_label), R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    target.tv_female_label = Utils.castView(click(source, R.id.tv_female_label), R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    target.tv_baomi_label = Utils.castView(click(source, R.id.tv_baomi_label_userinfo), R.id.tv_baomi_label_userinfo,
        "field 'tv_baomi_label'", TextView.class);
    target.ll_tiaokuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaokuan, "field 'll_tiaokuan'", LinearLayout.class);
    // rl_finish only takes taps: it is found and wired but kept in no field.
    click(source, R.id.rl_finish);
  }

  /**
   * If id is missing, the library lookup throws; otherwise the same view is returned so the caller
   * can cast and store it. The library's debouncing listener ignores taps that arrive before its
   * re-enable post has run on the main thread.
   */
  private View click(View source, int id) {
    View view = Utils.findRequiredView(source, id, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reads the binding's target field at tap time, not a value captured at setup.
        target.onClick(v);
      }
    });
    clickViews.add(view);
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mUsernameEditText = null;
    target.et_check = null;
    target.v_username_divider = null;
    target.mPasswordEditText = null;
    target.v_password_divider = null;
    target.v_check_divider = null;
    target.btn_next = null;
    target.mWarningView = null;
    target.imv_check = null;
    target.rl_check = null;
    target.tv_service = null;
    target.tv_privacy = null;
    target.iv_isselect_privacy = null;
    target.tv_des_privacy = null;
    target.icon_regist_male = null;
    target.icon_regist_female = null;
    target.icon_regist_baomi = null;
    target.tv_male_label = null;
    target.tv_female_label = null;
    target.tv_baomi_label = null;
    target.ll_tiaokuan = null;
    // Detaching the listeners stops taps from reaching the activity after unbinding, and clearing
    // the list drops the binding's hold on the views.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
