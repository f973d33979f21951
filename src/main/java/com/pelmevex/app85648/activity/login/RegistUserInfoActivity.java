/*
 * Collects a username, a password, a gender and, when the server asks for it, an image captcha,
 * then sends a registration request. On success it logs the new account in and opens
 * RegistUploadAvatarActivity with the chosen gender. Startup goes through init, which waits for
 * the AppSettings base settings before calling initContent. initContent reads the intent extras,
 * preselects gender 2, builds the progress dialog, wires the listeners and, unless the register
 * mode is 1 or 2, fetches a captcha. Each captcha response stores sessKey and captchaOpen on the
 * activity, and submitRegist later sends that sessKey with the typed code; the anonymous network
 * callbacks reach these fields through the static accessors at the end of the class.
 */
package com.pelmevex.app85648.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app85648.util.UserManager;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app85648.util.AccountUtil;
import com.pelmevex.app85648.util.AgreementHelper;
import com.pelmevex.app85648.util.AgreementHelper2;
import com.pelmevex.app85648.util.BusRegistrar;
import com.pelmevex.app85648.wedgit.WarningView;
import com.pelmevex.app85648.wedgit.dialog.CaptchaDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserDataSaver;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtil;

import dialog.LoadingHelper;
import dialog.ProgressDialogFactory;

import f6.DebugFunction;

import callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import api.LoginApi;

import device.DeviceIdUtil;

import config.AppSettings;

import event.VerifyRefreshEvent;

