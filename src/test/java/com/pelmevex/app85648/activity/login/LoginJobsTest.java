/*
 * Walks the sign-in flows against the local server: password sign-in started from a screen that
 * needs a user, empty and wrong passwords, SMS code sign-in, picking a country code, third-party
 * sign-up with a phone, and the success screen after a password change. setUp clears the cached
 * app settings so that each test reads its own server's base settings. tearDown clears the
 * third-party accounts the share library hands out and stops the server. openPasswordPage leads
 * from the first page to the password page. waitFor advances the main clock in 200 ms steps while
 * it polls. The test object itself counts LoginEvents while it is registered on the bus.
 */
package com.pelmevex.app85648.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.My.EditPersonInfoActivity;
import com.pelmevex.app85648.fragment.LoginFragment;
import com.pelmevex.app85648.fragment.LoginWxFragment;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.AccountUtil;
import com.pelmevex.app85648.util.UserManager;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

import config.AppSettings;
import stubserver.LoginArea;
import stubserver.MeetProfileArea;
import stubserver.RegisterArea;
import stubserver.SettingsArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private StubServer server;
    private int signIns;

    /**
     * Called by the app's bus for each LoginEvent while this object is registered, and signIns
     * counts those calls.
     */
    public void onEvent(LoginEvent event) {
        signIns++;
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Cached base settings are dropped, so openPasswordPage waits for the settings this test's
        // server serves.
        AppSettings.getInstance().clearCache();
    }

    @After
    public void tearDown() {
        UMShareAPI.accounts.clear();
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sign-in screen as an intent opens it; WeChat is not installed, so its WeChat page leads to the password page. */
    private static LoginActivity openPasswordPage(Intent intent) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        LoginWxFragment wx = (LoginWxFragment) login.getSupportFragmentManager().findFragmentById(R.id.login_container);
        TextView wxButton = wx.getView().findViewById(R.id.btn_login);
        // The first page's button shows the account-password label, and tapping it leads to the
        // password page.
        assertEquals(login.getString(R.string.login_account_password), wxButton.getText().toString());
        wxButton.performClick();
        idle();
        // Waits until the password fragment is in place, its username field exists and base
        // settings are loaded, because the steps that follow use all three.
        TestServer.await(() -> login.getSupportFragmentManager().findFragmentById(R.id.login_container) instanceof LoginFragment
                && login.findViewById(R.id.username) != null && AppSettings.getInstance().isBaseSettingLoaded());
        idle();
        return login;
    }

    private static TextView view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Runs the main thread (answers are shown a second after they come) until the condition holds. */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        TestServer.await(() -> {
            // Each poll moves the main clock by 200 ms, so an answer shown one second after it
            // arrives appears after about five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /**
     * Searches depth-first by id. The match is cast to TextView, so a non-text view with that id
     * would throw ClassCastException.
     */
    private static TextView find(View view, int id) {
        if (view.getId() == id) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void signingInFromASignInFirstPathShowsTheCallerTheUser() {
        int uid = server.users.add("alice", "pw").uid;
        TestServer.datingChoices(server);
        MeetProfileArea.Profile profile = server.area(MeetProfileArea.class).profile(uid);
        // Gender and height are stored before sign-in, and afterwards the caller is expected to
        // show the height as "165CM".
        profile.values.put("gender", 2);
        profile.values.put("height", 165);
        ActivityController<EditPersonInfoActivity> caller = Robolectric.buildActivity(EditPersonInfoActivity.class).setup();
        EditPersonInfoActivity edit = caller.get();
        // Tapping the loading view of the signed-out edit screen starts the sign-in screen.
        edit.mLoadingView.performClick();
        Intent intent = shadowOf(edit).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());

        LoginActivity login = openPasswordPage(intent);
        // Registered only around this sign-in, so signIns counts just this one.
        MyApplication.getBus().register(this);
        view(login, R.id.username).setText("alice");
        view(login, R.id.password).setText("pw");
        // The privacy box is ticked before the sign-in tap.
        login.findViewById(R.id.iv_select_privacy_login).performClick();
        view(login, R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        MyApplication.getBus().unregister(this);

        assertEquals(1, signIns);
        assertEquals(uid, UserManager.getInstance().getUid());
        // The signed-in account comes first in the saved login list.
        assertEquals("alice", AccountUtil.getLoginList().get(0).getUserName());
        // Pausing and resuming the caller is followed by the height from the signed-in user's
        // profile appearing.
        caller.pause().resume();
        TextView stature = edit.findViewById(R.id.tv_stature);
        TestServer.await(() -> "165CM".contentEquals(stature.getText()));
    }

    @Test
    public void anEmptyFieldIsCaughtAndAWrongPasswordShowsTheServersMessage() {
        server.users.add("alice", "pw");
        LoginActivity login = openPasswordPage(new Intent().putExtra("canStPrivacy", false));
        view(login, R.id.username).setText("alice");
        view(login, R.id.btn_login).performClick();
        // The empty password is caught before any sign-in: a warning shows and the user stays
        // signed out.
        assertEquals("密码不能为空！", view(login, R.id.warningview).getText().toString());
        assertFalse(UserManager.getInstance().isLogin());

        view(login, R.id.password).setText("nope");
        view(login, R.id.btn_login).performClick();
        View content = login.findViewById(android.R.id.content);
        // The server's error text appears in a snackbar, found by its id under the content view.
        waitFor(() -> find(content, R.id.snackbar_text) != null);
        assertEquals("用户名或密码错误", find(content, R.id.snackbar_text).getText().toString());
        assertFalse(UserManager.getInstance().isLogin());
        // The username field is still enabled after the failed attempt.
        assertTrue(view(login, R.id.username).isEnabled());
    }

    private LoginSmsActivity openSmsPage() {
        LoginActivity login = openPasswordPage(new Intent());
        login.findViewById(R.id.tv_sms_login).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginSmsActivity.class.getName(), intent.getComponent().getClassName());
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class, intent).setup().get();
        // The page is covered until the server answered whether it asks for an image code.
        TestServer.await(() -> !sms.mLoadingView.isShowing());
        return sms;
    }

    @Test
    public void signsInWithTheSmsCodeTheServerSent() {
        Map<String, String> codes = server.area(RegisterArea.class).smsCodes;
        int uid = server.users.add("bob", "pw").uid;
        // The phone is stored on an existing user, so the SMS sign-in is expected to give bob's
        // uid.
        server.users.byUid(uid).phone = "13800000000";
        LoginSmsActivity sms = openSmsPage();
        sms.et_phone.setText("13800000000");
        sms.tv_get_message.performClick();
        TestServer.await(() -> codes.containsKey("13800000000"));

        sms.et_check_sms.setText(codes.get("13800000000"));
        sms.iv_privacy.performClick();
        sms.btn_login.performClick();
        waitFor(sms::isFinishing);
        assertEquals(uid, UserManager.getInstance().getUid());
        // After the sign-in, the server no longer holds the code for that phone.
        assertFalse(codes.containsKey("13800000000"));
    }

    @Test
    public void aPickedCountryCodeIsSentWithThePhone() {
        // Phone input mode 1, with a default country and prefix, makes the SMS page show the
        // country picker set to "+86".
        server.area(SettingsArea.class).baseSetting.put("phone_input_mode", 1);
        server.area(SettingsArea.class).baseSetting.put("country_name", "中国大陆");
        server.area(SettingsArea.class).baseSetting.put("mobile_prefix", "+86");
        // Carol's phone is stored as the prefix, a space and the number, the same form in which
        // the SMS code is awaited below.
        server.users.add("carol", "pw").phone = "+1 2025550123";
        LoginSmsActivity sms = openSmsPage();
        assertEquals("+86", sms.tv_phone.getText().toString());
        sms.rl_country.performClick();
        Intent intent = shadowOf(sms).getNextStartedActivity();
        SelectCountryActivity select = Robolectric.buildActivity(SelectCountryActivity.class, intent).setup().get();
        ListView list = select.listView;
        // Each row is built through the adapter's getView, because the list is never laid out, and
        // the matching row is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView name = row.findViewById(R.id.tv_country_name);
            if (name != null && "美国".contentEquals(name.getText())) {
                row.performClick();
            }
        }
        // Picking a country finishes the picker, and the SMS page then shows the country's name
        // and prefix.
        assertTrue(select.isFinishing());
        assertEquals("美国", sms.tv_country.getText().toString());
        assertEquals("+1", sms.tv_phone.getText().toString());

        sms.et_phone.setText("2025550123");
        sms.tv_get_message.performClick();
        // The code is keyed by the prefix, a space and the number, which shows the picked prefix
        // was sent with the phone.
        TestServer.await(() -> server.area(RegisterArea.class).smsCodes.containsKey("+1 2025550123"));
    }

    @Test
    public void aThirdPartyUserWithoutAnAccountBindsAPhoneAndSignsUp() {
        // register_mode 1 is expected to send a third-party user who has no account to bind a
        // phone first.
        server.area(SettingsArea.class).baseSetting.put("register_mode", 1);
        // The share library will hand back this QQ account, with its openid, unionid and name.
        UMShareAPI.accounts.put(SHARE_MEDIA.QQ, Map.of("openid", "oid-9", "unionid", "u-9", "name", "QQ小王"));
        LoginActivity login = openPasswordPage(new Intent());
        login.findViewById(R.id.iv_select_privacy_login).performClick();
        login.findViewById(R.id.btn_qq).performClick();
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ThirdLoginBindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        // The third-party name is carried to the bind screen and later becomes the new user's
        // name.
        assertEquals("QQ小王", intent.getStringExtra("third_login_username"));

        ThirdLoginBindPhoneActivity bind = Robolectric.buildActivity(ThirdLoginBindPhoneActivity.class, intent).setup().get();
        Map<String, String> codes = server.area(RegisterArea.class).smsCodes;
        bind.etPhone.setText("13900000000");
        bind.tvGetMessage.performClick();
        TestServer.await(() -> codes.containsKey("13900000000"));
        bind.etChecksms.setText(codes.get("13900000000"));
        bind.iv_privacy.performClick();
        idle(); // clicks are taken again once the main thread has run
        bind.btnNext.performClick();
        TestServer.await(() -> shadowOf(bind).peekNextStartedActivity() != null);

        ThirdLoginFillUserInfoActivity fill = Robolectric.buildActivity(ThirdLoginFillUserInfoActivity.class,
                shadowOf(bind).getNextStartedActivity()).setup().get();
        fill.icon_regist_male.performClick();
        fill.btn_next.performClick();
        // Sign-up is done once the server holds a user with the third-party name.
        TestServer.await(() -> server.users.byName("QQ小王") != null);
        assertEquals("13900000000", server.users.byName("QQ小王").phone);
        // The server links the key made of platform and openid, "qq:oid-9", to the new user's uid.
        assertEquals(server.users.byName("QQ小王").uid, (int) server.area(LoginArea.class).thirdIdentities.get("qq:oid-9"));
    }

    @Test
    public void theSuccessScreenAfterAPasswordChangeClosesOnConfirm() {
        PswUpdateSuccessActivity done = Robolectric.buildActivity(PswUpdateSuccessActivity.class).setup().get();
        assertNotNull(done.btnConfirm);
        done.btnConfirm.performClick();
        // One tap on confirm finishes the success screen.
        assertTrue(done.isFinishing());
    }
}
