/*
 * Runs the first step of phone registration: the user enters a phone number, agrees to the privacy
 * terms and asks for an SMS code. The number goes either in one field with a default prefix or in
 * a national field beside a chosen country. Once base settings are available, loadData builds the
 * view, wires the text watchers that gate the next button, and fetches the image-captcha status.
 * The server returns a session key that is kept in sessKey and sent back with every captcha
 * refresh and with the SMS request. submitPhone validates the input and calls sendSmsCode, whose
 * success opens RegistFillCodeActivity with the full number, while bus events update the country
 * prefix or refresh the captcha.
 */
package com.pelmevex.app85648.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.entity.login.CountryDetailEntity;
import com.pelmevex.app85648.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app85648.util.AgreementHelper;
import com.pelmevex.app85648.util.AgreementHelper2;
import com.pelmevex.app85648.util.BackgroundImageUtil;
import com.pelmevex.app85648.util.BusRegistrar;
import com.pelmevex.app85648.util.PhoneNumberUtil;
import com.pelmevex.app85648.wedgit.WarningView;
import com.pelmevex.app85648.wedgit.dialog.CaptchaDialog;
import com.pelmevex.app85648.wedgit.ConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.NumericStringUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtil;

import dialog.ProgressDialogFactory;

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

import event.VerifyRefreshEvent;

import retrofit2.Call;

