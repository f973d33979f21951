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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.users.add("dora", "pw");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Fragment openMyPage() {
        MyActivity screen = Robolectric.buildActivity(MyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void myPageOpensSignedOutAndSignedIn() throws Exception {
        Fragment signedOut = openMyPage();
        assertTrue(signedOut instanceof MyFragment);
        assertEquals("black", ((MyFragment) signedOut).getModule().getStatusbar_icon_color());

        TestServer.signIn("dora", "pw");
        assertTrue(UserManager.getInstance().isLogin());
        Fragment signedIn = openMyPage();
        assertTrue(signedIn instanceof MyFragment);
        assertTrue(signedIn.getView().findViewById(R.id.plain_home_content) != null);
        assertEquals("我的", ((TextView) ((android.view.ViewGroup) signedIn.getView().findViewById(R.id.plain_home_content)).getChildAt(0)).getText().toString());
    }
}
