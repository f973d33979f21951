package com.pelmevex.app85648.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app85648.activity.My.BindPhoneActivity;
import com.pelmevex.app85648.activity.PlainScreen;
import com.pelmevex.app85648.activity.VerifySetPayPwdActivity;
import com.qianfanyun.base.base.BaseActivity;

/**
 * One-tap phone verification, in its plainest form: its one-tap SDK is a stand-in that verifies nothing, so the user
 * verifies by SMS on the page its comeType names ("bind_newphone": binding a phone, else setting the pay password), and
 * that page's result goes back to the caller.
 */
public class OneClickVerifyPhoneActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "验证手机号");
        // On re-creation the SMS page is already running, so starting it again would stack a
        // second one.
        if (savedInstanceState == null) {
            boolean bind = "bind_newphone".equals(getIntent().getStringExtra("comeType"));
            startActivityForResult(new Intent(this, bind ? BindPhoneActivity.class : VerifySetPayPwdActivity.class), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, cancel included, goes back to the caller unchanged, and this screen closes.
        setResult(resultCode, data);
        finish();
    }
}
