/*
 * Runs the account-and-password login screen and the account-bound part of third-party login. Base
 * settings are loaded first, then the arguments are read and the views are set up, including the
 * saved account that pre-fills the form and the dropdown of other saved accounts. A login attempt
 * goes through doLogin, then loginWithAccount, then requestLogin. When privacy consent is required
 * but not ticked, showPrivacyConfirm runs first and resumes the same step after confirmation. A
 * successful request waits one second, then stores the user, logs in to IM and closes the screen.
 * Third-party results arrive as bus events and go to requestThirdPartyLogin. Shared state includes
 * loginStyle, canStPrivacy, privacyChecked and the two progress dialogs created in initViews.
 */
package com.pelmevex.app85648.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app85648.MainTabActivity;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app85648.activity.login.LoginSmsActivity;
import com.pelmevex.app85648.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app85648.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app85648.js.system.SystemCookieUtil;
import com.pelmevex.app85648.util.AccountUtil;
import com.pelmevex.app85648.util.AgreementHelper;
import com.pelmevex.app85648.util.AgreementHelper2;
import com.pelmevex.app85648.util.BackgroundImageUtil;
import com.pelmevex.app85648.util.ThirdLoginUtil;
import com.pelmevex.app85648.wedgit.ClearableEditText;
import com.pelmevex.app85648.wedgit.WarningView;
import com.pelmevex.app85648.wedgit.dialog.CaptchaDialog;
import com.pelmevex.app85648.wedgit.dialog.TipDialog;
import com.pelmevex.app85648.wedgit.ConfirmDialog;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.UserDataSaver;
import com.qianfanyun.base.util.LoginConfigUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.UserStateUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.PlatformConfigUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.LoginApi;

import callback.HttpCallback;

import device.DeviceIdUtil;

import event.LogoutEvent;

import im.ImAccountManager;

import network.ApiClient;

import preferences.MiniProgramPreferences;

import dialog.ProgressDialogFactory;

import retrofit2.Call;

import config.AppSettings;
import settings.BaseSettingListener;

import com.pelmevex.app85648.util.UserManager;

