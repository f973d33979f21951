/*
 * Shows a login screen that offers WeChat login when the WeChat app is installed, and otherwise
 * steers the user to account-and-password login. initData runs the installed-app check and from it
 * sets the button label and decides whether the "more" link and privacy checkbox appear. onClick
 * then branches on that label, the privacy flag and loginStyle. Starting a WeChat login builds a
 * LifecycleHelper kept in loginHelper, which onDestroy releases. loginStyle, read from the
 * activity when the layout is chosen, picks both the layout and whether the privacy icons are
 * drawn as-is or tinted white.
 */
package com.pelmevex.app85648.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.util.AgreementHelper;
import com.pelmevex.app85648.util.PrivacySpanUtil;
import com.pelmevex.app85648.util.BackgroundImageUtil;
import com.pelmevex.app85648.util.LifecycleHelper;
import com.pelmevex.app85648.wedgit.dialog.CaptchaDialog;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.AppInstallUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;
    /**
     * Toggled by the privacy icon and starts unchecked; initData draws the unselected icon to
     * match.
     */
    public boolean privacyChecked = false;
    /**
     * "1" selects the layout without a background and untinted privacy icons; any other value
     * gives the background layout with white-tinted icons.
     */
    public String loginStyle = "1";

    /**
     * Null until a WeChat login is started; each start replaces it with a new helper.
     */
    public LifecycleHelper loginHelper;

    /**
     * Stores the bundle as arguments so openPasswordLogin can hand the same arguments on to
     * LoginFragment.
     */
    public static LoginWxFragment newInstance(Bundle bundle) {
        LoginWxFragment fragment = new LoginWxFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces this screen with the password login fragment, reusing this fragment's arguments.
     */
    public final void openPasswordLogin() {
        switchTo(LoginFragment.newInstance(getArguments()));
    }


    @Override
    public int getLayoutId() {
        // Also caches the style, so onClick and initData test the same value that chose the
        // layout.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_wx_nobg;
        }
        return R.layout.fragment_login_wx;
    }

    /**
     * The annotation binds only three views; btn_login, tv_login_more and tv_service get this
     * listener in initData instead.
     */
    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // initData sets this label to the password-login text only when WeChat is not
                // installed, so in that case the button routes to password login.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    openPasswordLogin();
                } else {
                    // With the box unchecked, login starts only from the CaptchaDialog callback,
                    // and the break skips the direct start below.
                    if (!privacyChecked) {
                        new CaptchaDialog(context).show(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                String showWeiChatVersion = getString(R.string.support_sso_weixin);
                                // Boolean.valueOf is true only for the text "true" in any case, so
                                // the flag passed is false for "true" and true for anything else,
                                // e.g. "false" or "".
                                loginHelper = new LifecycleHelper(SHARE_MEDIA.WEIXIN, context, !Boolean.valueOf(showWeiChatVersion), getActivity());
                                loginHelper.start();
                                return null;
                            }
                        });
                        break;
                    }
                    String showWeiChatVersion = getString(R.string.support_sso_weixin);
                    loginHelper = new LifecycleHelper(SHARE_MEDIA.WEIXIN, context, !Boolean.valueOf(showWeiChatVersion), getActivity());
                    loginHelper.start();
                }
                break;
            case R.id.tv_login_more:
                openPasswordLogin();
                break;
            case R.id.tv_privacy:
                //隐私政策
                AgreementHelper.openPrivacyPolicy(context);
                break;
            case R.id.tv_service:
                //服务条款
                AgreementHelper.openServiceTerms(context);
                break;
            case R.id.iv_select_privacy_loginwx:
                // Flips the flag and redraws the icon; style "1" uses the raw mipmap, other styles
                // tint it white.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }

                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }
                }
                break;
            case R.id.rl_finish:
                // getActivity returns null once the fragment is detached, and the back press is
                // skipped then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Null when no WeChat login was ever started from this screen.
        if (loginHelper != null) {
            loginHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {

        String weiChatPackageName = getString(R.string.wechat_package_name);
        // This check decides which login path the whole screen offers.
        boolean wechatInstalled = AppInstallUtil.isAppInstalled(context, weiChatPackageName);

        if (wechatInstalled) {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            // The checkbox only gates WeChat login, so it is shown here and hidden in the else
            // branch.
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
            }

        } else {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        }
        PrivacySpanUtil.PrivacySpanHelper.setPrivacySpans(tvRead, tvPrivacy, tvService);

        //背景图
        BackgroundImageUtil.apply(givBg);

        // These three views are not in the @OnClick list, so they are wired to onClick here.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);

    }
}