/**
 * Holds the registration form state; the layout, and so which optional views exist, depends on
 * loginStyle, which init reads from the skin config.
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {
    public final static int VERIFY_CODE_LENGTH = 6;

    public final static String CN_CODE = "86";
    public final static int PHONE_NUMBER_LENGTH = 11;
    public static final String KEY_TYPE = "type";
    public static final String KEY_NAME = "name";
    public static final String KEY_ID = "id";
    public static final String KEY_UNIONID = "unionid";

    public static final int COUNTDOWN_SECONDS = 60;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.next)
    VariableStateButton next;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.giv_bg)
    ImageView givBg;

    public boolean privacyChecked = false;//隐私政策勾选
    public String phoneNumber;

    public ProgressDialog progressDialog;
    /**
     * Dialing code without the plus sign, passed to PhoneNumberUtil.isValidPhone; it starts as
     * CN_CODE and is replaced from the configured or selected prefix, e.g. "+44" becomes "44".
     */
    public String countryCode = CN_CODE;
    /**
     * Flag from the captcha response; 1 shows the image-code row, which must then be filled before
     * next is enabled or the SMS is sent, and any other value hides the row.
     */
    public int imageVerifyOpen = 0;
    /**
     * Copied from AppSettings in initView; 1 selects the country picker plus the national number
     * field, and any other value selects the single etPhone field.
     */
    public int phoneInputMode;

    public ConfirmDialog tipDialog;

    /**
     * Read from the login config in init; "1" selects the layout without background and its extra
     * underline views, and every other value uses the default layout.
     */
    public String loginStyle = "2";

    /**
     * Session key issued by the captcha endpoint; it is overwritten on every successful captcha
     * response and sent back both on image refresh and in the SMS request, so the typed code goes
     * with the key of the latest image.
     */
    public String sessKey = "";

    /**
     * These views exist only in the layout chosen when loginStyle is "1"; they are assigned only
     * there, every access is guarded by the same style check, and otherwise they stay null.
     */
    public LinearLayout llPhone;
    public TextView tvPhone;
    public View nationalPhoneUnderline;
    public View codeUnderline;
    public View codeEditUnderline;
    public View phoneUnderline;


    /**
     * setContentView must run before ButterKnife.bind, so the layout is chosen first, and any
     * failure reading the config falls back to the default layout. If base settings are not loaded
     * yet, a loading view is shown with a back button that finishes the activity. loadData then
     * waits for the settings listener, which calls it whatever the valid flag is. The tip request
     * does not depend on this and always starts.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null && login.getStyle() != null) {
                loginStyle = login.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    llPhone = findViewById(R.id.ll_phone);//手机号输入框
                    tvPhone = findViewById(R.id.tv_phone);//手机号标题
                    phoneUnderline = findViewById(R.id.v_edit_num);
                    codeUnderline = findViewById(R.id.line_edit_code);
                    nationalPhoneUnderline = findViewById(R.id.v_edit_nnum);
                    codeEditUnderline = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        ButterKnife.bind(this);
        // The isRegistered guard keeps the same instance from being registered twice on the
        // application bus; onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            loadData();
        } else {
            mLoadingView.setBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, 0);
            mLoadingView.showLoading(false);
            AppSettings.getInstance().addBaseSettingListener(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean valid) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.hideBackButton();
                    loadData();
                }
            });
        }
        getTip(this);
    }

    /**
     * Runs only once base settings exist, because initView reads the phone input mode, country
     * name and prefix from AppSettings. The loading view shown here is dismissed by the captcha
     * callback on success or on another ret, or is switched to a failed state with retry on error.
     */
    public final void loadData() {
        initView();
        setListener();
        mLoadingView.showLoading(false);
        getAllowOpenImageVerify_v5("");
        updateHints();
    }

    /**
     * Changes the status-bar icons only when the config marks the login status bar as white: style
     * "1" gets dark icons, other styles light ones. The style comes from
     * LoginActivity.getLoginStyle, not from the loginStyle field.
     */
    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    /**
     * Sets up the inputs for phoneInputMode, then the privacy icon and the agreement text. The
     * next button starts unclickable and is then toggled by the watchers from setListener.
     */
    public final void initView() {
        tv_des_privacy.setText("我已阅读并同意");
        BackgroundImageUtil.loadBackground(givBg);
        next.setClickable(false);
        tipDialog = new ConfirmDialog(mContext);

        phoneInputMode = AppSettings.getInstance().getPhoneInputMode();
        // National mode hides the single field and fills the country row from AppSettings. Both
        // edit texts get the length limit for the configured prefix, so either field keeps the
        // same maximum.
        if (phoneInputMode == 1) {
            etPhone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                llPhone.setVisibility(View.GONE);
                phoneUnderline.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(AppSettings.getInstance().getCountryName());
            tv_country_code.setText(AppSettings.getInstance().getMobilePrefix());
            if (!StringUtil.isEmpty(AppSettings.getInstance().getMobilePrefix())) {
                // Strips the plus so countryCode holds only digits, e.g. "+852" becomes "852";
                // with an empty prefix the CN_CODE default stays.
                countryCode = AppSettings.getInstance().getMobilePrefix().replace("+", "");
            }
            //设置手机号最大长度
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtil.getMaxLength(AppSettings.getInstance().getMobilePrefix()))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tvPhone.setVisibility(View.VISIBLE);
                codeUnderline.setVisibility(View.GONE);
                nationalPhoneUnderline.setVisibility(View.GONE);
            }
            //设置手机号最大长度
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtil.getMaxLength(PhoneNumberUtil.DEFAULT_PREFIX))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }
        // Style "1" shows the icon as is, while other styles tint it white to suit the background
        // layout; onClick repeats the same rule when the box is toggled.
        if ("1".equals(loginStyle)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }
        // A phone extra prefills etPhone and makes next clickable before any captcha state is
        // known.
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                next.setClickable(true);
            }
        }
        AgreementHelper2.PrivacySpanHelper.bindAgreementText(tv_des_privacy, tvPrivacy, tv_service);
    }

    /**
     * Three watchers decide whether next is clickable. The two phone watchers also show a toast
     * when the text is not purely numeric but do not reject it. Focus listeners for underline
     * colours are added only in style "1", the only layout that has those views.
     */
    public final void setListener() {
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!NumericStringUtil.isNumeric(charSequence.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            // With the captcha on, a non-blank phone enables next only when the code field is also
            // non-empty; with it off, any non-blank phone is enough. Blank input disables next.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }


        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the code length is trimmed here; the two phone lengths are taken from the
                // raw text.
                int codeLength = editable.toString().trim().length();
                int phoneLength = 0;
                int mobilePhoneLength = 0;
                phoneLength = mPhoneEditText.getText().toString().length();
                mobilePhoneLength = etPhone.getText().toString().length();
                // && binds tighter than ||, so this reads as code with national phone, or code
                // with single-field phone, or captcha off. Example: captcha on, code "ab",
                // national field empty, etPhone "5": the second term is true and next becomes
                // clickable.
                if (codeLength > 0 && phoneLength > 0 || (codeLength > 0 && mobilePhoneLength > 0) || imageVerifyOpen == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!NumericStringUtil.isNumeric(charSequence.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            // Applies the same rule as the national-field watcher, to the single-field input.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }


        });
        // Each focus listener colours its matching underline: the highlight colour while focused,
        // the unselected divider colour otherwise.
        if (loginStyle.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        nationalPhoneUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        nationalPhoneUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        codeEditUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeEditUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        phoneUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * 验证手机
     */
    public final void submitPhone() {
        // Reads the field that matches phoneInputMode, then checks in order that it is non-empty,
        // valid for countryCode, and, when the captcha is on, that an image code is present. The
        // first failure shows a warning and returns before any request is made.
        if (phoneInputMode == 1) {
            phoneNumber = mPhoneEditText.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        if (StringUtil.isEmpty(phoneNumber)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }

        if (!PhoneNumberUtil.isValidPhone(countryCode, phoneNumber)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }

        if (imageVerifyOpen == 1) {
            if (StringUtil.isEmpty(et_check.getText().toString())) {
                mWarningView.showWarning(getResources().getString(R.string.input_image_code));
                return;
            }
        }
        // The displayed prefix is prepended with a space when present, e.g. "+1" and "5551234"
        // give "+1 5551234"; with no prefix shown, the bare number is sent. This same string is
        // what RegistFillCodeActivity receives.
        String fullPhoneNumber;
        if (StringUtil.isEmpty(tv_country_code.getText().toString())) {
            fullPhoneNumber = phoneNumber;
        } else {
            fullPhoneNumber = tv_country_code.getText().toString() + " " + phoneNumber;
        }
        /**
         * 发送短信验证码
         */
        sendSmsCode(fullPhoneNumber);

    }


    /**
     * Builds the title and button text from string resources and sets a phone keypad on etPhone;
     * style "1" uses a different hint string.
     */
    public final void updateHints() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (loginStyle.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Requests captcha status with the given session key: empty on the first call from loadData,
     * the stored sessKey on each refresh. The response replaces sessKey and imageVerifyOpen, so
     * each later SMS request carries the key of the latest image.
     */
    public final void getAllowOpenImageVerify_v5(String sessKey_str) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey_str);
        ApiClient.getInstance().create(LoginApi.class).getImageVerifyCode(map).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int id) {
                // On failure the loading view shows a failed state whose retry repeats this
                // request with the current sessKey; any exception while doing so is printed and
                // ignored.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, id);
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

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> response, int id) {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    sessKey = data.getData().getSessKey();
                    imageVerifyOpen = data.getData().getOpen();
                    if (imageVerifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URI, so the prefix is removed and
                        // only the encoded part is Base64-decoded into the bitmap.
                        String captcha = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] decode = Base64.decode(captcha, Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                        // Tapping the image fetches a new one; the listener reads the sessKey
                        // field at click time, so it always sends the newest key.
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
        });
    }


    /**
     * Posts the full number, the typed image code, type 0 and sessKey. A single progress dialog is
     * created lazily and reused, and onAfter dismisses it when the request ends.
     */
    public final void sendSmsCode(final String fullPhoneNumber) {
        String img_str = et_check.getText().toString();
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", fullPhoneNumber);
        map.put("code", img_str);
        map.put("type", 0);
        map.put("sessKey", sessKey);
        ApiClient.getInstance().create(LoginApi.class).sendRegisterSms(map).enqueue(new HttpCallback<BaseEntity<String>>() {

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int id) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int id) {
                String strMessage = "" + response.getText();
                // Ret 705 opens a confirm dialog with the server text, or a fallback text when it
                // is empty, offering login or cancel. Ret 1009 is handled with no visible action.
                // Any other ret shows an alert that closes itself after 2000 ms through
                // dismissHandler.
                if (id == 705) {
                    if (StringUtil.isEmpty(strMessage)) {
                        strMessage = "该手机已被注册";
                    }
                    tipDialog.showInfo(strMessage, "前去登录", "取消");
                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toLogin();
                            finish();
                            tipDialog.dismiss();
                        }
                    });
                    // Runs on every dismissal, including after the confirm button, so whichever
                    // button was used the captcha is refreshed and the national phone and code
                    // fields are cleared.
                    tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            getAllowOpenImageVerify_v5(sessKey);
                            mPhoneEditText.setText("");
                            et_check.setText("");
                        }
                    });
                } else if (id == 1009) {
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                    builder.setMessage(strMessage);
                    alertDialog = builder.create();
                    alertDialog.show();
                    dismissHandler.sendEmptyMessageDelayed(1, 2000);
                    // After any other error the captcha is refreshed and the typed code cleared,
                    // so the next attempt pairs a new image with its new key.
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                }

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                try {
                    // Only ret 0 moves on: the full number is passed as regist_phone, and this
                    // screen finishes so back does not return to it.
                    if (data.getRet() == 0) {
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                        intent.putExtra("regist_phone", fullPhoneNumber);
                        startActivity(intent);
                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created by sendSmsCode for other errors; dismissHandler closes it when message 1 arrives.
     */
    public AlertDialog alertDialog;
    /**
     * Handles only what == 1, which is posted 2000 ms after alertDialog is shown; the null check
     * covers a message that arrives when no alert exists.
     */
    public Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (alertDialog != null)
                        alertDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Next submits directly when the privacy box is ticked; otherwise a CaptchaDialog is shown and
     * submitPhone runs only from its callback. Tapping the box flips privacyChecked and swaps the
     * icon, tinted white outside style "1".
     */
    @OnClick({R.id.iv_isselect_privacy_register, R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.next, R.id.rl_select_country})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            // The chosen country comes back through the bus as a CountryDetailEntity, handled by
            // onEvent.
            case R.id.rl_select_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.next:
                if (privacyChecked) {
                    submitPhone();
                } else {
                    //弹出隐私政策dialog
                    new CaptchaDialog(mContext).show(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            submitPhone();
                            return null;
                        }
                    });
                }

                break;
            case R.id.iv_isselect_privacy_register: // 判断是否同意隐私政策
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }

                break;
            case R.id.tv_privacy:
                AgreementHelper.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AgreementHelper.openServiceAgreement(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Opens LoginActivity with check_login false; the caller in sendSmsCode finishes this screen
     * right after.
     */
    public final void toLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }

    /**
     * Fetches the login tip. A non-empty tip is shown as HTML with clickable links; an empty one
     * makes the view invisible, so it still takes up its space.
     */
    public void getTip(Context context) {
        ApiClient.getInstance().create(LoginTipApi.class).getLoginTip().enqueue(new HttpCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int id) {
            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> response, int id) {
            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> response) {
                if (!TextUtils.isEmpty(response.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(android.text.method.ScrollingMovementMethod.getInstance());
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    // Newlines become <br /> because Html.fromHtml treats plain newlines as
                    // whitespace.
                    String replace = response.getData().getLogin_tip().replace("\n", "<br />");
                    tv_tip.setText(Html.fromHtml(replace));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Bus callback from the country picker; it updates both labels. When the prefix is non-empty,
     * it also updates the digit-only countryCode and the length limit on both phone fields. An
     * empty prefix still clears the shown code, so submitPhone then sends the bare number.
     */
    public void onEvent(CountryDetailEntity item) {
        if (item != null) {
            tv_country.setText(item.getCountry());
            String temp = item.getMobile_prefix();
            tv_country_code.setText(temp);
            if (!StringUtil.isEmpty(temp)) {
                countryCode = temp
                        .replace("+", "");
                InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtil.getMaxLength(temp))};
                etPhone.setFilters(filters);
                mPhoneEditText.setFilters(filters);
            }
        }
    }

    /**
     * Registers with BusRegistrar in addition to the application-bus registration made in init;
     * onDestroy undoes both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusRegistrar.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // 解注册
        BusRegistrar.getInstance().unregister(this);
    }

    /**
     * Back only finishes this screen, with no extra navigation.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    // 验证码刷新
    public void onEvent(VerifyRefreshEvent event) {
        // Bus request to refresh the captcha: fetches a new image with the current sessKey and
        // clears the typed code so an old code is not sent with the new key.
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }
}
