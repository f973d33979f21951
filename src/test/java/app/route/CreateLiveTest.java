/*
 * Checks the create-live link against the test server. The test opens the link through
 * RouteTestSupport, builds the StartLiveActivity it resolves to with Robolectric, and drives that
 * activity's bound views. Results are read both from the screen and from the server's LiveArea and
 * GiftArea. The first test starts a live, then closes it through the confirm dialog and checks the
 * finish screen's extras. The second seeds a gift to the signed-in anchor and opens the popularity
 * list from the hot count.
 */
package app.route;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app85648.activity.live.LiveFinishActivity;
import com.pelmevex.app85648.activity.live.StartLiveActivity;
import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import com.pelmevex.app85648.wedgit.dialog.live.BottomPopularityDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.LiveArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The create-live link: starting a live on the server and the push stand-in, and closing it. */
@RunWith(RobolectricTestRunner.class)
public class CreateLiveTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own support
     * object and server.
     */
    private final RouteTestSupport app = new RouteTestSupport();

    /**
     * Runs after every test, including failed ones, so each test's support object is stopped.
     */
    @After
    public void stopServer() {
        app.stop();
    }

    @Test
    public void startsALiveAndClosesItToTheResult() throws Exception {
        // The live is created for the signed-in user, so sign-in has to come before the link is
        // opened.
        app.signIn();
        Intent intent = app.open("create_live");
        assertEquals(StartLiveActivity.class.getName(), intent.getComponent().getClassName());
        // The Intent is not started; Robolectric builds the activity from it, so the test holds
        // the screen directly.
        StartLiveActivity screen = Robolectric.buildActivity(StartLiveActivity.class, intent).setup().get();

        screen.binding.startPanel.etTitle.setText("晚间直播");
        screen.binding.startPanel.startButton.performClick();
        // Starting the live goes through the server and completes later; the live-info panel
        // turning visible is the sign that the answer has been applied.
        TestServer.await(() -> screen.binding.liveInfo.root.getVisibility() == View.VISIBLE);
        // Index 0 assumes this is the only live the server holds in this test.
        Map<String, Object> live = app.server.area(LiveArea.class).lives.get(0);
        assertEquals("晚间直播", live.get("title"));
        // The start button is expected to be usable again once the start has completed.
        assertTrue(screen.binding.startPanel.startButton.isEnabled());

        // Closing first asks for confirmation in a Custom2btnDialog; only its confirm button ends
        // the live.
        screen.binding.closeButton.performClick();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(LiveFinishActivity.class.getName(), result.getComponent().getClassName());
        // The finish screen gets its counts as String extras, so they are compared as strings.
        assertEquals("1", result.getStringExtra("num"));
        assertEquals("0", result.getStringExtra("look"));
        // The same map read before the close is checked again, because the server marks the live
        // finished in place.
        assertEquals(true, live.get("finished"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theHotCountOpensThePopularityListOfTheAnchor() throws Exception {
        // The signed-in user is the anchor, and the gift below is addressed to this uid.
        int uid = app.signIn();
        stubserver.Users.User ben = app.server.users.add("ben", "secret");
        // Map.of is immutable and cannot be changed later, so its entries are copied into a
        // LinkedHashMap before the gift is stored.
        app.server.area(stubserver.GiftArea.class).given.add(new java.util.LinkedHashMap<>(
                Map.of("from", ben.uid, "to", uid, "gold", 30, "at", System.currentTimeMillis())));
        StartLiveActivity screen = Robolectric.buildActivity(StartLiveActivity.class, app.open("create_live")).setup().get();
        screen.binding.startPanel.etTitle.setText("晚间直播");
        screen.binding.startPanel.startButton.performClick();
        TestServer.await(() -> screen.binding.liveInfo.root.getVisibility() == View.VISIBLE);

        screen.binding.liveInfo.hotLayout.root.performClick();
        BottomPopularityDialog dialog = (BottomPopularityDialog) ShadowDialog.getLatestDialog();
        // The list loads from the server after the dialog opens, so the test waits for exactly one
        // row, the single gift seeded above.
        TestServer.await(() -> dialog.getBinding().recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("route", dialog.getBinding().tvName.getText().toString());
    }
}
