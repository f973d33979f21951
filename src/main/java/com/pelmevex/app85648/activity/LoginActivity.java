package com.pelmevex.app85648.activity;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app85648.util.UserManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;

import chat.ImLoginHelper;

public class LoginActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        PlainScreen.show(this, "登录");
    }

    /** Logs the chat client in with the IM account of uid when it is the signed-in user; with relogin even if logged in. */
    public static void getImAccount(boolean relogin, int uid) {
        if (UserManager.getInstance().getUid() == uid && (relogin || ImLoginHelper.INSTANCE.shouldLogin())) {
            ImLoginHelper.INSTANCE.login();
        }
    }

    /** The configured look of the sign-in pages: "1" plain white pages, others over the background image. */
    public static String getLoginStyle(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        return login == null ? "2" : login.getStyle();
    }
}
