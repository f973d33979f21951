/*
 * Builds a phone-binding form in code on the root that PlainScreen.show returns. Both buttons call
 * send: one asks for the SMS code, the other binds with it. send always posts the trimmed phone
 * and code together. Only a successful bind changes anything: it stores the phone on the signed-in
 * user, saves that user, and closes the screen with result 109.
 */
package com.pelmevex.app85648.activity.My;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app85648.activity.PlainScreen;
import com.pelmevex.app85648.util.UserManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import api.LoginApi;
import callback.HttpCallback;
import database.UserInfoStore;
import network.ApiClient;
import retrofit2.Call;

/**
 * Binding a phone to the signed-in account, in its plainest form: the phone, the SMS code sent to it; once bound the
 * screen closes with result 109 (the wallet reloads its tips).
 */
public class BindPhoneActivity extends BaseActivity {
    /**
     * Public and filled in init(). send reads them when a button is tapped.
     */
    public EditText etPhone, etCode;
    public Button btnSend, btnBind;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Views are added to this root in the order shown: phone, send button, code, bind button.
        LinearLayout root = PlainScreen.show(this, "绑定手机号");
        etPhone = new EditText(this);
        etPhone.setHint("手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        btnSend = new Button(this);
        btnSend.setText("获取验证码");
        etCode = new EditText(this);
        etCode.setHint("验证码");
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        btnBind = new Button(this);
        btnBind.setText("绑定");
        root.addView(etPhone);
        root.addView(btnSend);
        root.addView(etCode);
        root.addView(btnBind);
        // Each tap starts a new request. Nothing here blocks a second tap while one is in flight.
        btnSend.setOnClickListener(v -> send(false));
        btnBind.setOnClickListener(v -> send(true));
    }

    /** Asks for the SMS code, or binds the phone with the code typed. */
    private void send(boolean bind) {
        Map<String, Object> params = new HashMap<>();
        // Trimmed here, and this stored value, not the field's later text, is what a successful
        // bind saves.
        params.put("phone", etPhone.getText().toString().trim());
        // The code is sent with the SMS request too, where it may still be empty.
        params.put("code", etCode.getText().toString().trim());
        // A new Retrofit service proxy is created on every call from the shared ApiClient.
        LoginApi api = ApiClient.getInstance().create(LoginApi.class);
        (bind ? api.bindPhone(params) : api.sendRegisterSms(params)).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // A successful SMS request does nothing further on this screen.
                if (bind) {
                    // The phone comes from the params map, so it is the trimmed text as it was
                    // when the request was sent.
                    UserManager.getInstance().getUserData().setPhone(String.valueOf(params.get("phone")));
                    // Saved so the bound phone outlasts this process.
                    UserInfoStore.getInstance().save(UserManager.getInstance().getUserData());
                    // Result code 109, not RESULT_OK.
                    setResult(109);
                    finish();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
