package com.pelmevex.app85648.net;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app85648.activity.StartActivity;
import com.pelmevex.app85648.base.retrofit.HostManager;
import com.pelmevex.app85648.util.UserManager;
import com.pelmevex.app85648.wedgit.dialog.PrivacyDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserDataSaver;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.UserStateUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.LoginApi;
import config.AppSettings;
import database.UserInfoStore;
import network.ApiClient;
import stubserver.StubServer;

/** For tests: the stand-in server on a free port with the app pointed at it, and waiting for answers. */
public final class TestServer {

    /** Starts the server, points HostManager at it and signs the device out, holding no site settings yet. Stop it after the test. */
    public static StubServer start() throws IOException {
        // Must run before anything reads the user state.
        UserStateUtil.init(RuntimeEnvironment.getApplication());
        StubServer server = StubServer.start();
        // Must come before any ApiClient request, so that calls reach this server.
        HostManager.updateHost(server.url());
        // Clears the stored user, the in-memory user and the cached site settings, so nothing
        // carries over from an earlier test.
        UserInfoStore.getUserDao().deleteAll();
        UserManager.getInstance().clear();
        AppSettings.getInstance().clearCache();
        return server;
    }

    /**
     * Launches the app's start from its launcher intent and agrees to the privacy terms when it asks for them (which starts
     * the SDKs, the IM among them); returns the start screen's controller.
     */
    public static ActivityController<StartActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The same intent a device launcher would send.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launcher).setup();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The privacy dialog only appears while the terms have not been accepted; otherwise
        // nothing is clicked.
        if (privacy instanceof PrivacyDialog && privacy.isShowing()) {
            ((PrivacyDialog) privacy).getPositiveButton().performClick();
        }
        return start;
    }

    /**
     * Runs the app's start ({@link #launch()}) until it has opened the main screen and the site's base settings it asked
     * for have come; returns the main screen's intent.
     */
    public static Intent runStart() {
        Activity start = launch().get();
        // Both must hold, since the main screen may be started before the settings arrive.
        await(() -> shadowOf(start).peekNextStartedActivity() != null && AppSettings.getInstance().isBaseSettingLoaded());
        // Unlike peek, this call consumes the started intent.
        return shadowOf(start).getNextStartedActivity();
    }

    /** Signs in through the app's login call (as the login screen does) and stores the user on the device. */
    public static BaseEntity<UserDataEntity> signIn(String username, String password) throws IOException {
        Map<String, Object> form = new HashMap<>();
        form.put("username", username);
        // The password goes out Base64-encoded from UTF-8 with encode=1; for example, "pw" becomes
        // "cHc=".
        form.put("password", Base64.getEncoder().encodeToString(password.getBytes(StandardCharsets.UTF_8)));
        form.put("encode", 1);
        BaseEntity<UserDataEntity> answer = ApiClient.getInstance().create(LoginApi.class).postForm(form).execute().body();
        // Stores the user only on ret 0. The answer is returned even on failure so tests can check
        // ret; it is null if the body is missing.
        if (answer != null && answer.getRet() == 0) {
            UserDataSaver.save(RuntimeEnvironment.getApplication(), answer.getData(), "password");
        }
        return answer;
    }

    /** The dating choice fields the tests read (gender, education), as a site sets them up. */
    public static void datingChoices(StubServer server) {
        Map<String, String[]> options = server.area(stubserver.MeetProfileArea.class).options;
        options.put("gender", new String[]{"男", "女"});
        options.put("education", new String[]{"初中", "高中", "大专", "本科", "硕士", "博士"});
    }

    /** Runs the main looper until the condition holds (answers arrive from the network threads), at most 10 s. */
    public static void await(BooleanSupplier condition) {
        // The deadline is 10 s of wall-clock time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs callbacks that network threads have posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                // Gives the network threads time to answer between polls.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption fails the test.
                throw new AssertionError(e);
            }
        }
    }
}
