/*
 * Sets the wallet pay password using two number fields placed below PlainScreen's title and
 * extras. save checks both entries, sends the password through MyWalletApi.setPayPassword, and on
 * success closes with result code 108. Other return codes and failures leave the screen open with
 * no message.
 */
package com.pelmevex.app85648.activity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import api.MyWalletApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Setting the wallet's pay password, in its plainest form: six digits, typed twice; once set the screen closes with
 * result 108 (the wallet hides its tip).
 */
public class VerifySetPayPwdActivity extends BaseActivity {
    public EditText etPassword, etAgain;
    public Button btnSave;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // PlainScreen has already set the content view, so views added to the returned root appear
        // below the title and extras.
        LinearLayout root = PlainScreen.show(this, "设置支付密码");
        etPassword = new EditText(this);
        etPassword.setHint("六位数字支付密码");
        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etAgain = new EditText(this);
        etAgain.setHint("再次输入");
        etAgain.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        btnSave = new Button(this);
        btnSave.setText("确定");
        root.addView(etPassword);
        root.addView(etAgain);
        root.addView(btnSave);
        btnSave.setOnClickListener(v -> save());
    }

    private void save() {
        String password = etPassword.getText().toString();
        // In Java \d matches only 0-9, and matches needs the whole string: "123456" typed twice
        // passes; "12345", or "123456" then "123457", shows the toast and stops.
        if (!password.matches("\\d{6}") || !password.equals(etAgain.getText().toString())) {
            Toast.makeText(this, "请输入两次相同的六位数字", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request is asynchronous; the screen stays open until onSuc runs.
        ApiClient.getInstance().create(MyWalletApi.class).setPayPassword(password).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                setResult(108);
                finish();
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
