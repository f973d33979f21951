/*
 * Tests the smallvideos link and the VideoDetailActivity it opens. The first test checks only the
 * Intent's extras. The other two start the stub server, build the screen from that Intent, and
 * wait for the server's videos or its refusal message to appear. Each media player the screen
 * creates is recorded through ShadowMediaPlayer's create listener, so the test can see what the
 * first player plays. A local text helper joins all the text in a view subtree with no separators.
 */
package app.route;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Pai.VideoDetailActivity;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import stubserver.SmallVideoArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The small-video link and the video detail screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoRouteTest {
    private final RouteTestSupport app = new RouteTestSupport();

    @After
    public void stopServer() {
        app.stop();
    }

    @Test
    public void smallVideosLinkOpensVideoDetail() {
        Intent intent = app.open("smallvideos?target_id=12&scenario=feed");
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // target_id 12 becomes the string extra first_target_id, mode is 3, first_relate_id is 0
        // when the link gives none, and scenario is passed under the upper-case key SCENARIO.
        assertEquals(3, intent.getIntExtra("mode", 0));
        assertEquals("12", intent.getStringExtra("first_target_id"));
        assertEquals(0, intent.getIntExtra("first_relate_id", -1));
        assertEquals("feed", intent.getStringExtra("SCENARIO"));
    }

    @Test
    public void detailShowsAndPlaysTheServersVideo() throws Exception {
        app.server = TestServer.start();
        String url = app.server.url() + "media/12.mp4";
        SmallVideoArea area = app.server.area(SmallVideoArea.class);
        // Video 11 is added before video 12, but the link targets 12, so the first player created
        // must play 12's address.
        area.addVideo(11, "前一个视频", app.server.url() + "media/11.mp4", 720, 1280);
        area.addVideo(12, "江边晨跑", url, 720, 1280);
        // Registers a 5000 ms duration for video 12's address, so the shadow player can prepare
        // and start that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(5000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        VideoDetailActivity screen = Robolectric.buildActivity(VideoDetailActivity.class,
                app.open("smallvideos?target_id=12")).setup().get();
        TestServer.await(() -> text(screen.findViewById(R.id.recyclerView)).contains("江边晨跑"));
        // Waits until at least one player exists and the first one has reached STARTED.
        TestServer.await(() -> !players.isEmpty() && players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), players.get(0).getDataSource());
        // The loading view is hidden once the video is playing.
        assertEquals(View.GONE, screen.mLoadingView.getVisibility());
    }

    @Test
    public void unknownVideoShowsTheServersRefusal() throws Exception {
        app.server = TestServer.start();
        VideoDetailActivity screen = Robolectric.buildActivity(VideoDetailActivity.class,
                app.open("smallvideos?target_id=99")).setup().get();
        // The server knows no video 99, so its refusal message appears inside fl_content.
        TestServer.await(() -> text(screen.findViewById(R.id.fl_content)).contains("视频不存在"));
    }

    /**
     * Unlike RouteTestSupport.text, this adds no newlines and also walks views with empty text, so
     * callers check the result with contains.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
