/*
 * Runs a login screen where the user signs in with a phone number and an SMS code. Startup reads
 * the login config to choose a layout and then waits for the app's base settings. When they
 * arrive, it sets up the country prefix and asks the server whether an image captcha is needed;
 * the returned sessKey and imageVerifyMode are then shared by the code request and by the
 * login-button check. Requesting a code goes through onClick, prepareSmsRequest and
 * requestSmsCode, and a successful send starts a 90-second countdown. Logging in goes through
 * doSmsLogin and loginWithSmsCode, which save the user and close the login screens.
 */
package com.pelmevex.app85648.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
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

import com.pelmevex.app85648.MainTabActivity;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.entity.login.CountryDetailEntity;
import com.pelmevex.app85648.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app85648.util.AccountUtil;
import com.pelmevex.app85648.util.AgreementHelper;
import com.pelmevex.app85648.util.AgreementHelper2;
import com.pelmevex.app85648.util.BackgroundImageUtil;
import com.pelmevex.app85648.util.BusRegistrar;
import com.pelmevex.app85648.util.LifecycleHelper;
import com.pelmevex.app85648.util.PhoneNumberUtil;
import com.pelmevex.app85648.wedgit.WarningView;
import com.pelmevex.app85648.wedgit.dialog.CaptchaDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.LoginConfigUtil;
import com.qianfanyun.base.util.NumericStringUtil;
import com.qianfanyun.base.util.UserDataSaver;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;
import com.wangjing.utilslibrary.UserStateUtil;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.ApiClient;

import config.AppSettings;

import settings.BaseSettingListener;

import retrofit2.Call;

import dialog.ProgressDialogFactory;
import callback.HttpCallback;
import api.LoginApi;
import im.ImAccountManager;
import com.pelmevex.app85648.util.UserManager;

/*
短信登录
 */
public class LoginSmsActivity extends BaseActivity  implements View.OnClickListener, BaseSettingListener {

