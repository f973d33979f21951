/*
 * Opens the personal-center screen twice, first signed out and then signed in, against a stub
 * server whose channel "cid:4" has a title and one head module. Both times the test checks that
 * MyActivity hosts a MyFragment. openMyPage builds a new activity on each call and waits until the
 * channel title has arrived from the server. setUp gives the skin library an empty config and
 * seeds the channel. tearDown stops the server and removes the stored user.
 */
package com.pelmevex.app85648.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.my.MyFragment;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;
import com.qianfanyun.skinlibrary.ConfigProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.UserInfoStore;
import stubserver.ChannelArea;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The skin config is given an empty JSON object before any screen is built that could read
        // it.
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).setConfig("{}");
        server.users.add("dora", "pw");
        // The channel is keyed "cid:4", the key the page is expected to ask for. Its title later
        // serves as the signal that the server reply has been applied.
        ChannelArea.Channel my = server.area(ChannelArea.class).channel("cid:4");
        my.title = "个人中心";
        // Module 111 gives the page at least one module to show, which the signed-in check relies
        // on when it asks for a non-empty adapter.
        my.head.add(ChannelArea.module(111, "我的收藏"));
    }

    @After
    public void tearDown() {
        server.stop();
        // Signed out again, so that no later test starts with this user.
        UserInfoStore.getUserDao().deleteAll();
        UserManager.getInstance().clear();
    }

    /** Opens my page and waits for the my channel (cid 4) the server holds. */
    private Fragment openMyPage() {
        MyActivity screen = Robolectric.buildActivity(MyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        TextView title = page.getView().findViewById(R.id.tv_channel_title);
        // The wait is on the title text, because that text only changes once the channel reply has
        // reached the fragment.
        TestServer.await(() -> "个人中心".contentEquals(title.getText()));
        return page;
    }

    @Test
    public void myPageOpensSignedOutAndSignedIn() throws Exception {
        Fragment signedOut = openMyPage();
        assertTrue(signedOut instanceof MyFragment);
        // Signed out, the page's module reports the status bar icon color as "black".
        assertEquals("black", ((MyFragment) signedOut).getModule().getStatusbar_icon_color());

        // Signing in happens between the two openings, so the second call builds a fresh activity
        // that sees the signed-in user.
        TestServer.signIn("dora", "pw");
        assertTrue(UserManager.getInstance().isLogin());
        Fragment signedIn = openMyPage();
        assertTrue(signedIn instanceof MyFragment);
        assertTrue(((MyFragment) signedIn).adapter.getItemCount() > 0);
    }
}
