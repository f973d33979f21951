/*
 * Checks that the base settings fetched at start reach the screens that wait for them, and that
 * the configuration is read again later. Each test starts with a fresh stub server. The server is
 * seeded through its areas and users. The start flow is then run, and its result is used to build
 * the main screen that opens the links or returns to the foreground. Screens are driven through
 * Robolectric, and background work is awaited with polling conditions.
 */
package com.pelmevex.app85648.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelmevex.app85648.MainTabActivity;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.SystemPostActivity;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.StartActivity;
import com.pelmevex.app85648.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.util.UserManager;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import stubserver.PostArea;
import stubserver.StartArea;
import stubserver.StubServer;

/** The site's base settings that the start asks for reach the screens that wait for them; the configuration is read again later. */
@RunWith(RobolectricTestRunner.class)
public class BaseSettingsJobsTest {
    /**
     * Created in setUp and stopped in tearDown, so each test seeds its own posts, users and
     * modules.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** Opens the link from the main screen the start opened, as a tap on an in-app link does; returns the screen it starts. */
    private static Activity openLink(Activity main, String link) {
        // The link is prefixed with the app's own scheme, built from the app_name_pinyin string
        // plus "://", so "thread?tid=1" becomes an in-app thread link.
        ChannelUtils.openUrl(main, main.getString(R.string.app_name_pinyin) + "://" + link, false);
        // This pops the intent openUrl recorded. If openUrl started nothing, it is null and the
        // next line throws.
        Intent intent = shadowOf(main).getNextStartedActivity();
        try {
            // The screen class is loaded by the name the intent carries, and setup drives it
            // through create, start and resume. The caller casts it to the screen it expects.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Turns a class that cannot be loaded into a test failure, so callers need no checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /**
     * The post body arrives through loadDataWithBaseURL, so the check is on the data of the last
     * such load. The null check covers polls made before anything has loaded.
     */
    private static void postShows(SystemPostActivity post, String text) {
        TestServer.await(() -> {
            WebView web = post.getIWebview().getWebView();
            return shadowOf(web).getLastLoadDataWithBaseURL() != null && shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text);
        });
    }

    @Test
    public void threadLinkShowsThePostSignedOutAndAgainAfterSigningIn() {
        PostArea.Post post = new PostArea.Post();
        post.html = "<p>山路十公里</p>";
        mServer.area(PostArea.class).posts.put(1, post);
        // The account exists only on the server, so nothing is signed in on the device when the
        // post first opens.
        int uid = mServer.users.add("alice", "pw").uid;
        // runStart supplies the intent that the main screen is built from, so the base settings
        // are in place before any link is opened.
        Activity main = Robolectric.buildActivity(MainTabActivity.class, TestServer.runStart()).setup().get();

        SystemPostActivity signedOut = (SystemPostActivity) openLink(main, "thread?tid=1");
        postShows(signedOut, "山路十公里");

        // Liking asks a signed-out reader to sign in: the sign-in page (its password form) signs her in.
        signedOut.findViewById(R.id.rl_forum_detail_like).performClick();
        Intent signIn = shadowOf(signedOut).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
        // The first tap comes before the username field exists. The wait below holds until that
        // field appears.
        login.findViewById(R.id.btn_login).performClick();
        TestServer.await(() -> login.findViewById(R.id.username) != null);
        ((TextView) login.findViewById(R.id.username)).setText("alice");
        ((TextView) login.findViewById(R.id.password)).setText("pw");
        // The privacy box is ticked before the second tap, which submits the credentials.
        login.findViewById(R.id.iv_select_privacy_login).performClick();
        login.findViewById(R.id.btn_login).performClick();
        TestServer.await(() -> {
            // Each poll advances the main looper by 200 ms, so delayed posts on it run before
            // finishing is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return login.isFinishing();
        });
        assertEquals(uid, UserManager.getInstance().getUid());

        // The same link is opened again, now signed in, and must still show the post body.
        postShows((SystemPostActivity) openLink(main, "thread?tid=1"), "山路十公里");
    }

    @Test
    public void registerLinkShowsThePhoneForm() {
        Activity main = Robolectric.buildActivity(MainTabActivity.class, TestServer.runStart()).setup().get();

        RegistIdentifyPhoneActivity register = (RegistIdentifyPhoneActivity) openLink(main, "register");

        // The form is checked only once the loading view is gone. isShown also needs every
        // ancestor to be visible.
        TestServer.await(() -> register.mLoadingView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, register.findViewById(R.id.et_phone).getVisibility());
        assertTrue(register.findViewById(R.id.et_phone).isShown());
    }

    @Test
    public void backInTheForegroundThreeHoursAfterTheConfigurationItIsReadAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // The start screen is launched directly, and the test waits until it asks for its next
        // screen. That intent builds the main screen.
        ActivityController<StartActivity> start = TestServer.launch();
        TestServer.await(() -> shadowOf(start.get()).peekNextStartedActivity() != null);
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class, shadowOf(start.get()).getNextStartedActivity()).setup();
        // The start screen is destroyed and the main screen stopped, which leaves the app in the
        // background.
        start.pause().stop().destroy();
        main.pause().stop();
        try {
            // Moves the last configuration time back by 10,801,000 ms (three hours and one
            // second), just past a three-hour mark.
            MyApplication.mConfigLastUpdateTime -= 3 * 60 * 60 * 1000 + 1000;
            // A new module makes the re-read configuration differ from the first one, so a fresh
            // read can be observed.
            mServer.area(StartArea.class).addModule("视频", "video");

            main.restart();
            Intent update = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(StartActivity.class.getName(), update.getComponent().getClassName());
            // The main screen asked for the start screen again on restart. Running it and waiting
            // for it to finish performs the re-read.
            StartActivity again = Robolectric.buildActivity(StartActivity.class, update).setup().get();
            TestServer.await(again::isFinishing);

            // Finishing without starting another screen means the start only refreshed the
            // configuration.
            assertNull(shadowOf(again).getNextStartedActivity());
            List<Module> modules = ConfigProvider.getInstance(app).getConfig().getLayout_setting().getModules();
            assertEquals("视频", modules.get(modules.size() - 1).getTab_name());
        } finally {
            // The timestamp is static and outlives this test, so it is reset to now even when an
            // assertion fails.
            MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
        }
    }

    @Test
    public void postClosedBeforeTheSettingsCameIsLeftAloneWhenTheStartBringsThem() {
        PostArea.Post post = new PostArea.Post();
        post.html = "<p>山路十公里</p>";
        mServer.area(PostArea.class).posts.put(1, post);
        // The post is opened straight by its tid, before any start has run or brought the base
        // settings.
        Intent thread = new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", "1");
        Robolectric.buildActivity(SystemPostActivity.class, thread).setup().pause().stop().destroy();

        Activity main = Robolectric.buildActivity(MainTabActivity.class, TestServer.runStart()).setup().get();
        // After the start runs, a freshly opened post must still load.
        postShows((SystemPostActivity) openLink(main, "thread?tid=1"), "山路十公里");
    }
}
