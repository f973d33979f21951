package com.pelmevex.app85648.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.LoginFragment;
import com.pelmevex.app85648.fragment.LoginWxFragment;
import com.pelmevex.app85648.util.UserManager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.wangjing.utilslibrary.PlatformConfigUtil;

import chat.ImLoginHelper;

/**
 * The sign-in screen: holds the password sign-in page (LoginFragment), or first the WeChat sign-in page (LoginWxFragment)
 * where WeChat sign-in is configured, with the extras it was opened with ("fill_account", "username", "canStPrivacy").
 * With "check_login" (default true) a user who is signed in already has nothing to do here; "isPwd" asks for the
 * password page at once.
 */
public class LoginActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED, and no content is
        // set.
        if (getIntent().getBooleanExtra("check_login", true) && UserManager.getInstance().isLogin()) {
            finish();
            return;
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.login_container);
        setContentView(container);
        // This runs only on first creation. After the activity is recreated, the fragment manager
        // restores the page, and adding it again would put a second page on top.
        if (savedInstanceState == null) {
            // The fragment gets a copy of every extra, or an empty Bundle when the activity was
            // started with none.
            Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
            // isPwd overrides the WeChat setting.
            boolean wechat = !getIntent().getBooleanExtra("isPwd", false) && PlatformConfigUtil.hasPlatform(R.string.has_weixin);
            getSupportFragmentManager().beginTransaction().add(R.id.login_container,
                    wechat ? LoginWxFragment.newInstance(args) : LoginFragment.newInstance(args)).commit();
        }
    }

    /** Closes the sign-in screen; the screen that opened it sees the signed-in user when it shows again. */
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    /** Logs the chat client in with the IM account of uid when it is the signed-in user; with relogin even if logged in. */
    public static void getImAccount(boolean relogin, int uid) {
        // Nothing happens for any uid other than the signed-in one.
        if (UserManager.getInstance().getUid() == uid && (relogin || ImLoginHelper.INSTANCE.shouldLogin())) {
            ImLoginHelper.INSTANCE.login();
        }
    }

    /** The configured look of the sign-in pages: "1" plain white pages, others over the background image. */
    public static String getLoginStyle(Context context) {
        Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
        // With no login config, the style counts as "2", the background-image look.
        return login == null ? "2" : login.getStyle();
    }
}
