/*
 * Runs the launcher screen, StartActivity, against the test server and checks what it does with
 * the server's answer. It fetches the tab layout, stores it in ConfigProvider and opens the main
 * screen. On a first start it asks for the privacy terms first. When the server cannot be reached,
 * it falls back to the stored config or offers a retry. Each test gets a fresh server and an empty
 * stored config from setUp, and tearDown stops the server.
 */
package com.pelmevex.app85648.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelmevex.app85648.activity.StartActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.dialog.PrivacyDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import preferences.MiniProgramPreferences;
import push.PushInitializer;
import stubserver.StartArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private StubServer mServer;
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        mApp = RuntimeEnvironment.getApplication();
        // An empty stored config, so a test that stops the server sees the no-config case unless
        // it stores a layout itself, as the last test does.
        ConfigProvider.getInstance(mApp).setConfig("{}");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Returns once the launcher has either started its next screen or shows text containing 重试.
     * The screen only moves on after the server's answer or its failure arrives, so the checks
     * then read whichever outcome came.
     */
    private StartActivity launch() {
        StartActivity start = TestServer.launch().get();
        TestServer.await(() -> shadowOf(start).peekNextStartedActivity() != null || AppStartTest.textOf(start).contains("重试"));
        return start;
    }

    @Test
    public void launcherFetchesTheServersTabsAndOpensTheMainScreen() {
        StartArea area = mServer.area(StartArea.class);
        // The server's tab list is replaced by exactly two modules, so the stored layout can be
        // compared in order with the expected string.
        area.modules.clear();
        area.addModule("首页", "dynamic");
        area.addModule("视频", "video");

        StartActivity start = launch();

        assertEquals("com.pelmevex.app85648.MainTabActivity", shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
        List<String> tabs = new ArrayList<>();
        for (Module module : ConfigProvider.getInstance(mApp).getConfig().getLayout_setting().getModules()) {
            tabs.add(module.getTab_name() + "/" + module.getType());
        }
        assertEquals("[首页/dynamic, 视频/video]", tabs.toString());
    }

    @Test
    public void firstStartAsksForThePrivacyTermsAndStartsTheSdksOnceAgreed() {
        Intent launcher = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        // Built straight from the launcher intent rather than through launch(), so the privacy
        // dialog is still showing and nothing has been started yet.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(start).peekNextStartedActivity());

        dialog.getPositiveButton().performClick();
        TestServer.await(() -> shadowOf(start).peekNextStartedActivity() != null);

        assertFalse(dialog.isShowing());
        assertTrue(MiniProgramPreferences.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        assertTrue(PushInitializer.isStarted());
    }

    @Test
    public void unreachableServerWithoutStoredConfigOffersRetry() {
        // Stopping the server before launch, with the empty config from setUp, leaves the launcher
        // nothing to open. The test expects no next screen and the retry text instead.
        mServer.stop();

        StartActivity start = launch();

        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(AppStartTest.textOf(start).contains("网络连接失败，点击重试"));
    }

    @Test
    public void unreachableServerOpensTheMainScreenWithTheStoredConfig() {
        ConfigProvider.getInstance(mApp).setConfig("{\"layout_setting\":{\"modules\":[{\"tab_name\":\"首页\",\"type\":\"dynamic\"}]}}");
        mServer.stop();

        StartActivity start = launch();

        assertEquals("com.pelmevex.app85648.MainTabActivity", shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
