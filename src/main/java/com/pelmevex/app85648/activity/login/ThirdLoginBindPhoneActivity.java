/*
 * Lets a user who arrived from a third-party login bind a phone number by SMS code, then hands the
 * third-party identity on to the profile-completion screen. init reads the identity extras and
 * waits for app settings to load. It then calls getAllowOpenImageVerify_v5, which stores sessKey
 * and verifyType; verifyType decides whether the image captcha row is shown and which path the
 * get-code button takes. A successful send-code request starts a 90-second countdown held in
 * countDownTimer, and updateGetCodeButton ignores every other state change while that timer
 * exists. The Next button validates the inputs and posts them through bindPhoneAccount, while
 * event-bus callbacks update the country prefix or reload the captcha.
 */
package com.pelmevex.app85648.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.entity.login.CountryDetailEntity;
import com.pelmevex.app85648.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app85648.util.AgreementHelper;
import com.pelmevex.app85648.util.AgreementHelper2;
import com.pelmevex.app85648.util.BusRegistrar;
import com.pelmevex.app85648.util.PhoneNumberUtil;
import com.pelmevex.app85648.wedgit.ConfirmDialog;
import com.pelmevex.app85648.wedgit.WarningView;
import com.pelmevex.app85648.wedgit.dialog.CaptchaDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.NumericStringUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.PlatformConfigUtil;
import com.wangjing.utilslibrary.StringUtil;

import callback.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import api.LoginApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import tipapi.LoginTipApi;

import network.ApiClient;

import config.AppSettings;
import settings.BaseSettingListener;

import dialog.ProgressDialogFactory;

import event.VerifyRefreshEvent;

import retrofit2.Call;

import preferences.MiniProgramPreferences;

/**
 * Serves as its own click listener: ButterKnife routes the annotated ids to onClick, and rlFinish
 * and tvCountryName are also wired to it by hand in initView and setupCountryViews.
 */
