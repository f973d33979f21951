package com.pelmevex.app85648.activity.login;

import android.os.Bundle;

import com.pelmevex.app85648.activity.PlainScreen;
import com.qianfanyun.base.base.BaseActivity;

/** One-tap phone sign-up in its plainest form (its one-tap SDK is a stand-in that nothing can sign up with). */
public class OneClickRegisterActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Only PlainScreen's titled page is shown; no sign-up request starts from this screen.
        PlainScreen.show(this, "一键注册");
    }
}