    @BindView(R.id.warningview)
    WarningView warningView;

    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.tv_country)
    TextView tv_country;
    /**
     * Holds the mobile prefix while the country picker is on, and that text is read back as the
     * prefix for validation and login; with the picker off, it only shows a label in style "1" and
     * is hidden otherwise.
     */
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;

    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.et_check)
    EditText et_check;


    /**
     * Acts as the send-code button. Its clickability, colour and text change only through
     * setGetCodeState and the countdown ticks.
     */
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;


    @BindView(R.id.btn_login)
    VariableStateButton btn_login;


    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    @BindView(R.id.tv_forget)
    TextView tv_forget;

    @BindView(R.id.giv_bg)
    ImageView givBg;

    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;


    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    /**
     * Closes the screen when tapped, routed through onClick.
     */
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;


    private Activity activity;
    /**
     * Both dialogs are built once in initLoginState; sendingDialog covers the SMS request and
     * loginDialog covers the login request.
     */
    private ProgressDialog sendingDialog, loginDialog;
    /**
     * Non-null only while a countdown runs, and setGetCodeState returns early in that time, so
     * text watchers cannot reset the button mid-count.
     */
    private CountDownTimer countDownTimer;

    private LifecycleHelper presenter;

    /**
     * Set from the captcha response; when it is 1, an image code is also required to request an
     * SMS code and to enable the login button.
     */
    private int imageVerifyMode = 0;//0表示不显示验证码，1表示显示验证码

    /**
     * Starts empty so the first captcha request asks for a new session; the key returned by the
     * server is sent on captcha refreshes and with the SMS code request.
     */
    private String sessKey = "";

    /**
     * Stays "2" unless the login config supplies a style; style "1" selects the layout without a
     * background, with divider lines and different colours.
     */
    private String loginStyle = "2";
    /**
     * Found only in the style "1" layout, which is why the focus listeners that recolour them are
     * attached only for that style.
     */
    private View phoneLine,codeLine,smsCodeLine;
    /**
     * Taken from the "canStPrivacy" extra; when true, login needs the privacy box ticked or a
     * confirmation through CaptchaDialog.
     */
    private boolean privacyRequired = false;
    /**
     * Toggled by the privacy checkbox in onClick.
     */
    private boolean privacyAgreed = false; // 是否同意隐私协议
    private Context context;

    /**
     * Entry setup: it chooses the layout, binds views, reads intent extras, wires listeners and
     * then requests base settings. The rest of the startup continues in onBaseSettingReceived.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // Any exception while reading the config chain falls back to the default background
        // layout, so setContentView always runs before ButterKnife.bind.
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle();
                if (loginStyle.equals("1")){
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneLine = findViewById(R.id.v_edit_num);
                    codeLine = findViewById(R.id.v_edit_codeIv);
                    smsCodeLine = findViewById(R.id.v_edit_codeSms);
                }else {
                    setContentView(R.layout.activity_sms_login);
                }
            }else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }
        // Binding must follow setContentView, because the bound ids exist only in the inflated
        // layout.
        ButterKnife.bind(this);
        // Registers for bus events such as the CountryDetailEntity that onEvent receives;
        // onDestroy unregisters it.
        MyApplication.getBus().register(this);
        setSlideBack();
        activity = this;
        context = this;
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Style "1" uses the plain unticked icon; other styles tint it white to sit on the
        // background image.
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }
        if (getIntent() != null){
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtil.isEmpty(phone)){
                et_phone.setText(phone);
            }
            // The extra defaults to true, so a caller that omits it still gets the privacy
            // checkbox.
            privacyRequired = getIntent().getBooleanExtra("canStPrivacy",true);
            if (privacyRequired){
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            }else {
                iv_privacy.setVisibility(View.GONE);
            }
        }
        AgreementHelper2.PrivacySpanHelper.setupPrivacyText(tvDescPrivacy, tvService, tvPrivacy);
        setListener();
        // Builds the dialogs and puts the code button in its idle state before any text watcher
        // fires.
        initLoginState();
        // The loading view stays up until the captcha request ends in its onAfter, or is replaced
        // by the failure view if base settings fail.
        mLoadingView.showLoading(false);
        BackgroundImageUtil.loadBackground(givBg);
        // The result comes back through onBaseSettingReceived, because this activity is the
        // BaseSettingListener.
        AppSettings.getInstance().requestBaseSetting(this);
    }

    /**
     * 是否允许开启图片验证 1
     * <p>
     * sessKey			String	登陆校验字符串 1
     * open			int	1：打开 0：不打开
     * captcha			String	图片验证码，base64编码
     */
    public void isAllowOpenImageVerify_v5(String key) {
        // An empty key asks the server for a new session; passing the stored sessKey refreshes the
        // captcha for the current session.
        Map<String, Object> m = new HashMap<>();
        m.put("sessKey", key);

        ApiClient
                .getInstance()
                .create(LoginApi.class)
                .getImageVerifyCode(m)
                .enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> result) {
                        try {
                            // The server's key replaces the local one, so later SMS requests use
                            // the session tied to the image shown.
                            sessKey = result.getData().getSessKey();
                            imageVerifyMode = result.getData().getOpen();
                            if (imageVerifyMode == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // Strips the data-URI prefix before Base64 decoding; if the text
                                // lacks that prefix, the replace changes nothing and the whole
                                // string is decoded.
                                byte[] decodedString = Base64.decode(result.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                imv_check.setImageBitmap(bitmap);
                                // Tapping the image fetches a fresh captcha under the same
                                // sessKey.
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // A missing data object or captcha string lands here, which leaves the
                            // captcha row as it was.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errType) {

                    }

                    @Override
                    public void onAfter() {
                        // Runs after success or failure, so the startup loading view is always
                        // removed once the captcha call ends.
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> result, int ret) {
                    }
                });
    }

    /**
     * Leaves the login button unclickable until updateLoginButtonState finds the required fields
     * filled.
     */
    private void initLoginState() {

        btn_login.setClickable(false);

        sendingDialog = ProgressDialogFactory.create(this);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));


        loginDialog = ProgressDialogFactory.create(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");

        // Starts the code button in state 1, the idle look for an empty phone field.
        setGetCodeState(1);
    }

    /**
     * Sets the code button's look for states 1 (idle), 2 (ready again) and 3 (counting down).
     * State 3 also starts the timer. The early return means no state change takes effect while a
     * countdown is running; only onFinish, after clearing the timer, can move it on.
     */
    private void setGetCodeState(int state) {
        if (countDownTimer != null) return;

        switch (state) {
            case 1:
                tv_get_message.setClickable(true);
                if (loginStyle.equals("1")){
                    // Idle colours depend on the style: a blue tone for the no-background layout
                    // and translucent white over the background image.
                    tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                }else {
                    tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                }
                tv_get_message.setText(R.string.get_sms_code);
                break;
            case 2://enable
                tv_get_message.setClickable(true);
                tv_get_message.setTextColor(Color.parseColor("#507daf"));
                tv_get_message.setText(R.string.get_sms_code);
                break;
            case 3://disable
                tv_get_message.setClickable(false);
                if (loginStyle.equals("1")){
                    tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                }else {
                    tv_get_message.setTextColor(Color.parseColor("#FFFFFF"));
                }
                // Shows the full 90 seconds at once, before the first tick replaces it.
                tv_get_message.setText(COUNTDOWN_SECONDS + "秒后重获");

                //启动定时任务
                startCountDown();
                break;
        }
    }


    /**
     * Name the values handled by setGetCodeState's cases 1, 2 and 3.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_RESEND = 2;
    private static final int STATE_COUNTDOWN = 3;

    private static final int COUNTDOWN_SECONDS = 90;

    /**
     * With imageVerifyMode 0, a phone number and an SMS code are enough to make login clickable;
     * otherwise the image code must also be filled. The "" + prefix just turns the text into a
     * String.
     */
    private void updateLoginButtonState() {
        String phone = "" + et_phone.getText().toString();
        String check = "" + et_check.getText().toString();
        String smsCode = "" + et_check_sms.getText().toString();
        if (imageVerifyMode == 0) {
            if (!(StringUtil.isEmpty(phone)) && !(StringUtil.isEmpty(smsCode))) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        } else {
            if (!(StringUtil.isEmpty(phone)) && !(StringUtil.isEmpty(smsCode)) && !(StringUtil.isEmpty(check))) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        }
    }

    private void setListener() {
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows a toast; the non-numeric text stays in the field and still passes to
                // afterTextChanged.
                if (!NumericStringUtil.isNumeric(s.toString())) {
                    Toast.makeText(context, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Any non-empty phone moves the button to state 2, and clearing it returns state
                // 1. Both are ignored during a countdown.
                if (!StringUtil.isEmpty(text)) {
                    setGetCodeState(2);
                } else {
                    setGetCodeState(1);
                }
                updateLoginButtonState();
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the phone field, not the captcha text, so editing the image code keeps
                // the code button in step with the phone input.
                String text = et_phone.getText().toString();
                if (!StringUtil.isEmpty(text)) {
                    setGetCodeState(2);
                } else {
                    setGetCodeState(1);
                }
                updateLoginButtonState();
            }
        });

        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });

        // Style "1" highlights the divider under the focused field and greys it again when focus
        // leaves.
        if (loginStyle.equals("1")){
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        codeLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        smsCodeLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        smsCodeLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Reads the style from LoginActivity rather than the loginStyle field. Dark status-bar icons
     * are used only for style "1", and only when the config marks the login status bar as white.
     */
    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            String loginStyle = LoginActivity.getLoginStyle(this);
            if ("1".equals(loginStyle)){
                setStatusBarIconDark(true);
            }else {
                setStatusBarIconDark(false);
            }
        }
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * On success, it sets up the country views and starts the first captcha request with an empty
     * key. On failure, it shows a failed state whose tap requests base settings again, which comes
     * back here.
     */
    @Override
    public void onBaseSettingReceived(boolean ok) {
        if (ok) {
            initCountryView();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSettings.getInstance().requestBaseSetting(LoginSmsActivity.this);
                }
            });
        }
    }

    /**
     * Receives the country chosen on the selection screen through the bus; the phone field's
     * maximum length then follows the new prefix.
     */
    public void onEvent(CountryDetailEntity datas) {

        if (datas != null) {
            tv_country.setText(datas.getCountry());
            String prifix = datas.getMobile_prefix();
            tv_phone.setText(prifix);
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneNumberUtil.getMaxLength(prifix))});
        }
    }

    private void initCountryView() {

        // A country-open value of 1 makes the prefix part of the phone number everywhere:
        // validation, the SMS request and the login request.
        if (AppSettings.getInstance().getCountryOpen() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(AppSettings.getInstance().getDefaultCountry());
            tv_phone.setText(AppSettings.getInstance().getDefaultMobilePrefix());
            rl_country.setOnClickListener(this);

            // Adds top margins to the login button and title while the country row is shown.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            params.setMargins(0, DensityUtil.dp2px(this, 25f), 0, 0);
            btn_login.setLayoutParams(params);

            // With the country picker on, the longest allowed number depends on the default
            // prefix. Picking another country in onEvent sets this filter again for the new
            // prefix.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtil.getMaxLength(AppSettings.getInstance().getDefaultMobilePrefix()))};
            et_phone.setFilters(filters);

            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            params1.setMargins(0, DensityUtil.dp2px(this, 35f), 0, 0);
            tvTitle.setLayoutParams(params1);
        } else {
            rl_country.setVisibility(View.GONE);

            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            }else {
                tv_phone.setVisibility(View.GONE);
            }
            // With no country picker, numbers are capped at 11 characters and validated against
            // PhoneNumberUtil.DEFAULT_PREFIX.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            et_phone.setFilters(filters);
        }
    }

    /**
     * Counts down 90000 ms in 1000 ms ticks. Integer division truncates the label, so 89500 ms
     * left shows "89".
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                tv_get_message.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            public void onFinish() {
                // Clearing the timer first is needed, or the setGetCodeState call below would hit
                // its early return and the button would stay disabled.
                countDownTimer = null;//计时器计时完了清空计时器
                setGetCodeState(STATE_RESEND);
            }
        }.start();
    }

    /**
     * Adds this screen to BusRegistrar so that finishAll after a successful login closes it with
     * the other registered screens; onDestroy removes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusRegistrar.getInstance().add(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * Unregisters from both the app bus and BusRegistrar, matching the registrations made in init
     * and onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (presenter != null) {
            presenter.release();
        }
        BusRegistrar.getInstance().remove(this);
    }

    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_password_login:
                // Switches to password login. It forwards fill_account (true if absent), sets
                // check_login false and isPwd true, then closes this screen.
                Intent intent = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_finish:// 关闭
                finish();
                break;
            case R.id.tv_service:// 用户协议
                AgreementHelper.openUserAgreement(mContext);
                break;
            case R.id.tv_privacy:// 隐私保护
                AgreementHelper.openPrivacyPolicy(mContext);
                break;
            case R.id.iv_select_privacy_login:// 选择隐私保护
                // Flips the agreement flag and swaps the icon. Style "1" returns early with the
                // plain icon, and other styles use a white-tinted icon.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                        return;
                    }
                    iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                } else {
                    privacyAgreed = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                        return;
                    }
                    iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                }
                break;
            case R.id.tv_regist:
            case R.id.tv_regist_login:
                // false means the phone number is not passed on, unlike the 709 reply path in
                // requestSmsCode.
                openRegisterPage(false);
                break;
            case R.id.btn_login:// 登录
                doSmsLogin();
                break;
            case R.id.tv_get_message:
                // Checks the field only for emptiness here, so the user gets a quick hint; full
                // number validation happens in prepareSmsRequest.
                if (StringUtil.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageVerifyMode == 1 && StringUtil.isEmpty(et_check.getText().toString())) {
                    Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                prepareSmsRequest();
                break;
            case R.id.rl_country:
                Intent i = new Intent(this, SelectCountryActivity.class);
                startActivity(i);
                break;
            case R.id.tv_forget:
                // 找回密码
                LoginConfigUtil.openForgetPassword(this);
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void requestSmsCode(String phoneNumber,String imageCode) {
        // imageCode is null when no captcha is shown. type 2 and the session key go with every
        // request.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneNumber);
        params.put("code", imageCode);
        params.put("type", 2);
        params.put("sessKey", sessKey);

        ApiClient.getInstance()
                .create(LoginApi.class)
                .sendSmsCode(params)
                .enqueue(new HttpCallback<BaseEntity<String>>() {

                    @Override
                    public void onSuc(BaseEntity<String> result) {
                        try {
                            // Only a ret of 0 starts the countdown; other codes go to onOtherRet.
                            if (result.getRet() == 0) {
                                setGetCodeState(STATE_COUNTDOWN);
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errType) {

                    }


                    @Override
                    public void onAfter() {
                        // Dismisses the sending dialog once the request ends, whatever the result.
                        if (sendingDialog != null && sendingDialog.isShowing()) {
                            sendingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> result, int ret) {
                        // 709 opens registration with the typed number filled in. Any other error
                        // refreshes the captcha when it is on and clears the image code, since
                        // that code has been used.
                        if (ret == 709) {
                            openRegisterPage(true);
                        } else {
                            if (imageVerifyMode == 1) {
                                isAllowOpenImageVerify_v5(sessKey);
                            }
                            et_check.setText("");
                        }
                    }
                });
    }

    /**
     * Register modes 1 and 2 choose phone-based registration: one-click when available, otherwise
     * phone verification. Any other mode opens the user-info page with canStPrivacy set. The phone
     * extra is the raw field text, without the prefix.
     */
    private void openRegisterPage(boolean fillInPhone) {
        if (AppSettings.getInstance().getRegisterMode() == 1 || AppSettings.getInstance().getRegisterMode() == 2) {
            Intent intent;
            if (LoginConfigUtil.isOneClickAvailable(activity)){
                intent = new Intent(activity, OneClickRegisterActivity.class);
            }else {
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }
            if (fillInPhone) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, RegistUserInfoActivity.class);
            intent.putExtra("canStPrivacy",true);
            startActivity(intent);
        }

    }

    /**
     * Validates the number, and with the picker on, sends it as "prefix number"; for example,
     * "+44" and "7700900123" become "+44 7700900123". The SMS field is cleared so an old code is
     * not submitted with the new one.
     */
    private void prepareSmsRequest() {
        String phoneNumber;
        if (AppSettings.getInstance().getCountryOpen() == 1) {
            phoneNumber = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            if (!PhoneNumberUtil.isValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phoneNumber = et_phone.getText().toString().trim();
            if (!PhoneNumberUtil.isValid(PhoneNumberUtil.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        String imageCode = null;
        if (imageVerifyMode == 1) {
            imageCode = et_check.getText().toString();
            if (StringUtil.isEmpty(imageCode)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }
        sendingDialog.show();
        et_check_sms.setText("");

        requestSmsCode(phoneNumber,imageCode);
    }

    /**
     * Builds the same "prefix number" form as prepareSmsRequest and validates it. It then checks
     * both fields, lets AccountUtil veto the login, and asks for privacy confirmation when it is
     * required but unticked, before sending.
     */
    private void doSmsLogin() {
        String phone;
        // Stays empty unless the country picker is on, and then holds the prefix alone for saving
        // with the user data.
        String intelCode = "";
        if (AppSettings.getInstance().getCountryOpen() == 1) {
            intelCode = tv_phone.getText().toString().trim();
            phone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
        } else {
            phone = et_phone.getText().toString().trim();
        }
        String smsCode = et_check_sms.getText().toString();
        if (AppSettings.getInstance().getCountryOpen() == 1) {
            if (!PhoneNumberUtil.isValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }

        } else {
            if (!PhoneNumberUtil.isValid(PhoneNumberUtil.DEFAULT_PREFIX, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        if (StringUtil.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtil.isEmpty(smsCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }

        if (AccountUtil.shouldBlockLogin(context, phone)) {
            return;
        }
        // intelCode is assigned twice, so it is not effectively final; this copy lets the dialog
        // callback capture it.
        String finalIntelCode = intelCode;

        if (privacyRequired && !privacyAgreed) {
            // The login starts only when the dialog's confirm callback runs; the country text is
            // read at that moment.
            new CaptchaDialog(mContext).showConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    setInputsEnabled(false);
                    loginDialog.show();
                    String finalCountry = tv_country.getText().toString();
                    loginWithSmsCode(phone, smsCode, finalIntelCode, finalCountry);
                    return null;
                }
            });
        } else {
            setInputsEnabled(false);
            loginDialog.show();
            loginWithSmsCode(phone, smsCode, finalIntelCode, tv_country.getText().toString());
        }
    }

    /**
     * 短信登录或注册
     * phone			String	手机号 1
     * verifyCode			String	验证码 1
     */

    private void loginWithSmsCode(String phoneNumber,String verifyCode,String intelCode,String country) {
        // Only the phone and the code are sent; intelCode and country are used only when saving
        // the returned user locally.
        Map<String, Object> m = new HashMap<>();
        m.put("phone", phoneNumber);
        m.put("verifyCode", verifyCode);

        ApiClient
                .getInstance()
                .create(LoginApi.class)
                .smsLogin(m)
                .enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(final BaseEntity<UserDataEntity> entity) {
                        int ret = entity.getRet();
                        //ret == 0 : 登录成功
                        if (ret == 0) {
                            //登录过程自动显示Progress，1秒后取消
                            btn_login.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UserDataEntity data = entity.getData();
                                    // 保存用户信息
                                    if (AppSettings.getInstance().getCountryOpen() == 1) {
                                        data.setCountry("" +country);
                                        data.setIntelcode("" + intelCode);
                                    } else {
                                        data.setCountry("");
                                        data.setIntelcode("");
                                    }
                                    // The user must be saved before the UserManager check below
                                    // and the AccountUtil steps that follow.
                                    UserDataSaver.saveUserData(context, data, "phone");
                                    ImAccountManager.getInstance().setUserId("" + data.getUser_id());

                                    // Whether the prepareLogin path reports success or failure,
                                    // the same save, report, after-login, IM and finish steps run;
                                    // its order of report and save differs from the other two
                                    // paths.
                                    if (UserManager.getInstance().isLoggedIn()) {
                                        AccountUtil.prepareLogin(new AccountUtil.LoginResultListener() {

                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess() {
                                                AccountUtil.reportLogin("SMS", data.getUser_id());
                                                AccountUtil.saveLoginAccount(data, phoneNumber);
                                                AccountUtil.afterLogin(data);

                                                LoginActivity.getImAccount(false, data.getUser_id());

                                                // Closes every screen registered with BusRegistrar,
                                                // then this one, before the dialog is dismissed.
                                                BusRegistrar.getInstance().finishAll();
                                                finishActivity();
                                                loginDialog.dismiss();
                                            }

                                            @Override
                                            public void onFailure(String error) {
                                                AccountUtil.saveLoginAccount(data, phoneNumber);
                                                AccountUtil.reportLogin("SMS", data.getUser_id());
                                                AccountUtil.afterLogin(data);

                                                LoginActivity.getImAccount(false, data.getUser_id());

                                                BusRegistrar.getInstance().finishAll();
                                                finishActivity();
                                                loginDialog.dismiss();
                                            }
                                        });
                                    } else {
                                        AccountUtil.saveLoginAccount(data, phoneNumber);
                                        AccountUtil.reportLogin("SMS", data.getUser_id());
                                        AccountUtil.afterLogin(data);

                                        LoginActivity.getImAccount(false, data.getUser_id());

                                        BusRegistrar.getInstance().finishAll();
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }
                                }
                            }, 1000);
                        }
                    }

                    // Network failures and non-zero replies both re-enable the inputs and dismiss
                    // the login dialog, so the user can retry.
                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errType) {
                        setInputsEnabled(true);
                        loginDialog.dismiss();
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> result, int ret) {
                        loginDialog.dismiss();
                        setInputsEnabled(true);
                    }
                });
    }

    /**
     * Locks the phone field, the captcha field and the register and forgot links while a login
     * request is in flight.
     */
    private void setInputsEnabled(boolean enabled) {
        try {
            if (enabled) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the main tabs only when the main page is reported closed. Result code 1001 is set
     * before finishing so the caller gets it.
     */
    private void finishActivity() {
        if (UserStateUtil.isMainPageClosed()) {
                startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        activity.finish();
    }


}
