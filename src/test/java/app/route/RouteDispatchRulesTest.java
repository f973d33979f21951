package app.route;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dispatch.SchemeDispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dispatcher's rules: which handler a link reaches and what comes back. */
@RunWith(RobolectricTestRunner.class)
public class RouteDispatchRulesTest {
    private final RouteTestSupport app = new RouteTestSupport();

    @Test
    public void eachMethodPairReachesItsHandler() {
        // matches/getIntent, canHandle/handle and matchesHost/createIntent handlers all return their Intent.
        assertEquals(com.pelmevex.app85648.activity.pangolin.ArticleActivity.class.getName(),
                SchemeDispatcher.dispatch(app.host, app.link("tabs_yun_info"), null).getComponent().getClassName());
        assertEquals(com.pelmevex.app85648.activity.pangolin.NovelActivity.class.getName(),
                SchemeDispatcher.dispatch(app.host, app.link("novel"), null).getComponent().getClassName());
        Intent played = SchemeDispatcher.dispatch(app.host, app.link("played_games"), null);
        assertEquals(1, played.getIntExtra("history", 0));
        // dispatch only returns the Intent; nothing is started.
        assertNull(shadowOf(app.host).getNextStartedActivity());
    }

    @Test
    public void unknownHostOpensNothing() {
        assertNull(SchemeDispatcher.dispatch(app.host, app.link("nosuchhost?id=1"), null));
        assertTrue(SchemeDispatcher.open(app.host, app.link("nosuchhost"), null));
        assertNull(shadowOf(app.host).getNextStartedActivity());
    }

    @Test
    public void otherSchemesAreNotAppLinks() {
        assertFalse(SchemeDispatcher.open(app.host, "https://example.com/novel", null));
        assertNull(SchemeDispatcher.dispatch(app.host, "other://novel", null));
    }
}
