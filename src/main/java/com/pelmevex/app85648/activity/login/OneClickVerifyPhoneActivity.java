package com.pelmevex.app85648.activity.login;

import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;

public class OneClickVerifyPhoneActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "验证手机号");
    }
}
