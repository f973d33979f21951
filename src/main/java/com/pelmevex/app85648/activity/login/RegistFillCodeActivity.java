/*
 * Checks an SMS registration code. The phone comes from the "regist_phone" extra and is shown in
 * the heading. Tapping next sends phone and code to LoginApi.checkRegisterSms. On success it opens
 * RegistUserInfoActivity with the phone under "regist_key_phone_number" and closes this screen.
 * Any other server result, or a network failure, only shows a toast and leaves the user here to
 * retry.
 */
package com.pelmevex.app85648.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import api.LoginApi;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Registration step two: the SMS code sent to "regist_phone" is typed and checked with the server, which then lets
 * that phone sign up in the details step, RegistUserInfoActivity.
 */
public class RegistFillCodeActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        String phone = getIntent().getStringExtra("regist_phone");
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.regist_code_sent, phone));
        EditText etCode = findViewById(R.id.et_code);
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            // Trimmed before the check, so " 1234 " counts as four characters.
            String code = etCode.getText().toString().trim();
            // A code of any other length is refused locally with a toast, and no request is made.
            if (code.length() != RegistIdentifyPhoneActivity.VERIFY_CODE_LENGTH) {
                Toast.makeText(this, R.string.regist_input_code, Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("code", code);
            ApiClient.getInstance().create(LoginApi.class).checkRegisterSms(map).enqueue(new HttpCallback<BaseEntity<String>>() {
                @Override
                public void onSuc(BaseEntity<String> data) {
                    Toast.makeText(RegistFillCodeActivity.this, R.string.regist_code_verified, Toast.LENGTH_SHORT).show();
                    // finish follows, so back from the details step does not return to code entry.
                    startActivity(new Intent(RegistFillCodeActivity.this, RegistUserInfoActivity.class).putExtra("regist_key_phone_number", phone));
                    finish();
                }

                @Override
                public void onOtherRet(BaseEntity<String> response, int ret) {
                    // Shows the server's own message for a non-success ret.
                    Toast.makeText(RegistFillCodeActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                    // A network or HTTP failure gets a fixed message; the typed code stays in the
                    // field for another try.
                    Toast.makeText(RegistFillCodeActivity.this, R.string.regist_network_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAfter() {
                }
            });
        });
    }

    @Override
    public void setAppTheme() {
    }
}