/**
 * Implements View.OnFocusChangeListener so that initListener can register the activity itself as a
 * focus listener on the two edit texts.
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.username)
    EditText mUsernameEditText;
    /**
     * Captcha text typed by the user. submitRegist sends it untrimmed as the code parameter, and a
     * failed registration whose code is not 10004 clears it.
     */
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.password)
    EditText mPasswordEditText;
    @BindView(R.id.v_password_divider)
    View v_password_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    /**
     * Shows the captcha decoded from the server response; tapping it requests a fresh image using
     * the current sessKey.
     */
    @BindView(R.id.imv_check)
    ImageView imv_check;
    /**
     * Row holding the captcha input and image. It is hidden in register modes 1 and 2, and also
     * after any captcha response whose open flag is not 1.
     */
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;
    //是否需要展示  需要用户安全登记协议
    public boolean privacyRequired = false;
    //是否选择用户安全登记协议
    public boolean privacyChecked = false;

    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;

    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;

    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;

    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;

    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;

    /**
     * Hidden together with rl_check in register modes 1 and 2; the debug function added in
     * initContent can make it visible again.
     */
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;

    /**
     * choseGender with 0, 1 or 2 leaves exactly one of these flags true. validateInput refuses to
     * submit when all three are false.
     */
    public boolean maleSelected = false;
    public boolean femaleSelected = false;
    public boolean baomiSelected = false;

    /**
     * username and password are overwritten at the start of validateInput, before any check runs.
     * submitRegist and getPassword read whatever was stored last.
     */
    public String username;
    public String password;
    /**
     * Copied from AppSettings in initContent. Values 1 and 2 skip the captcha fetch; any other
     * value shows the captcha row and loads an image.
     */
    public int registMode;
    /**
     * Phone number from the regist_key_phone_number extra. It falls back to "" when the extra is
     * missing or reading the extras throws, and is always sent in the register request.
     */
    public String phone;

    public boolean isReady = true;

    /**
     * Starts at 2, which initContent then confirms with choseGender(2). It is sent as the gender
     * parameter and handed to the avatar screen as regist_key_gender.
     */
    public int gender = 2;

    /**
     * captchaOpen and sessKey are replaced by every successful captcha response. In register modes
     * 1 and 2 no captcha is fetched, so sessKey stays "" when registration is submitted.
     */
    public int captchaOpen = 0;
    public String sessKey = "";

    /**
     * Created in initView, which runs inside initContent, so submitRegist depends on initContent
     * having finished first.
     */
    public ProgressDialog progressDialog;

    /**
     * Entry hook from BaseActivity; it binds the layout with ButterKnife before anything touches
     * the bound views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        // initContent reads the register mode from AppSettings, so it must wait until the base
        // settings exist. If they are not loaded yet, the loading view covers the screen until
        // loadBaseSetting calls back.
        if (AppSettings.getInstance().hasBaseSetting()) {
            initContent();
        } else {
            mLoadingView.showLoading(true);
            // The callback ignores isSuccess, so initContent runs whether or not the settings load
            // succeeded.
            AppSettings.getInstance().loadBaseSetting(isSuccess -> {
                mLoadingView.dismissLoadingView();
                initContent();
            });
        }
    }

    /**
     * Steps run in order: privacy checkbox setup, default gender, view and dialog creation,
     * listeners, debug hook, then the register-mode branch that may start a network fetch.
     */
    public final void initContent() {
        if (getIntent() != null) {
            // A missing extra yields false, which hides the checkbox and lets validateInput submit
            // without the privacy prompt.
            privacyRequired = getIntent().getBooleanExtra("canStPrivacy", false);
            if (privacyRequired) {
                tv_des_privacy.setText("我已阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        // Preselects gender 2 so that one gender flag is always set before the user touches the
        // selector.
        choseGender(2);
        initView();
        initListener();
        // Adds a debug entry that forces the terms layout visible and returns null.
        addDebugFunction(new DebugFunction("显示条款") {
            @Override

            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });
        registMode = AppSettings.getInstance().getRegisterMode();
        // For example, registMode 3 takes the else branch: it shows the captcha row and terms,
        // starts the loading view, and requests a captcha with an empty sessKey. The success or
        // failure callback then dismisses or updates the loading view.
        if (registMode == 1 || registMode == 2) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            mLoadingView.startLoading();
            getAllowOpenImageVerify_v5("");
        }
    }

    /**
     * Warns only when the trimmed password is non-empty and StringUtil.isValidPassword rejects it;
     * an empty field gives no warning here.
     */
    public final void checkPasswordFormat() {
        String password = mPasswordEditText.getText().toString().trim();
        if (!StringUtil.isEmpty(password) && !StringUtil.isValidPassword(password)) {
            mWarningView.showWarning(getString(R.string.warn_password));
        }
    }

    /**
     * Attaches focus and text listeners to the inputs. Each focus listener switches its field's
     * divider between the selected and unselected color.
     */
    public final void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);

        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String username = mUsernameEditText.getText().toString();
            }
        });
        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = mPasswordEditText.getText().toString();

            }
        });
        // Colors the username divider with the selected color while the field has focus and the
        // unselected color otherwise.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));

                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        // Same divider coloring for the password field.
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        // Same divider coloring for the captcha field.
        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * Reads the phone extra, binds the agreement links and builds the spinner dialog used while
     * registering.
     */
    public final void initView() {
        try {
            // getExtras() can return null when the intent has no extras; the catch turns that, or
            // any other failure, into an empty phone.
            phone = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e1) {
            phone = "";
        }
        //协议
        AgreementHelper2.PrivacySpanHelper.bindAgreementText(tv_des_privacy, tv_privacy, tv_service);
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        // The dialog cannot be dismissed by touching outside it; only the register callbacks
        // dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Checks run in a fixed order and the first failure shows one warning and stops: empty
     * username, empty password, no gender selected, then the password length and character-mix
     * rules. Only input that passes every check reaches submitRegist.
     */
    public final void validateInput() {
        try {
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();
            if (StringUtil.isEmpty(username)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
                return;
            } else if (StringUtil.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
                return;
            } else if (!maleSelected && !femaleSelected && !baomiSelected) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
                return;
            }
            // Length is measured after trimming; 6 through 16 characters inclusive are accepted.
            if (password.length() < 6) {
                mWarningView.showWarning(getResources().getString(R.string.password_min));
                return;
            } else if (password.length() > 16) {
                mWarningView.showWarning(getResources().getString(R.string.password_max));
                return;
            } else if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) { //前端密码验证 必须数字+字母才可以提交
                mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                return;
            }
              //进行用户安全协议的处理
              if (privacyRequired && !privacyChecked) {
                  CaptchaDialog dialogClass = new CaptchaDialog(mContext);
                  dialogClass.showWithConfirm(() -> {
                      submitRegist();
                      return null;
                  });
              } else {
                  submitRegist();
              }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests captcha settings for the given sessKey; the callbacks store the returned sessKey
     * and open flag and update the captcha row and loading view. The empty string is passed on the
     * first load, and the stored sessKey is passed on refresh.
     */
    public final void getAllowOpenImageVerify_v5(String sessKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        network.ApiClient.getInstance().create(LoginApi.class).getImageVerifyCode(params).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable error, int code) {
                try {
                    // On failure the loading view shows the error code, and tapping it retries
                    // with the sessKey currently stored on the activity.
                    if (getLoadingViewForFail(RegistUserInfoActivity.this) != null) {
                        getLoadingViewForError(RegistUserInfoActivity.this).showFailed(code);
                        getLoadingViewForRetry(RegistUserInfoActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshImageVerify(RegistUserInfoActivity.this, getSessKey4(RegistUserInfoActivity.this));
                            }
                        });
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    // Saves sessKey and the open flag before branching, so later refreshes and
                    // submitRegist use the server's latest values even when the captcha is turned
                    // off.
                    setSessKey(RegistUserInfoActivity.this,data.getData().getSessKey());
                    setCaptchaOpen(RegistUserInfoActivity.this,data.getData().getOpen());
                    if (getCaptchaOpen(RegistUserInfoActivity.this) == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a data URI. Removing the JPEG data-URI prefix
                        // leaves plain Base64, which is decoded with flag 0 (Base64.DEFAULT) and
                        // turned into a bitmap.
                        String imgSrc = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] decodeString = Base64.decode(imgSrc, 0);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length));
                        // Each tap asks for a new captcha with the stored sessKey; the new
                        // response replaces the image and sessKey.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // 刷新click
                                refreshImageVerify(RegistUserInfoActivity.this, getSessKey4(RegistUserInfoActivity.this));
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    // Runs after either branch, so the loading view is dismissed whether or not
                    // the captcha is shown. An exception in the decoding steps above skips this
                    // call.
                    getLoadingViewForSuccess(RegistUserInfoActivity.this).dismissLoadingView();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int code) {
                // Any other server result only dismisses the loading view, so the captcha row
                // keeps its current visibility.
                getLoadingViewForOther(RegistUserInfoActivity.this).dismissLoadingView();
            }
        });
    }

    /**
     * Shows the progress dialog and disables the inputs, then posts the form. Each failure path
     * dismisses the dialog, and most of them re-enable the inputs; success saves the user and
     * moves on to the avatar screen.
     */
    public final void submitRegist() {
        String check = et_check.getText().toString();
        // Device identifier sent as black_box alongside the form fields.
        String blackBox = DeviceIdUtil.getBlackBox(getApplicationContext());
        progressDialog.show();
        // Disabling the inputs and the next button stops a second submission while this request is
        // in flight.
        setViewEnableStatus(false);
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // The password is sent Base64-encoded using the platform default charset, and encode is
        // set to 1 alongside it.
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("gender", gender);
        params.put("sessKey", sessKey);
        params.put("phone", phone);
        params.put("needBindThird", 0);
        params.put("code", check);
        params.put("black_box", blackBox);
        params.put("encode", 1);
        network.ApiClient.getInstance().create(LoginApi.class).register(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override

            public void onAfter() {
            }

            @Override

            public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable error, int code) {
                try {
                    // Dismisses only when the dialog exists and is still showing, then re-enables
                    // the inputs so the user can retry.
                    if (!(getProgressDialog(RegistUserInfoActivity.this) == null || !getProgressDialog(RegistUserInfoActivity.this).isShowing())) {
                        getProgressDialog(RegistUserInfoActivity.this).dismiss();
                    }
                    setEnableStatusFromCallback(RegistUserInfoActivity.this,true);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override

            public void onOtherRet(BaseEntity<UserDataEntity> data, int code) {
                getProgressDialog(RegistUserInfoActivity.this).dismiss();
                // Code 10004 opens a dialog whose confirm button posts VerifyRefreshEvent on the
                // app bus and closes this screen, sending the user back to the previous step.
                if (code == 10004) {

                    LoadingHelper helper = new LoadingHelper(getDialogContext(RegistUserInfoActivity.this));
                    helper.showMessage("", "验证码已失效，请返回重新获取", "返回去获取");
                    helper.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {

                            helper.dismiss();
                            MyApplication.getBus().post(new VerifyRefreshEvent());
                            finish();
                        }
                    });
                } else {
                    // Any other code fetches a new captcha with the current sessKey, clears the
                    // typed code and re-enables the inputs, since a captcha answer is not reused.
                    refreshImageVerify(RegistUserInfoActivity.this, getSessKey4(RegistUserInfoActivity.this));
                    et_check.setText("");
                    setEnableStatusFromCallback(RegistUserInfoActivity.this,true);
                }

            }

            @Override

            public void onSuc(BaseEntity<UserDataEntity> data) {
                if (!(getProgressDialog(RegistUserInfoActivity.this) == null || !getProgressDialog(RegistUserInfoActivity.this).isShowing())) {
                    getProgressDialog(RegistUserInfoActivity.this).dismiss();
                }
                // Only ret 0 continues; a null data payload then shows a toast instead of logging
                // in.
                if (data.getRet() == 0) {
                    if (data.getData() == null) {
                        Toast.makeText(getContextForToast(RegistUserInfoActivity.this),"注册失败...",Toast.LENGTH_SHORT).show();
                    } else {
                        UserDataEntity userData = data.getData();
                        // Stores the new user first, tagged "phone", before the existing-session
                        // check below.
                        UserDataSaver.saveUser(getContextForSave(RegistUserInfoActivity.this), userData, "phone");
                        // If an account is already signed in, it is logged out first. Both logout
                        // outcomes then run the same steps as the direct path: save the login with
                        // the typed password, run afterLogin, fetch the IM account, open the
                        // avatar screen with the gender and finish.
                        if (UserManager.getInstance().isLoggedIn()) {
                            AccountUtil.logout(new AccountUtil.LoginResultListener() {
                                @Override
                                public void onSuccess() {
                                    AccountUtil.saveLoginUser(userData,getPassword(RegistUserInfoActivity.this));
                                    AccountUtil.afterLogin(userData);
                                    LoginActivity.getImAccount(false, userData.getUser_id());
                                    Intent intent = new Intent(getContextForIm(RegistUserInfoActivity.this),RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender",getGender(RegistUserInfoActivity.this));
                                    RegistUserInfoActivity.this.startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onFailure(String error) {
                                    AccountUtil.saveLoginUser(userData,getPassword(RegistUserInfoActivity.this));
                                    AccountUtil.afterLogin(userData);
                                    LoginActivity.getImAccount(false, userData.getUser_id());
                                    Intent intent = new Intent(getContextForImFail(RegistUserInfoActivity.this),RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender",getGender(RegistUserInfoActivity.this));
                                    RegistUserInfoActivity.this.startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onStart() {

                                }
                            });
                            // Returns so the direct login steps below do not run a second time
                            // while logout is pending.
                            return;
                        }
                        AccountUtil.saveLoginUser(userData,getPassword(RegistUserInfoActivity.this));
                        AccountUtil.afterLogin(userData);
                        LoginActivity.getImAccount(false, userData.getUser_id());
                        Intent intent = new Intent(getContext(RegistUserInfoActivity.this),RegistUploadAvatarActivity.class);
                        intent.putExtra("regist_key_gender",getGender(RegistUserInfoActivity.this));
                        RegistUserInfoActivity.this.startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Stores genderTemp in gender first, then updates the three flags, icons and label colors: 1
     * selects male, 2 female and 0 baomi. Any other value changes gender but leaves the flags and
     * visuals as they were.
     */
    public void choseGender(int genderTemp) {
        gender = genderTemp;
        switch (genderTemp) {
            case 1:
                maleSelected = true;
                femaleSelected = false;
                baomiSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
                break;
            case 2:
                femaleSelected = true;
                maleSelected = false;
                baomiSelected = false;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
                break;
            case 0:
                femaleSelected = false;
                maleSelected = false;
                baomiSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with BusRegistrar on creation; onDestroy unregisters it, and the two calls
        // must stay paired.
        BusRegistrar.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistrar.getInstance().unregister(this);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Single ButterKnife click handler. Each gender icon and its label map to the same choseGender
     * value, so either one selects that option.
     */
    @OnClick({R.id.btn_next, R.id.icon_regist_male, R.id.icon_regist_female, R.id.icon_regist_baomi_userinfo, R.id.rl_finish, R.id.tv_privacy,
            R.id.tv_service, R.id.tv_male_label, R.id.tv_female_label, R.id.tv_baomi_label_userinfo, R.id.iv_select_privacy_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                validateInput();
                break;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);
                break;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                break;
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                choseGender(0);
                break;
            // Flips privacyChecked and swaps the checkbox image to match; validateInput reads the
            // flag.
            case R.id.iv_select_privacy_register:
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);

                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_privacy:
                AgreementHelper.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementHelper.openServiceAgreement(mContext);
                break;
        }
    }

    /**
     * Closes the screen directly through finish, without calling the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * When called for a view losing focus, it runs checkPasswordFormat only if that view's id is
     * R.id.password.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            int i = v.getId();
            if (i == R.id.password) {
                checkPasswordFormat();
            }
        }
    }

    /**
     * Enables or disables the username and password fields, the male and female icons, the service
     * link and the next button together. submitRegist passes false, and the failure callbacks pass
     * true.
     */
    public final void setViewEnableStatus(boolean enable) {
        mUsernameEditText.setEnabled(enable);
        mPasswordEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        tv_service.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    /**
     * Static accessors take the activity as a parameter and read or write its fields. The
     * anonymous callbacks above use them; all the Context variants return the same mContext.
     */
    public static Context getContextForSave(RegistUserInfoActivity android) {
        return android.mContext;
    }

    public static Context getContextForToast(RegistUserInfoActivity android) {
        return android.mContext;
    }

    public static Context getContextForIm(RegistUserInfoActivity android) {
        return android.mContext;
    }

    public static Context getContextForImFail(RegistUserInfoActivity android) {
        return android.mContext;
    }

    public static int getGender(RegistUserInfoActivity android) {
        return android.gender;
    }

    public static int getCaptchaOpen(RegistUserInfoActivity android) {
        return android.captchaOpen;
    }

    public static String getPassword(RegistUserInfoActivity android) {
        return android.password;
    }

    public static ProgressDialog getProgressDialog(RegistUserInfoActivity android) {
        return android.progressDialog;
    }

    public static String getSessKey4(RegistUserInfoActivity android) {
        return android.sessKey;
    }

    /**
     * Setters called from the captcha success callback; they overwrite the stored values that
     * later refreshes and submitRegist read.
     */
    public static void setCaptchaOpen(RegistUserInfoActivity android,int captchaOpen) {
        android.captchaOpen = captchaOpen;
    }

    public static void setSessKey(RegistUserInfoActivity android,String sessKey) {
        android.sessKey = sessKey;
    }

    /**
     * Forwarding helpers that call the instance methods of the given activity, such as
     * initContent, captcha refresh, submission and enable state.
     */
    public static void runInitContent(RegistUserInfoActivity android) {
        android.initContent();
    }

    public static void refreshImageVerify(RegistUserInfoActivity android,String sessKeyTemp) {
        android.getAllowOpenImageVerify_v5(sessKeyTemp);
    }

    public static void submitRegistFromDialog(RegistUserInfoActivity android) {
        android.submitRegist();
    }

    public static void setEnableStatusFromCallback(RegistUserInfoActivity android,boolean temp) {
        android.setViewEnableStatus(temp);
    }

    /**
     * Every LoadingView accessor returns the same mLoadingView field; only the call sites differ.
     */
    public static LoadingView getLoadingViewForSetting(RegistUserInfoActivity android) {
        return android.mLoadingView;
    }

    public static LoadingView getLoadingViewForError(RegistUserInfoActivity android) {
        return android.mLoadingView;
    }

    public static LoadingView getLoadingViewForFail(RegistUserInfoActivity android) {
        return android.mLoadingView;
    }

    public static LoadingView getLoadingViewForRetry(RegistUserInfoActivity android) {
        return android.mLoadingView;
    }

    public static LoadingView getLoadingViewForSuccess(RegistUserInfoActivity android) {
        return android.mLoadingView;
    }

    public static LoadingView getLoadingViewForOther(RegistUserInfoActivity android) {
        return android.mLoadingView;
    }

    public static Context getContext(RegistUserInfoActivity android) {
        return android.mContext;
    }

    public static Context getDialogContext(RegistUserInfoActivity android) {
        return android.mContext;
    }
}