public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {


    //手机号最大长度
    public static final int PHONE_LENGTH = 11;
    /**
     * Inputs to updateGetCodeButton; STATE_EMPTY and STATE_FILLED both leave the button clickable,
     * while STATE_COUNTING disables it and starts the countdown.
     */
    public static final int STATE_EMPTY = 1;// //空手机号码
    public static final int STATE_FILLED = 2;//已有手机号码
    public static final int STATE_COUNTING = 3;//倒计时中
    public static final String KEY_PHONE = "phone";

    /**
     * Created in initView and reused by SendCodeCallback to show the response-code 705 message,
     * whose OK button it rewires each time.
     */
    public ConfirmDialog alertDialog;
    /**
     * 发送验证码dialog
     */
    public ProgressDialog sendingDialog;
    public ProgressDialog requestDialog;
    /**
     * Stays 0 until the image-verify response sets it from getOpen(); at 1 the captcha row is
     * visible and an image code must be typed before an SMS code can be requested.
     */
    public int verifyType = 0;
    /**
     * Session key from the last image-verify response; it is sent with every send-code request and
     * every captcha refresh.
     */
    public String sessKey;
    /**
     * Non-null only while a countdown runs; updateGetCodeButton does nothing while it is set, and
     * onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Third-party identity read from intent extras in init and forwarded to BindAccountActivity or
     * ThirdLoginFillUserInfoActivity.
     */
    public String username;
    public String unionId;
    public String loginType;
    public String openId;
    public String nickname;
    public String gender;
    public String userIcon;
    /**
     * Countdown length; startCountdown turns it into 90 × 1000 = 90,000 ms with 1,000 ms ticks.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.country_divider)
    View countryDivider;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    /**
     * Toggled by the iv_privacy image; when false, onNextClick puts a CaptchaDialog in front of
     * the bind request.
     */
    public boolean privacyChecked = false;


    /**
     * Called from all three text watchers: Next is clickable only when both the phone field and
     * the SMS code field are non-empty, whatever verifyType is.
     */
    public final void updateNextButtonState() {
        String phone = "" + etPhone.getText().toString();
        String imageCode = etCheck.getText().toString();
        String smsCode = "" + etChecksms.getText().toString();
        if (verifyType == 0) {
            if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(smsCode)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        } else {
            if (StringUtil.isEmpty(phone) || StringUtil.isEmpty(smsCode)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        }

    }

    /**
     * Each tick shows whole seconds left by integer division, so 45,300 ms remaining displays as
     * "45秒后重获".
     */
    public final void startCountdown() {
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            public void onFinish() {
                // Clearing the field first matters, because updateGetCodeButton returns without
                // doing anything while countDownTimer is non-null, which would leave the button
                // stuck in its counting state.
                countDownTimer = null;
                updateGetCodeButton(STATE_FILLED);
            }
        }.start();
    }

    /**
     * Login mode 1 shows the country row, puts the country prefix in tvPhone and sizes the phone
     * field for that prefix; other modes hide the row and use the default region length.
     */
    public final void setupCountryViews() {
        if (AppSettings.getInstance().getLoginMode() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(AppSettings.getInstance().getCountryName());
            tvPhone.setText(AppSettings.getInstance().getCountryPrefix());
            tvCountryName.setOnClickListener(this);
            // The maximum length follows the current country prefix. Picking another country later
            // through onEvent updates both the prefix and this filter.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtil.getMaxLength(AppSettings.getInstance().getCountryPrefix()))};
            etPhone.setFilters(filters);
        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            tvPhone.setText(PlatformConfigUtil.getString(R.string.login_sms_account));
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtil.getMaxLength(PhoneNumberUtil.DEFAULT_REGION))};
            etPhone.setFilters(filters);
        }
    }

    /**
     * Shows the loading view, which the image-verify callbacks dismiss, and sets up the phone
     * field's label and hint.
     */
    public final void refreshVerifyCode() {
        mLoadingView.showLoadingView();
        // The first request carries an empty session key; later refreshes pass the stored sessKey.
        getAllowOpenImageVerify_v5("");
        initPhoneHint();
    }

    /**
     * Path for verifyType 0; in mode 1 the number is sent as the prefix text, one space, then the
     * digits, and the "code" parameter carries whatever is in the SMS code field.
     */
    public final void sendSmsCode() {
        String phoneNumber;
        if (AppSettings.getInstance().getLoginMode() == 1) {
            phoneNumber = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        String smsCaptcha = etChecksms.getText().toString();
        sendingDialog.show();
        // The flag true tells SendCodeCallback not to reload the image captcha when the request is
        // rejected.
        sendCodeRequest(phoneNumber, smsCaptcha, true);
    }

    /**
     * Path for verifyType 1: the typed image captcha is sent as "code", and the SMS field is
     * cleared first so that a stale code cannot enable Next.
     */
    public final void sendSmsCodeWithCaptcha() {
        String phoneNumber;
        if (AppSettings.getInstance().getLoginMode() == 1) {
            phoneNumber = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        String inputCaptcha = etCheck.getText().toString();
        if (StringUtil.isEmpty(inputCaptcha)) {
            warningView.show("请先填写图片验证码");
            return;
        }
        etChecksms.setText("");
        sendingDialog.show();
        sendCodeRequest(phoneNumber, inputCaptcha, false);
    }

    /**
     * The caller has already shown sendingDialog, and SendCodeCallback.onAfter dismisses it; type
     * is always 0, and sessKey ties the request to the captcha session last returned by the
     * server.
     */
    public final void sendCodeRequest(String phoneNumber, String code, boolean isSmsCaptcha) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("code", code);
        params.put("type", 0);
        params.put("sessKey", sessKey);
        ApiClient.getInstance().create(LoginApi.class).params(params).execute(new SendCodeCallback(this, isSmsCaptcha));
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must happen before initView,
        // which touches the bound views.
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        // The guard avoids a second registration; the bus delivers the CountryDetailEntity and
        // VerifyRefreshEvent overloads of onEvent.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        unionId = getIntent().getStringExtra("third_login_unionId");
        LogUtils.debug("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + unionId);
        username = getIntent().getStringExtra("third_login_username");
        loginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");
        LogUtils.debug("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\n" + "third_login_gender===>" + gender);

        // The captcha request and phone hint wait until settings are loaded; the listener runs
        // refreshVerifyCode whether isSuc is true or false.
        if (AppSettings.getInstance().isSettingsLoaded()) {
            refreshVerifyCode();

        } else {
            mLoadingView.showLoading(true);
            AppSettings.getInstance().loadSettings(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isSuc) {
                    mLoadingView.dismissLoadingView();
                    refreshVerifyCode();
                }
            });
        }

        // The tip request runs independently of the captcha request, and its result only shows or
        // hides tv_tip.
        getTip(this);
    }

    /**
     * Sets the starting state: privacy unchecked, Next not clickable, captcha row hidden until the
     * server enables it, the two progress dialogs built, and the get-code button in STATE_EMPTY.
     */
    public final void initView() {
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        AgreementHelper2.PrivacySpanHelper.bindSpans(tvRead, tvPrivacy, tvService);
        alertDialog = new ConfirmDialog(mContext);
        btnNext.setClickable(false);
        rl_check.setVisibility(View.GONE);
        sendingDialog = ProgressDialogFactory.create(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        requestDialog = ProgressDialogFactory.create(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");

        // No timer exists yet, so this call always takes effect.
        updateGetCodeButton(STATE_EMPTY);

        setupCountryViews();
        rlFinish.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only warns with a toast on each change; the non-numeric text is still accepted.
                if (!NumericStringUtil.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both outcomes leave the get-code button clickable; during a countdown neither
                // call has any effect.
                if (verifyType == 0) {
                    if (!StringUtil.isEmpty(s.toString())) {
                        updateGetCodeButton(STATE_FILLED);
                    } else {
                        updateGetCodeButton(STATE_EMPTY);
                    }
                } else {
                    if (!StringUtil.isEmpty(s.toString())) {
                        updateGetCodeButton(STATE_FILLED);

                    } else {
                        updateGetCodeButton(STATE_EMPTY);
                    }
                }
                // Keeps Next's clickability in step with the phone field.
                updateNextButtonState();


            }
        });
        etCheck.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An image-code edit re-applies the get-code state and then re-checks Next, so the
                // clickability stays consistent with the fields.
                if (!StringUtil.isEmpty(etPhone.getText().toString())) {
                    updateGetCodeButton(STATE_FILLED);
                } else {
                    if (verifyType == 0) {
                        updateGetCodeButton(STATE_FILLED);

                    } else {
                        updateGetCodeButton(STATE_EMPTY);
                    }
                }
                updateNextButtonState();


            }
        });
        etChecksms.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButtonState();

            }
        });
        // The three focus listeners recolor the divider under the focused field and reset it when
        // focus leaves.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * rl_finish is not in the annotation list; it reaches this method through the listener set in
     * initView.
     */
    @OnClick({R.id.tv_bind_account, R.id.btn_next, R.id.tv_country_name, R.id.tv_get_message, R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                onNextClick();
                break;
            case R.id.iv_select_privacy_login:
                // Flips the flag and swaps the icon to match, so a second tap undoes the first.
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_bind_account:
                // Opens the existing-account binding screen with the same identity extras, except
                // the user icon.
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username",username);
                intent.putExtra("third_login_unionId",unionId);
                intent.putExtra("third_login_open_id",openId);
                intent.putExtra("third_login_type",loginType);
                intent.putExtra("third_login_nickname",nickname);
                intent.putExtra("third_login_gender",gender);
                mContext.startActivity(intent);
                break;
            case R.id.tv_country_name:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            // Requires a phone number first; with verifyType 1 an image code is also required, and
            // a verifyType other than 0 or 1 sends nothing.
            case R.id.tv_get_message:
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (verifyType == 1) {
                    String inputText = etCheck.getText().toString();
                    if (StringUtil.isEmpty(inputText)) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendSmsCodeWithCaptcha();
                } else if (verifyType == 0) {
                    sendSmsCode();

                }
                break;
            case R.id.tv_service:
                AgreementHelper.openService(mContext);
                break;
            case R.id.tv_privacy:
                AgreementHelper.openPrivacy(mContext);
                break;
            default:
                break;
        }

    }

    /**
     * Checks run in order: number completeness for the current prefix or default region, an empty
     * phone, an empty SMS code, then the privacy flag.
     */
    public final void onNextClick() {
        String phone;
        if (AppSettings.getInstance().getLoginMode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String smsCode = etChecksms.getText().toString();
        boolean isComplete;
        if (AppSettings.getInstance().getLoginMode() == 1) {
            // In mode 1 the prefix from tvPhone selects the numbering rules, and only the typed
            // digits are checked against them.
            isComplete = PhoneNumberUtil.isFullNumber(tvPhone.getText().toString().trim(), etPhone.getText().toString());
        } else {
            isComplete = PhoneNumberUtil.isFullNumber(PhoneNumberUtil.DEFAULT_REGION, etPhone.getText().toString());
        }
        if (!isComplete) {
            warningView.show(getResources().getString(R.string.mobile_num_no_full));
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            warningView.show("手机号不能为空！");
            return;
        }
        if (StringUtil.isEmpty(smsCode)) {
            warningView.show("验证码不能为空！");
            return;
        }
        // Without the privacy check the bind waits behind CaptchaDialog and runs from its
        // callback; otherwise it is sent at once.
        if (!privacyChecked) {
            CaptchaDialog captchaDialog = new CaptchaDialog(mContext);
            captchaDialog.showWithCallback(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    bindPhoneAccount(phone, smsCode);
                    return null;
                }
            });

        } else {
            bindPhoneAccount(phone, smsCode);
        }
    }


    /**
     * Returns without changes while a countdown runs, so typing cannot re-enable the button
     * mid-count; the timer's onFinish returns it to STATE_FILLED.
     */
    public final void updateGetCodeButton(int codeState) {
        if (countDownTimer == null) {
            switch (codeState) {
                case STATE_FILLED:
                    tvGetMessage.setClickable(true);
                    tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                    tvGetMessage.setText(R.string.get_sms_code_with_space);
                    break;
                case STATE_EMPTY:
                    tvGetMessage.setClickable(true);
                    tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                    tvGetMessage.setText(R.string.get_sms_code_with_space);
                    break;
                case STATE_COUNTING:
                    tvGetMessage.setClickable(false);
                    tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                    // Shows the full 90 seconds right away, before the timer's first tick replaces
                    // the text.
                    tvGetMessage.setText(COUNTDOWN_SECONDS + "秒后重获");
                    startCountdown();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Outside mode 1, tvPhone shows the verify_phone label instead of a prefix; the hint and the
     * phone input type are set in every mode.
     */
    public final void initPhoneHint() {
        boolean isPhoneMode = AppSettings.getInstance().getLoginMode() == 1;
        if (!isPhoneMode) {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Posts the phone and SMS code; requestDialog is shown here and dismissed in onAfter whatever
     * the outcome.
     */
    public final void bindPhoneAccount(String phone, String verifyCode) {
        requestDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        ApiClient.getInstance().create(LoginApi.class).postParams(map).execute(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int mHttpCode) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int mHttpCode) {
                // A rejected bind reloads the image captcha under the current session and clears
                // the typed image code.
                getAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }

            @Override
            public void onSuc(BaseEntity<String> response) {
                // Only ret 0 counts as success: the app-wide login flag is set and the profile
                // screen opens with comeType "phone", the bound number and every identity extra,
                // including the icon. This screen stays open.
                if (response.getRet() == 0) {
                    MiniProgramPreferences.getInstance().putBoolean("is_logined", true);
                    Intent filintent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);//去完善信息
                    filintent.putExtra("comeType", "phone");
                    filintent.putExtra(KEY_PHONE, phone);
                    filintent.putExtra("third_login_unionId",unionId);
                    filintent.putExtra("third_login_open_id",openId);
                    filintent.putExtra("third_login_type",loginType);
                    filintent.putExtra("third_login_username",username);
                    filintent.putExtra("third_login_nickname",nickname);
                    filintent.putExtra("third_login_gender",gender);
                    filintent.putExtra("third_login_usericon",userIcon);
                    startActivity(filintent);
                }
            }

            @Override
            public void onAfter() {
                requestDialog.dismiss();
            }
        });
    }

    /**
     * Holds the activity and which send path was used, so that a rejected request can decide
     * whether to reload the image captcha.
     */
    private static class SendCodeCallback extends HttpCallback<BaseEntity<String>> {
        private final ThirdLoginBindPhoneActivity activity;
        // true when the code was requested without an image captcha
        private final boolean fromSms;

        public SendCodeCallback(ThirdLoginBindPhoneActivity activity, boolean fromSms) {
            this.activity = activity;
            this.fromSms = fromSms;
        }

        @Override
        public void onSuc(BaseEntity<String> response) {
            // A ret of 0 starts the 90-second countdown through STATE_COUNTING.
            if (response.getRet() == 0) {
                activity.updateGetCodeButton(STATE_COUNTING);
            }
        }

        @Override
        public void onOtherRet(BaseEntity<String> response, int mHttpCode) {
            String text = response.getText();
            // For code 705 it shows the server text, or a fallback saying the number is already
            // registered, in alertDialog with a clearing OK handler; other codes only trigger the
            // reload-and-clear step.
            if (mHttpCode == 705) {
                if (StringUtil.isEmpty(text)) {
                    text = "该手机已被注册";
                }
                activity.alertDialog.showWithOkButton(text, "确定");
                activity.alertDialog.getOkButton().setOnClickListener(new ConfirmClickListener(this));
                // On the captcha path the image is reloaded under the same sessKey here, and again
                // when OK is tapped.
                if (!fromSms) {
                    activity.getAllowOpenImageVerify_v5(activity.sessKey);
                }
            } else {
                if (!fromSms) {

                    activity.getAllowOpenImageVerify_v5(activity.sessKey);
                    activity.etChecksms.setText("");
                    activity.etCheck.setText("");
                }
            }
        }

        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int mHttpCode) {

        }

        /**
         * Dismisses the dialog that sendSmsCode or sendSmsCodeWithCaptcha showed before the
         * request.
         */
        @Override
        public void onAfter() {
            activity.sendingDialog.dismiss();
        }

        /**
         * OK clears the phone field and closes the dialog; on the captcha path it also reloads the
         * image and clears both code fields.
         */
        private static class ConfirmClickListener implements View.OnClickListener {
            private final SendCodeCallback callback;

            public ConfirmClickListener(SendCodeCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onClick(View v) {
                callback.activity.etPhone.setText("");
                callback.activity.alertDialog.dismiss();
                if (!callback.fromSms) {
                    callback.activity.getAllowOpenImageVerify_v5(callback.activity.sessKey);
                    callback.activity.etChecksms.setText("");
                    callback.activity.etCheck.setText("");
                }

            }
        }
    }

    /**
     * Stores the returned sessKey and open flag, then either shows the captcha row with the
     * decoded image or hides the row.
     */
    public void getAllowOpenImageVerify_v5(String sessionKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessionKey);
        ApiClient.getInstance().create(LoginApi.class).imageParams(map).execute(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> response) {
                try {
                    sessKey = response.getData().getSessKey();
                    verifyType = response.getData().getOpen();
                    if (verifyType == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // Removes the data-URI prefix so only Base64 remains, which is decoded
                        // into bytes and then into a bitmap.
                        String imgContent = response.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] str = android.util.Base64.decode(imgContent, android.util.Base64.DEFAULT);
                        Bitmap bitMap = BitmapFactory.decodeByteArray(str, 0, str.length);
                        imv_check.setImageBitmap(bitMap);
                        // Tapping the image requests a fresh captcha under the same session key.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> response, int mHttpCode) {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable throwable, int mHttpCode) {
                try {
                    // Shows the failed state with a retry that repeats the request using the
                    // stored sessKey.
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(mHttpCode);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * When the login tip is non-empty, it is rendered as HTML in tv_tip; otherwise the view
     * becomes INVISIBLE and still holds its space.
     */
    public void getTip(final Context mContext) {
        ApiClient.getInstance().create(LoginTipApi.class).request().execute(new HttpCallback<BaseEntity<FindPwdEntity>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> data, int mHttpCode) {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable throwable, int mHttpCode) {

            }


            @Override
            public void onSuc(BaseEntity<FindPwdEntity> data) {
                if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // This call replaces the scrolling method set just before, so
                    // LinkMovementMethod is the one in effect and links in the tip can be tapped.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText((Html.fromHtml(data.getData().getLogin_tip())));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    @Override
    public void setAppTheme() {
    }


    /**
     * Delivered by the event bus: the country name, the prefix label and the phone length filter
     * all switch to the chosen country.
     */
    public void onEvent(final CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            tvCountryName.setText(countryDetailEntity.getCountry());
            String prefix = countryDetailEntity.getMobile_prefix();

            // The label, prefix text and phone length filter all follow the selected country.
            tvPhone.setText(prefix);
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtil.getMaxLength(prefix))};
            etPhone.setFilters(filters);
        }
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Registers with the second registrar; onDestroy unregisters both buses.
        BusRegistrar.getInstance().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Cancelling stops later ticks from touching views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        BusRegistrar.getInstance().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Reloads the captcha under the current session and clears both code fields, so neither an old
     * image code nor an old SMS code survives.
     */
    public void onEvent(final VerifyRefreshEvent event) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }
}