import database.UserInfoStore;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.ll_third)
    LinearLayout llThird;

    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;


    /**
     * Shown or hidden together with llThird in initViews, depending on whether any of the three
     * platforms is configured.
     */
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;

    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    /**
     * Both underline views are looked up only when loginStyle is "1", and the focus listeners that
     * recolor them are also registered only in that style. In any other style they stay null.
     */
    public View usernameLine;
    public View passwordLine;


    /**
     * Built in showAccountDropDown only when at least one saved account remains. Otherwise it
     * stays null and the rl_drop toggle is hidden, so the rl_drop click branch has nothing to
     * show.
     */
    public PopupWindow dropDownWindow;
    /**
     * Starts false and is set to true after the first failure Snackbar. The shown code never sets
     * it back, so every later failure in this fragment's life uses showLoginFailDialog instead.
     */
    public boolean errorShown = false; //避免登录界面弹多个Snackbar
    /**
     * Created in initViews. loginWithAccount calls show() on it without a null check, so initViews
     * must have run before any account login starts.
     */
    public ProgressDialog loginDialog;
    public ConfirmDialog failDialog;
    /**
     * Read from the "fill_account" argument, defaulting to true. When false, the first saved
     * account is still listed in the dropdown but is not copied into the form.
     */
    public boolean fillAccount = true;
    /**
     * Assigned in getLayoutId. The privacy icon, dropdown arrow and dismiss handlers compare it
     * with "1" to pick between the plain resources and the white-tinted variants.
     */
    public String loginStyle;
    public ProgressDialog loadingDialog;
    /**
     * Created lazily on the first web login event and reused. onAfter of the third-party request
     * cancels it.
     */
    public Toast toast;

    /**
     * Besides choosing the layout, this stores loginStyle as a side effect. Later handlers read
     * that field, so it must run before the views are used. Style "1" gets the layout without a
     * background image, and any other value, including null, gets the default layout.
     */
    @Override
    public int getLayoutId() {
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        }
        return R.layout.fragment_login;
    }

    /**
     * The bundle is kept as the fragment arguments. initFromArguments reads it, and the SMS branch
     * of onClick writes into the same bundle before passing it on.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment loginFragment = new LoginFragment();
        loginFragment.setArguments(bundle);
        return loginFragment;
    }


    /**
     * Starts false here, but initFromArguments sets it from the arguments with a default of true.
     * It therefore only stays false when the fragment has no arguments at all.
     */
    public boolean canStPrivacy = false;//隐私协议开关

    /**
     * When base settings are already cached, setup runs at once. Otherwise the title bar's right
     * button is wired to finishLogin but hidden, the settings are loaded, and the callback resets
     * and refreshes the title bar before running the same setup. The success flag is not checked,
     * so setup proceeds either way.
     */
    @Override
    public void initData() {
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            initFromArguments();
        } else {
            titleBar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginFragment.this.finishLogin();
                }
            }, 0);
            titleBar.setRightVisible(false);
            AppSettings.getInstance().loadBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    LoginFragment.this.titleBar.reset();
                    LoginFragment.this.titleBar.refresh();
                    LoginFragment.this.initFromArguments();
                }
            });
        }
    }

    /**
     * Registers on the application bus here; onDestroy unregisters. Every step inside the
     * arguments check, including initViews and bindListeners, is skipped when the fragment was
     * created without arguments.
     */
    public final void initFromArguments() {
        String stringExtra = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(stringExtra)) {
            usernameLine = rootView.findViewById(R.id.v_edit_username);
            passwordLine = rootView.findViewById(R.id.v_edit_pwd);
        }
        MyApplication.getBus().register(this);
        if ("1".equals(stringExtra)) {
            // The unchecked icon is drawn plainly in style "1" and tinted white otherwise. The
            // same rule is used by the toggle in onClick.
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }
        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String loginName = getArguments().getString("username", "");
            canStPrivacy = getArguments().getBoolean("canStPrivacy", true);
            // The label follows the same check that onClick uses for tv_sms_login. "Enabled"
            // switches to OneClickLoginFragment, and anything else opens LoginSmsActivity.
            if (LoginConfigUtil.isSmsLoginEnabled(context)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            // initViews may already have filled the form from the first saved account. The
            // username argument below runs later and so overrides that fill, and it also clears
            // the password.
            initViews();
            BackgroundImageUtil.applyBackground(givBg);
            if (!StringUtil.isEmpty(loginName)) {
                etUserName.setText(loginName);
                etUserName.setSelection(loginName.length());
                etPassword.setText("");
            }
            // When consent is not required, the checkbox is hidden. Every login path then skips
            // the confirmation, because it checks canStPrivacy before privacyChecked.
            if (canStPrivacy) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
            refreshAccountHint();
            AgreementHelper2.PrivacySpanHelper.applySpan(tvDescPrivacy, tvPrivacy, tvService);
        }
    }

    /**
     * Only toggles clickability, using the untrimmed text. A username of "  " with any password
     * makes the button clickable, but doLogin trims it and shows the empty-username warning.
     */
    public final void refreshLoginButton() {
        String username = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        if (!StringUtil.isEmpty(username) && !StringUtil.isEmpty(password)) {
            btnLogin.setClickable(true);
        } else {
            btnLogin.setClickable(false);
        }
    }

    /**
     * Flipped by the iv_select_privacy_login click and read together with canStPrivacy before
     * every account or third-party login.
     */
    public boolean privacyChecked = false;

    @Override
    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles the flag and swaps the icon between selected and unselected, using the plain
            // drawable for style "1" and a white tint otherwise.
            case R.id.iv_select_privacy_login:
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
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            // Opens the saved-account popup 15dp below the username field and flips the arrow to
            // its up state. When the popup closes, by this toggle or by touching outside it, its
            // OnDismissListener restores the down arrow.
            case R.id.rl_drop:
                LogUtils.log("linear_dropdown", "linear_dropdown");
                if (dropDownWindow != null) {
                    if (!dropDownWindow.isShowing()) {
                        dropDownWindow.showAsDropDown(etUserName, 0, DensityUtil.dpToPx(context, 15f));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    } else {
                        dropDownWindow.dismiss();
                    }
                }
                break;
            case R.id.btn_login:
                doLogin();
                break;
            // All three platform buttons follow one rule. When consent is required and unticked,
            // showPrivacyConfirm gets the platform key and runs the same ThirdLoginUtil call once
            // confirmed. Otherwise the call is made directly.
            case R.id.btn_qq:
                if (canStPrivacy && !privacyChecked) {
                    showPrivacyConfirm("qq");
                } else {
                    ThirdLoginUtil.loginQq(context, getActivity(), true);
                }
                break;
            case R.id.btn_weixin:
                if (canStPrivacy && !privacyChecked) {
                    showPrivacyConfirm("wechat");
                } else {
                    ThirdLoginUtil.loginWechat(context, getActivity(), true);
                }
                break;
            case R.id.btn_weibo:
                if (canStPrivacy && !privacyChecked) {
                    showPrivacyConfirm("weibo");
                } else {
                    ThirdLoginUtil.loginWeibo(context, getActivity(), true);
                }
                break;
            // The register screen opens only when AccountUtil allows registration; otherwise the
            // click does nothing.
            case R.id.regist:
                if (AccountUtil.canRegister(context)) {
                    AgreementHelper.openRegister(context);
                }
                break;
            case R.id.forget:
                LoginConfigUtil.openForgetPage(context);
                break;
            // When SMS login is enabled, "comeType" is set to "pwd" in this fragment's own
            // argument bundle, and that bundle is handed to OneClickLoginFragment. Otherwise
            // LoginSmsActivity starts and the host closes, through finishActivity when it is a
            // LoginActivity.
            case R.id.tv_sms_login:
                if (LoginConfigUtil.isSmsLoginEnabled(context)) {
                    getArguments().putString("comeType", "pwd");
                    switchToFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    startActivity(new Intent(context, LoginSmsActivity.class));
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.tv_privacy:
                AgreementHelper.openPrivacy(context);
                break;
            case R.id.tv_service:
                AgreementHelper.openService(context);
                break;
        }
    }


    /**
     * Pairs with the register call in initFromArguments, so the bus stops delivering
     * Webview_ThirdWebLoginEvent to this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Checks run in order: trimmed username, trimmed password, privacy consent, then the block
     * check. The first one that fails stops the attempt. Only the checks use trimmed text; the
     * values sent are untrimmed, so "alice " is submitted with its trailing space.
     */
    public final void doLogin() {
        String password;
        String userName = etUserName.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        if (StringUtil.isEmpty(userName)) {
            warningView.showWarning("用户名不能为空！");
        } else if (StringUtil.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        } else {
            // The "account" key sends showPrivacyConfirm to its fallback branch, which repeats the
            // block check and the login call below.
            if (canStPrivacy && !privacyChecked) {
                showPrivacyConfirm("account");
            } else {
                // A blocked username gets no feedback from this method; whatever
                // AccountUtil.isLoginBlocked does is the only response.
                if (!AccountUtil.isLoginBlocked(context, etUserName.getText().toString().trim())) {
                    // Inputs stay disabled until a failure callback in requestLogin re-enables
                    // them. On success, finishLogin closes the screen instead.
                    setInputEnabled(false);
                    loginWithAccount(etUserName.getText().toString(), etPassword.getText().toString());
                }
            }
        }
    }

    /**
     * Opens MainTabActivity only when a user is logged in. The host closes whenever the fragment
     * is still added, using finishActivity for a LoginActivity and finish() for any other host.
     * Exceptions are printed and swallowed.
     */
    public final void finishLogin() {
        try {
            if (UserStateUtil.isLogin()) {
                Intent intent = new Intent(context, MainTabActivity.class);
                startActivity(intent);
            }
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The device id from DeviceIdUtil is logged and then sent as the "black_box" form field. The
     * progress dialog is shown before the request is queued.
     */
    public final void loginWithAccount(String userName, String password) {
        String huaWeiBox = DeviceIdUtil.getDeviceId(getContext());
        LogUtils.log("LoginFragment", huaWeiBox);
        loginDialog.show();
        requestLogin(userName, password, huaWeiBox);
    }

    /**
     * Two dialogs are created here: loadingDialog for third-party login and loginDialog for
     * account login. This has to run before either flow starts.
     */
    public final void initViews() {
        loadingDialog = ProgressDialogFactory.create(context);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); /*设置进度条风格，风格为圆形，旋转的*/
        loadingDialog.setMessage("授权成功，正在登录..."); /*设置ProgressDialog 提示信息*/

        loginDialog = ProgressDialogFactory.create(context);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); /*设置进度条风格，风格为圆形，旋转的*/
        loginDialog.setMessage("登录中..."); /*设置ProgressDialog 提示信息*/

        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        // The forget-password link is shown or hidden according to LoginConfigUtil.
        if (LoginConfigUtil.isForgetEnabled(context)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }
        // With no platform configured, the whole third-party area and its tip are hidden.
        // Otherwise each button's visibility follows its own flag; for example, only QQ configured
        // leaves just btnQq visible.
        boolean hasQq = PlatformConfigUtil.hasPlatform(R.string.has_qq);
        boolean hasWeixin = PlatformConfigUtil.hasPlatform(R.string.has_weixin);
        boolean hasWeibo = PlatformConfigUtil.hasPlatform(R.string.has_weibo);
        if (!hasQq && !hasWeixin && !hasWeibo) {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        } else {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are attached before the saved account text is filled in below. The username
        // and password watchers therefore fire on that fill and refresh the login button state.
        btnLogin.setBgColor(ConfigHelper.getColorMainInt(context));
        bindListeners();
        refreshLoginButton();
        // 读取登录信息
        List<UserLoginEntity> loginList = AccountUtil.getLoginList();
        if (UserManager.getInstance().isLoggedIn()) {
            int index = -1;
            for (int i = 0; i < loginList.size(); i++) {
                if (loginList.get(i).getUid() == UserManager.getInstance().getUid()) {
                    index = i;
                }
            }
            if (index >= 0) {
                loginList.remove(index);
            }
        }

        // Pre-fills from the first remaining entry. For an account AccountUtil marks invalid, only
        // the username is set and the password stays empty. Otherwise the decoded stored password
        // is filled and the cursor goes to its end.
        if (loginList != null && loginList.size() > 0) {
            if (fillAccount) {
                UserLoginEntity loginEntity = loginList.get(0);
                etUserName.setText(loginEntity.getUserName());
                etUserName.setSelection(loginEntity.getUserName().length());
                if (AccountUtil.isInvalid(loginEntity.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(loginEntity.getDecodeUserPassword());
                    if (loginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(loginEntity.getDecodeUserPassword().length());
                    }
                }
            }
            // The same list is handed to the popup, whose delete handler removes entries from it
            // in place.
            showAccountDropDown(loginList);
        } else {
            rlDrop.setVisibility(View.GONE);
        }
    }

    public final void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);

        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);

        // Any editor action or Enter from the password field triggers doLogin. Returning false
        // leaves the event unconsumed for default handling.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LoginFragment.this.doLogin();
                return false;
            }
        });

        // Clearing the username also clears the password, so a remembered password is never left
        // paired with a different account.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClearListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });

        etPassword.setOnClickClearListener(new ClearableEditText.OnClearListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });

        // Emptying the username clears the password, and both watchers recompute the login
        // button's clickability after every edit.
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (StringUtil.isEmpty(str)) {
                    etPassword.setText("");
                }
                refreshLoginButton();
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshLoginButton();
            }
        });
        // Focus highlighting applies only in style "1", the only style where initFromArguments
        // looked up the underline views.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        usernameLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        passwordLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }


    /**
     * Popup positions index directly into entities. Selection and deletion both read
     * entities.get(position), and deletion also removes that entry from the list in place.
     */
    public final void showAccountDropDown(final List<UserLoginEntity> entities) {

        final LoginDropDownAdapter adapterListDir = new LoginDropDownAdapter(context, entities);
        View contentView2 = LayoutInflater.from(context).inflate(R.layout.pop_loginlist, null, false);
        ListView listView = contentView2.findViewById(R.id.id_list_dir);
        listView.setAdapter(adapterListDir);

        adapterListDir.setOnItemSelectListener(new LoginDropDownAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                UserLoginEntity loginEntity = entities.get(position);
                etUserName.setText(loginEntity.getUserName());
                etUserName.setSelection(loginEntity.getUserName().length());
                // For an invalid account, the password is cleared and a one-button tip dialog
                // explains that the account must log in again. Valid accounts get their decoded
                // password, as in initViews.
                if (AccountUtil.isInvalid(loginEntity.getUid())) {
                    etPassword.setText("");

                    final TipDialog tipDialog = TipDialog.create(context);
                    tipDialog.setTitle("安全提示").setContent("账号信息已失效，请重新登录")
                            .setContentColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                            .setConfirmText("确定").setConfirmColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                    tipDialog.show();
                    tipDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(loginEntity.getDecodeUserPassword());
                    if (loginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(loginEntity.getDecodeUserPassword().length());
                    }
                }
                // Dismissing here also fires the popup's OnDismissListener, which restores the
                // arrow icon.
                dropDownWindow.dismiss();
            }
        });

        // Deletion asks for confirmation first. The name is captured now so the dialog text and
        // the later comparison with the username field both use it.
        adapterListDir.setOnItemDeleteListener(new LoginDropDownAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(final int position) {
                final String remove = entities.get(position).getUserName();
                final Custom2btnDialog dialog = new Custom2btnDialog(context);
                dialog.setContent("确定删除账号" + remove + "?", "确定", "取消");
                dialog.getContentView().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content));
                dialog.getCancelButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.getOkButton().setTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fields are cleared only when the deleted account is the one
                        // currently typed in.
                        if (remove.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }

                        // The uid is read from entities and posted as a LogoutEvent, and the
                        // stored account is removed, all before entities.remove(position). The
                        // order matters, because after the removal that index points at a
                        // different account or past the end.
                        LogoutEvent logoutEvent = new LogoutEvent();
                        logoutEvent.setUid(entities.get(position).getUid());
                        MyApplication.getBus().post(logoutEvent);
                        AccountUtil.removeAccount(entities.get(position).getUid());
                        entities.remove(position);
                        dropDownWindow.dismiss();

                        // Once the last account is deleted, the dropdown toggle is hidden, since
                        // there is nothing left to show.
                        if (entities.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
        // More than four accounts caps the popup at 200dp so the list scrolls; four or fewer wrap
        // their content. For example, six saved accounts give a 200dp window.
        if (entities.size() > 4) {
            dropDownWindow = new PopupWindow(contentView2,
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(context, 200.0f), true);
        } else {
            dropDownWindow = new PopupWindow(contentView2,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The constructor's last argument makes the window focusable. Combined with outside
        // touches, a tap outside closes it, and that tap fires the same dismiss listener.
        dropDownWindow.setTouchable(true);
        dropDownWindow.setOutsideTouchable(true);
        dropDownWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable cd = new ColorDrawable(0xc6c2c2);
        dropDownWindow.setBackgroundDrawable(cd);
        dropDownWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }

    /**
     * The password is Base64-encoded from its default-charset bytes with the DEFAULT flag, which
     * appends a line break. For example, "abc" is sent as "YWJj\n". The "encode" field is sent as
     * 1 alongside it.
     */
    public final void requestLogin(String userName, String password, String huaWeiBox) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", userName);
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("black_box", huaWeiBox);
        map.put("encode", 1);

        ApiClient.getInstance().create(LoginApi.class).postForm(map)
                .enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
                    // A failed request re-enables the inputs and closes the progress dialog
                    // without any message.
                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable ex, int state) {
                        setInputEnabled(true);
                        loginDialog.dismiss();
                        "onFail:".concat(String.valueOf(state));
                    }

                    // The "is_logined" preference is written immediately. Everything else runs on
                    // the UI thread one second later, through btnLogin.postDelayed.
                    @Override
                    public void onSuc(final BaseEntity<UserDataEntity> entity) {
                        MiniProgramPreferences.getInstance().putBoolean("is_logined", true);
                        btnLogin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    final UserDataEntity data = entity.getData();
                                    // User data is saved, IM login starts with the user id as a
                                    // string, and cached settings and cookies are cleared. This
                                    // all happens before the UserManager check below decides
                                    // whether loginIm runs.
                                    UserDataSaver.save(context, data, "password");
                                    ImAccountManager.getInstance().login(data.getUser_id() + "");
                                    AppSettings.getInstance().reset();
                                    SystemCookieUtil.removeCookie();
                                    if (UserManager.getInstance().isLoggedIn()) {
                                        // loginIm's success and failure branches end the same way.
                                        // Both save the login info with the password captured from
                                        // requestLogin, save the user info, fetch the IM account
                                        // and call finishLogin. IM login failure therefore does
                                        // not block app login.
                                        AccountUtil.loginIm(new AccountUtil.LoginResultListener() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess() {
                                                AccountUtil.setThirdType(null, data.getUser_id());
                                                AccountUtil.saveLoginInfo(data, password);
                                                AccountUtil.saveUserInfo(data);
                                                LoginActivity.getImAccount(false, data.getUser_id());
                                                loginDialog.dismiss();
                                                finishLogin();
                                            }

                                            @Override
                                            public void onFailure(String error) {
                                                AccountUtil.saveLoginInfo(data, password);
                                                AccountUtil.setThirdType(null, data.getUser_id());
                                                AccountUtil.saveUserInfo(data);
                                                LoginActivity.getImAccount(false, data.getUser_id());
                                                loginDialog.dismiss();
                                                finishLogin();
                                            }
                                        });
                                    } else {
                                        AccountUtil.saveLoginInfo(data, password);
                                        AccountUtil.setThirdType(null, data.getUser_id());
                                        AccountUtil.saveUserInfo(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        loginDialog.dismiss();
                                        finishLogin();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    }

                    @Override
                    public void onOtherRet(final BaseEntity<UserDataEntity> entity, int ret) {
                        btnLogin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Return codes 4 and 5 only re-enable the inputs and close the
                                    // dialog, with no message shown here.
                                    if (entity.getRet() == 4) {
                                        setInputEnabled(true);
                                        loginDialog.dismiss();
                                    } else if (entity.getRet() == 5) {
                                        setInputEnabled(true);
                                        loginDialog.dismiss();
                                    } else {
                                        // Any other code shows the server text. The first time it
                                        // appears in a centered Snackbar, and later times in the
                                        // SMS-fallback dialog.
                                        if (errorShown) {
                                            showLoginFailDialog(entity.getText());
                                        } else {
                                            Snackbar error = Snackbar.make(btnLogin, "" + entity.getText(), Snackbar.LENGTH_LONG);
                                            setSnackbarGravity(error, Gravity.CENTER);
                                            error.show();
                                            errorShown = true;
                                        }
                                        setInputEnabled(true);
                                        loginDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    /**
     * 第三方登录
     */
    public final void loginWithThirdParty(final String platformType, final String openId,
                                     final String unionId, final String nickname) {
        // Goes straight to requestThirdPartyLogin. This wrapper adds nothing of its own.
        requestThirdPartyLogin(platformType, openId, unionId, nickname);
    }

    /**
     * Locks the editable fields, the register and forget links and the three platform buttons
     * while a request runs. btnLogin is not among them. Exceptions, such as views not yet bound,
     * are printed and ignored.
     */
    public final void setInputEnabled(boolean enabled) {
        try {
            if (enabled) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the Material library's snackbar_text view inside the Snackbar so its text can be
     * centered.
     */
    public final void setSnackbarGravity(Snackbar snackbar, int gravity) {
        View view = snackbar.getView();
        TextView tv = (TextView) view.findViewById(R.id.snackbar_text);
        tv.setGravity(gravity);
    }

    /**
     * Login mode 0 uses the account hint that mentions phone numbers, and any other mode uses the
     * hint without them. The SMS login link is always made visible, whatever its label.
     */
    public final void refreshAccountHint() {
        if (AppSettings.getInstance().getLoginMode() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    /**
     * A single dialog instance is reused. Its button listeners are rebound on every call, so they
     * always act on the current dialog. Confirming opens LoginSmsActivity without closing this
     * screen.
     */
    public final void showLoginFailDialog(String hint) {
        if (failDialog == null) failDialog = new ConfirmDialog(context);
        failDialog.showWithButtons("登录失败，尝试短信快捷登录\n" + hint, "确定", "取消");
        failDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failDialog.dismiss();
            }
        });

        failDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LoginSmsActivity.class);
                startActivity(intent);
                failDialog.dismiss();
            }
        });
    }

    /**
     * The platform action runs only when the dialog's confirm callback fires. Keys "qq", "weibo"
     * and "wechat" start that platform's login, and any other key, as doLogin's "account", repeats
     * the block check and account login. The lambda returns null to satisfy the callback's return
     * type.
     */
    public final void showPrivacyConfirm(String type) {
        new CaptchaDialog(context).setOnConfirm(() -> {
            if (type.equals("qq")) {
                ThirdLoginUtil.loginQq(context, getActivity(), true);
            } else if (type.equals("weibo")) {
                ThirdLoginUtil.loginWeibo(context, getActivity(), true);
            } else if (type.equals("wechat")) {
                ThirdLoginUtil.loginWechat(context, getActivity(), true);
            } else {
                if (!AccountUtil.isLoginBlocked(context, etUserName.getText().toString().trim())) {
                    setInputEnabled(false);
                    loginWithAccount(etUserName.getText().toString(), etPassword.getText().toString());
                }
            }
            return null;
        });
    }

    /**
     * The inputs are disabled and loadingDialog is shown unless it is already up. The platform ids
     * and nickname are posted as a JSON body instead of a form.
     */
    public final void requestThirdPartyLogin(final String platformType, final String openId,
                                        final String unionId, final String nickname) {
        setInputEnabled(false);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        final Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", platformType);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("nickname", nickname);
        ApiClient.getInstance().create(LoginApi.class).postJson(map)
                .enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        try {
                            // onSuc acts only on ret 0. Settings, cookies, the parent forum list
                            // and the UserManager state are cleared before the new user is stored
                            // with its platform type. finishLogin then runs before LoginEvent is
                            // posted.
                            if (entity.getRet() == 0) {
                                AppSettings.getInstance().reset();
                                SystemCookieUtil.removeCookie();
                                MyApplication.getParentForumsList().clear();
                                UserManager.getInstance().clear();
                                UserDataEntity data = entity.getData();
                                AccountUtil.setThirdType(platformType, data.getUser_id());
                                UserInfoStore.getInstance().save(data);
                                finishLogin();
                                LoginEvent loginEvent = new LoginEvent();
                                MyApplication.getBus().post(loginEvent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> entity, int state) {
                        "onOtherRet:".concat(String.valueOf(state));
                        // Only 1008 is handled among other return codes. The nickname from the
                        // response is passed along, and register mode 1 leads to the phone-binding
                        // screen. Any other mode leads to the fill-info screen with comeType
                        // "phone". Both receive the open id, type and union id, and the server
                        // text is toasted.
                        if (entity.getRet() == 1008) {
                            String username = entity.getData().getNickname();
                            Intent intent;
                            if (AppSettings.getInstance().getRegisterMode() == 1) {
                                intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
                            } else {
                                intent = new Intent(context, ThirdLoginFillUserInfoActivity.class);
                                intent.putExtra("comeType", "phone");
                            }
                            intent.putExtra("third_login_open_id", openId);
                            intent.putExtra("third_login_type", platformType);
                            intent.putExtra("third_login_username", username);
                            intent.putExtra("third_login_unionId", unionId);
                            Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable ex, int state) {
                        "onFail:".concat(String.valueOf(state));
                    }

                    // onAfter re-enables the inputs, closes loadingDialog if it is showing and
                    // cancels the authorization toast from onEvent. Any exception is printed and
                    // ignored.
                    @Override
                    public void onAfter() {
                        try {
                            setInputEnabled(true);
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            toast.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Receives bus events while registered. Only events whose fromType is "from_login" start a
     * login, and others are ignored. The "授权成功" toast is built once and reused across events, and
     * the received ids and username are passed to loginWithThirdParty.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        if ("from_login".equals(event.getFromType())) {
            String thirdLoginPlatType = event.getThirdLoginPlatType();
            String thirdLoginOpenId = event.getThirdLoginOpenId();
            String thirdLoginUnionId = event.getThirdLoginUnionId();
            String thirdLoginUsername = event.getUsername();
            LogUtils.log("Webview_ThirdWebLoginEvent", "type: " + thirdLoginPlatType + "; openid: " + thirdLoginOpenId + "; unionId: " + thirdLoginUnionId + "; etUserName: " + thirdLoginUsername);
            if (toast == null) {
                toast = Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();
            loginWithThirdParty(thirdLoginPlatType, thirdLoginOpenId, thirdLoginUnionId, thirdLoginUsername);
        }
    }
}
