/*
 * Calls ChannelUtils' route, openUrl and routeWithParams from a bare host activity. It checks the
 * intent each call starts, its extras, the route result code, and the toast shown when no screen
 * can take a link. setUp starts the test server and stops it at once, so links are dispatched with
 * no server answering.
 */
package com.pelmevex.app85648.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.webviewlibrary.SystemWebviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The app's link dispatcher (ChannelUtils), as screens call it. */
@RunWith(RobolectricTestRunner.class)
public class StartLinkRulesTest {
    private Activity mHost;

    @Before
    public void setUp() throws Exception {
        StubServer server = TestServer.start();
        server.stop();
        mHost = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void webLinkOpensTheWebScreen() {
        // route returns 1 when it opened a screen for the link, here the web screen with the link
        // passed unchanged in the url extra; the login case below returns 0.
        assertEquals(1, ChannelUtils.route(mHost, "https://example.org/a", false));
        Intent started = shadowOf(mHost).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://example.org/a", started.getStringExtra("url"));
    }

    @Test
    public void appLinkGoesThroughTheSchemeDispatcher() {
        // The link is built from the app's own scheme name; its user_coupon_id query value 42
        // arrives as the int extra coupon_id.
        ChannelUtils.openUrl(mHost, mHost.getString(com.pelmevex.app85648.R.string.app_name_pinyin) + "://coupondetail?user_coupon_id=42", false);
        assertEquals(42, shadowOf(mHost).getNextStartedActivity().getIntExtra("coupon_id", 0));
    }

    @Test
    public void signedOutUserIsSentToLoginWhenTheLinkNeedsIt() {
        // With the login flag set and no user signed in, route opens LoginActivity instead of the
        // web screen.
        assertEquals(0, ChannelUtils.route(mHost, "https://example.org/a", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(mHost).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paramsAreAppendedToTheRouterLink() {
        // The extra params are joined with & because the link already has a query, giving
        // ?x=1&y=2; the last argument comes back as the source extra.
        ChannelUtils.routeWithParams(mHost, -1, "https://example.org/a?x=1", "y=2", null, 0, "test");
        Intent started = shadowOf(mHost).getNextStartedActivity();
        assertEquals("https://example.org/a?x=1&y=2", started.getStringExtra("url"));
        assertEquals("test", started.getStringExtra("source"));
    }

    @Test
    public void linkThatOpensNothingShowsTheTip() {
        // An ftp link starts nothing, so the tip passed as the fourth argument is shown as a
        // toast.
        ChannelUtils.routeWithParams(mHost, -1, "ftp://example.org/a", "", "无法打开", 0, "test");
        assertNull(shadowOf(mHost).getNextStartedActivity());
        assertEquals("无法打开", ShadowToast.getTextOfLatestToast());
    }
}
