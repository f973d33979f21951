/*
 * Calls SchemeDispatcher.dispatch and ChannelUtils.route directly with links built by app.link,
 * and checks which Intent or null comes back. The cases are the three handler method pairs,
 * unknown hosts and foreign schemes, and handlers that hand their link back to the dispatcher. In
 * that last case only the fallback can answer, and it opens whichever activity declares the link.
 * The last test shows a handler that, after a server check, shows a TipDialog and starts nothing.
 */
package app.route;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app85648.activity.Forum.ForumSearchActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.wedgit.dialog.TipDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import dispatch.SchemeDispatcher;
import stubserver.RouteArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dispatcher's rules: which handler a link reaches and what comes back. */
@RunWith(RobolectricTestRunner.class)
public class RouteDispatchRulesTest {
    /**
     * A new instance per test gives every test its own support object.
     */
    private final RouteTestSupport app = new RouteTestSupport();

    /**
     * Runs after every test to stop that test's support object.
     */
    @After
    public void stopServer() {
        app.stop();
    }

    @Test
    public void eachMethodPairReachesItsHandler() {
        // matches/getIntent, canHandle/handle and matchesHost/createIntent handlers all return their Intent.
        assertEquals(com.pelmevex.app85648.activity.pangolin.ArticleActivity.class.getName(),
                SchemeDispatcher.dispatch(app.host, app.link("tabs_yun_info"), null).getComponent().getClassName());
        // This link reaches the NovelActivity handler.
        assertEquals(com.pelmevex.app85648.activity.pangolin.NovelActivity.class.getName(),
                SchemeDispatcher.dispatch(app.host, app.link("novel"), null).getComponent().getClassName());
        // played_games is expected to come back with the int extra history set to 1; 0 is the
        // default read when the extra is missing.
        Intent played = SchemeDispatcher.dispatch(app.host, app.link("played_games"), null);
        assertEquals(1, played.getIntExtra("history", 0));
        // dispatch only returns the Intent; nothing is started.
        assertNull(shadowOf(app.host).getNextStartedActivity());
    }

    @Test
    public void unknownHostOpensNothing() {
        // An unknown host gives null from dispatch even with a query string.
        assertNull(SchemeDispatcher.dispatch(app.host, app.link("nosuchhost?id=1"), null));
        // route reports an unhandled link as 0.
        assertEquals(0, ChannelUtils.route(app.host, app.link("nosuchhost"), false));
        assertNull(shadowOf(app.host).getNextStartedActivity());
    }

    @Test
    public void otherSchemesAreNotAppLinks() {
        // A known host under the https scheme is still not an app link, so dispatch gives null.
        assertNull(SchemeDispatcher.dispatch(app.host, "https://example.com/novel", null));
        assertNull(SchemeDispatcher.dispatch(app.host, "other://novel", null));
    }

    @Test
    public void reDispatchedLinkGoesToFallbackNotBackToItsHandler() throws Exception {
        // With no link declared yet, the fallback has nothing to open, so both links give null;
        // the host name is the failure message.
        app.settings(); // no enterprise mode, search type 0: each of these hands its own link back to the dispatcher
        for (String host : new String[]{"forumsearch", "powerfulsearch"}) {
            assertNull(host, SchemeDispatcher.dispatch(app.host, app.link(host), null));
        }
        // The fallback opens the screen that declares the link.
        app.declare("forumsearch", ForumSearchActivity.class);
        // The link is declared before this call, so the fallback now has a screen to open.
        Intent intent = SchemeDispatcher.dispatch(app.host, app.link("forumsearch?keyword=k"), null);
        // The fallback Intent is a plain ACTION_VIEW carrying the whole link as its data, so the
        // package manager resolves it to the declared screen.
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(app.link("forumsearch?keyword=k"), intent.getDataString());
        assertEquals(ForumSearchActivity.class.getName(), intent.resolveActivity(app.host.getPackageManager()).getClassName());
    }

    @Test
    public void verifiedUserGetsTipInsteadOfScreen() throws Exception {
        int uid = app.signIn();
        // A face-auth status of 1 for this uid makes the handler show a tip instead of the
        // verification screen.
        app.server.area(RouteArea.class).faceAuthStatus.put(uid, 1);
        app.open("user_face_authentication");
        // The status comes from the server, so the tip appears later and the test waits for it.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof TipDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertNull(shadowOf(app.host).getNextStartedActivity());
        ArrayList<View> found = new ArrayList<>();
        // The tip's button is found by its text in the dialog's view tree, and tapping it is
        // expected to dismiss the dialog.
        tip.getWindow().getDecorView().findViewsWithText(found, "好的", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        assertFalse(tip.isShowing());
    }
}
