/*
 * Screen where a user coming from a third-party login picks a username and gender before an
 * account is created. initView prefills the name and gender from the intent extras. initListener
 * then wires the gender views and the text watcher, which keep the next button's clickability
 * current through refreshNextButton. Pressing next may first require the privacy checkbox or a
 * confirm dialog. submit then validates the input and registerUser posts the request, handing
 * control to RegisterResponseCallback. That callback reaches back through the static accessors and
 * setViewEnableStatus, so it shares the progress dialog and the form's enabled state.
 */
package com.pelmevex.app85648.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.AgreementHelper;
import com.pelmevex.app85648.util.BusRegistrar;
import com.pelmevex.app85648.wedgit.ClearableEditText;
import com.pelmevex.app85648.wedgit.dialog.CaptchaDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtil;

import dialog.ProgressDialogFactory;

import java.util.HashMap;
import java.util.Map;

import api.LoginApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.ApiClient;

import device.DeviceIdUtil;

import retrofit2.Call;

public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;

    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;

    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;

    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;

    @BindView(R.id.btn_next)
    VariableStateButton btn_next;

    @BindView(R.id.tv_male_label)
    TextView tv_male_label;

    @BindView(R.id.tv_female_label)
    TextView tv_female_label;

    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;

    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;

    /**
     * Toggled by the checkbox image and only consulted when the service row is visible, that is,
     * when no phone extra was passed.
     */
    public boolean privacyAgreed = false;

    /**
     * Created in initView and shown by registerUser; RegisterResponseCallback dismisses it through
     * getProgressDialog.
     */
    public ProgressDialog progressDialog;

    /**
     * Gender code sent to the server: 1 for the male views, 2 for the female views, 0 for the
     * baomi views. It starts at 2, and initView overwrites it before first use.
     */
    public int gender = 2;
    /**
     * After any choseGender call with 0, 1 or 2, exactly one of the three flags is true.
     * refreshNextButton and submit test these flags instead of the code.
     */
    public boolean maleSelected = false;
    public boolean femaleSelected = false;
    public boolean secretSelected = false;
    /**
     * Read from the intent once in initView. It prefills the edit text, is sent as nickname
     * separately from whatever username the user types, and is forwarded to BindAccountActivity.
     */
    public String thirdLoginUsername;

    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;

    @BindView(R.id.ll_service)
    LinearLayout llService;

    @BindView(R.id.v_username_divider)
    View v_username_divider;

    @BindView(R.id.tv_service)
    TextView tvService;

    // Static accessors used by the registration callbacks.
    public static ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.progressDialog;
    }

    public static void startSubmit(ThirdLoginFillUserInfoActivity activity) {
        activity.submit();
    }

    public static Context contextForSave(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context contextForSuccessIntent(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context contextForFailureIntent(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context contextForOtherIntent(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context contextForDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    /**
     * Stores the code, sets the matching flag, swaps the three icons and recolors the labels, then
     * refreshes the button. A code other than 0, 1 or 2 is stored but changes no flag or view.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender) {
            case 1:
                maleSelected = true;
                femaleSelected = false;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                refreshNextButton();

                break;
            case 2:
                femaleSelected = true;
                maleSelected = false;
                secretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                refreshNextButton();
                break;

            case 0:
                femaleSelected = false;
                maleSelected = false;
                secretSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                refreshNextButton();
                break;
        }
    }


    @Override
    public void setAppTheme() {

    }


    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it; initView then uses those views.
        setContentView(R.layout.activity_regist_user_info);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    /**
     * Runs at the end of initView, after the first choseGender call. Icons and labels both select
     * the same code. The text watcher reruns refreshNextButton after each edit, and so does a
     * gender change.
     */
    public final void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });

        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });

        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });

        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });

        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });

        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshNextButton();
            }
        });

    }

    public final void initView() {
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        // The name is set before choseGender runs below, so the first refreshNextButton already
        // sees the prefilled name.
        mUsernameEditText.setText(thirdLoginUsername);

        // Built once here and reused for every submit from this screen.
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));

        // Only the exact string compared below gives 1; any other non-empty value, an empty value
        // or a missing extra gives 2. For example, a missing extra leaves gender at 2 and selects
        // the female views.
        String sex = getIntent().getStringExtra("third_login_gender");
        if (!StringUtil.isEmpty(sex)) {
            if (sex.equals("男")) {
                gender = 1;
            } else {
                gender = 2;
            }
        } else {
            gender = 2;
        }

        choseGender(gender);
        String phone = getIntent().getStringExtra("phone");
        // Without a phone extra, the bind-account link and the service row are shown, which also
        // makes the privacy check apply when next is pressed.
        if (StringUtil.isEmpty(phone)) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }
        // Listeners are attached only now, so the setText above does not fire the text watcher;
        // choseGender has already refreshed the button.
        initListener();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.rl_finish, R.id.btn_next, R.id.iv_privacy_userinfo, R.id.tv_bind_account, R.id.tv_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;

            case R.id.btn_next:
                // The service row's visibility doubles as the flag for whether privacy consent is
                // needed. With a phone extra the row is hidden and next submits at once.
                if (llService.getVisibility() == View.VISIBLE) {
                    if (privacyAgreed) {
                        setViewEnableStatus(false);
                        submit();
                    } else {
                        // Without consent, a confirm dialog is shown and submit runs only from the
                        // callback passed to showConfirm. The checkbox state is left unchanged.
                        CaptchaDialog captchaDialog = new CaptchaDialog(mContext);
                        captchaDialog.showConfirm(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // The form is disabled before submit on every path; submit's
                                // checks or the response callback re-enable it.
                                setViewEnableStatus(false);
                                submit();
                                return null;
                            }
                        });
                    }
                } else {
                    setViewEnableStatus(false);
                    submit();
                }
                break;
            case R.id.iv_privacy_userinfo:
                // The flag and the icon always change together, so the icon shows the state that
                // btn_next reads.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_bind_account: {
                // Copies the third-party extras into a BindAccountActivity intent, and this screen
                // stays open underneath. The local gender is the raw extra string, not the int
                // field.
                String thirdLoginType = getIntent().getStringExtra("third_login_type");
                String thirdOpenId = getIntent().getStringExtra("third_login_open_id");
                String unionId = getIntent().getStringExtra("third_login_unionId");
                String nickname = getIntent().getStringExtra("third_login_nickname");
                String gender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", thirdLoginUsername);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", thirdOpenId);
                intent.putExtra("third_login_type", thirdLoginType);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            }
            case R.id.tv_service:
                AgreementHelper.openServiceAgreement(mContext);
                break;
        }
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The activity stays registered from creation until onDestroy, which unregisters it after
        // super.onDestroy.
        BusRegistrar.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusRegistrar.getInstance().unregister(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the username field is given this listener, so only its divider changes color with
        // focus.
        switch (v.getId()) {
            case R.id.et_username:
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void refreshNextButton() {
        // Uses the untrimmed text, so a name made only of spaces makes the button clickable;
        // submit then trims it and rejects it with a toast.
        if ((maleSelected || femaleSelected || secretSelected) && !StringUtil.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(true);
        } else {
            btn_next.setClickable(false);
        }
    }

    public final void submit() {
        // validate
        String username = mUsernameEditText.getText().toString().trim();
        // Each failed check re-enables the form, because the caller disabled it just before
        // calling submit.
        if (StringUtil.isEmpty(username)) {
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT)
                    .show();
            setViewEnableStatus(true);
            return;
        }

        if (!femaleSelected && !maleSelected && !secretSelected) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
            return;
        }

        String phone = getIntent().getExtras().getString("phone");

        String black_box = DeviceIdUtil.getBlackBox(getApplicationContext());
        String type = getIntent().getStringExtra("third_login_type");
        String openId = getIntent().getStringExtra("third_login_open_id");
        String unionId = getIntent().getStringExtra("third_login_unionId");
        String THIRD_AVATAR = getIntent().getStringExtra("third_login_usericon");
        // needBindThird is always 1 from here. The avatar extra is not sent to the server but is
        // carried to the callback for the next screen.
        registerUser(username, this.gender, phone, 1, type, openId, unionId, THIRD_AVATAR, black_box);
    }

    /**
     * 设置控件的可点击状态
     *
     * @param enabled 是否可点击
     */
    public void setViewEnableStatus(boolean enabled) {
        // Called with false before every submit, and with true by submit's failed checks, by
        // onFail, and by onOtherRet for codes other than 10004.
        mUsernameEditText.setEnabled(enabled);
        icon_regist_female.setEnabled(enabled);
        icon_regist_male.setEnabled(enabled);
        btn_next.setEnabled(enabled);
    }

    /**
     * 注册用户
     */
    public final void registerUser(String username, int gender, String phone, int needBindThird, String thirdPartyType, String openId, String unionId, String usericon, String black_box) {
        // The dialog is shown before the request is built; onFail, onOtherRet and onSuc in the
        // callback each dismiss it.
        progressDialog.show();
        Map<String, Object> param = new HashMap<>();
        param.put("username", username);
        param.put("gender", gender);
        // Prefixing with the empty string turns a missing extra into the text null, so the
        // equality check needs no null test. When comeType is umeng, the record id is sent and the
        // phone is skipped entirely.
        if (("umeng").equals("" + getIntent().getStringExtra("comeType"))) {
            param.put("umeng_record_id", "" + getIntent().getStringExtra("umeng_record_id"));
        } else {
            // Also skips a phone that arrived as the text null.
            if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
                param.put("phone", "" + phone);
            }
        }
        param.put("needBindThird", needBindThird);
        param.put("thirdPartyType", thirdPartyType);
        param.put("openId", openId);
        param.put("unionId", unionId);
        param.put("black_box", black_box);
        // nickname is the intent's third-party name, while username is the trimmed text from the
        // field, so the two differ once the user edits the field.
        param.put("nickname", thirdLoginUsername);
        Call<BaseEntity<UserDataEntity>> call = ApiClient.getInstance().create(LoginApi.class).thirdRegister(param);
        // The callback keeps this activity and the third-party values for the later save and
        // navigation. The int gender given here ends up in the avatar screen's extras.
        RegisterResponseCallback callback = new RegisterResponseCallback(this, thirdPartyType, openId, unionId, usericon, gender);
        // enqueue sends the request asynchronously through Retrofit, so registerUser returns
        // before any callback method runs.
        call.enqueue(callback);
    }


}
