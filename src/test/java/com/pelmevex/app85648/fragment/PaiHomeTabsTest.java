/*
 * Starts the whole app against a stub server whose start data holds one home module, then inspects
 * that module's tab on the main screen. start() replaces the server's modules with a single tab,
 * and each test seeds posts or videos. firstTab() then runs the launcher intent, builds the main
 * activity it names and returns the fragment tagged tab0. Assertions poll the rendered views
 * through TestServer.await, reading their texts by walking the view tree.
 */
package com.pelmevex.app85648.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app85648.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.skinlibrary.ConfigProvider;

import java.time.Duration;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.PaiArea;
import stubserver.SmallVideoArea;
import stubserver.StartArea;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The short-post home tabs, from the server: "paihot" (most liked posts) and "tiny_video" (small videos). */
@RunWith(RobolectricTestRunner.class)
public class PaiHomeTabsTest {
    /**
     * Created by start(); it stays null if a test fails before that, hence the check in tearDown.
     */
    private StubServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    /** On a screen tall enough for three rows. */
    @Test
    @Config(qualifiers = "h800dp")
    public void hotTabRanksTheServersPostsByLikes() throws Exception {
        // The paihot type makes the first tab the hot-posts fragment cast below.
        start("热门", "paihot");
        PaiArea pai = mServer.area(PaiArea.class);
        // The expected order follows the fourth argument from high to low, 40, 12, 5; 去年的雪 is not
        // expected in either list.
        pai.addPost(1, "阿明", "江边日落", 5, 2);
        pai.addPost(2, "小红", "老街早餐", 40, 20);
        pai.addPost(3, "老王", "山顶云海", 12, 1);
        pai.addPost(4, "阿明", "去年的雪", 99, 60);
        Pai_WeekorMonthHotWithChooseFragment tab = (Pai_WeekorMonthHotWithChooseFragment) firstTab();

        View list = tab.getView().findViewById(R.id.recyclerView);
        // Waits until exactly these three post texts are shown, in this order.
        TestServer.await(() -> contents(list).equals("老街早餐,山顶云海,江边日落"));
        // Switching to the week view drops 老街早餐 and keeps the other two in the same order.
        tab.getView().findViewById(R.id.tv_hot_week).performClick();
        TestServer.await(() -> contents(list).equals("山顶云海,江边日落"));
    }

    /** The small-video tab shows the server's feed from its first video; a tap on its like icon likes it on the server. */
    @Test
    public void shortVideoTabShowsTheServersFeedAndLikesOne() throws Exception {
        start("短视频", "tiny_video");
        // A registered, signed-in user gives a uid to look for among the server's likers of the
        // video.
        mServer.users.add("pai", "secret");
        int uid = TestServer.signIn("pai", "secret").getData().getUser_id();
        SmallVideoArea videos = mServer.area(SmallVideoArea.class);
        // Video 21 is given an author, 阿海, which the feed shows with an @ prefix; video 22 has
        // none.
        videos.addVideo(21, "海边冲浪", mServer.url() + "media/21.mp4", 720, 1280, 5, "阿海");
        videos.addVideo(22, "夜市小吃", mServer.url() + "media/22.mp4", 720, 1280);
        ShortVideoFragment tab = (ShortVideoFragment) firstTab();

        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> text(list).contains("海边冲浪") && text(list).contains("@阿海"));
        // The first item's view is kept so its like icon and count can be checked after the
        // request completes.
        View item = list.getLayoutManager().findViewByPosition(0);
        item.findViewById(R.id.imv_like).performClick();
        // The like is sent when the icon's animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The wait ends once the server lists the uid as a liker of video 21 and the icon is
        // enabled again; the count then reads 1.
        TestServer.await(() -> videos.likers.getOrDefault(21, Set.of()).contains(uid)
                && item.findViewById(R.id.imv_like).isEnabled());
        assertEquals("1", ((TextView) item.findViewById(R.id.tv_like_num)).getText().toString());

        // The next read of the list shows the like.
        ((NewDetailVideoFragment) tab.getChildFragmentManager().findFragmentById(R.id.fl_short_video)).loadData();
        // After reloading, the feed's first item carries is_liked 1 and like_num 1 from the
        // server.
        TestServer.await(() -> ((NewDetailVideoAdapter) list.getAdapter()).getItem(0).getIs_liked() == 1);
        assertEquals(1, ((NewDetailVideoAdapter) list.getAdapter()).getItem(0).getLike_num());
    }

    private void start(String tabName, String type) throws Exception {
        mServer = TestServer.start();
        StartArea start = mServer.area(StartArea.class);
        start.modules.clear();
        start.addModule(tabName, type);
    }

    /** Starts the app from its launcher intent and returns the first home tab of the main screen it opens. */
    private static Fragment firstTab() throws Exception {
        // Each launch starts from the same empty stored config.
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).setConfig("{}");
        // runStart yields the intent the start flow opens; its component names the main activity
        // class, which is loaded by name and built with that intent.
        Intent intent = TestServer.runStart();
        FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The first home tab is found by its tag, tab0.
        return main.getSupportFragmentManager().findFragmentByTag("tab0");
    }

    /**
     * Concatenates every TextView's text in the subtree, depth first and without separators, so it
     * suits only contains checks.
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

    /** The post texts the list shows, in order. */
    private static String contents(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    /**
     * Only tv_pai_content texts are taken, comma separated in tree order; a TextView with another
     * id is skipped, and only ViewGroups are descended into.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView && view.getId() == R.id.tv_pai_content) {
            text.append(text.length() == 0 ? "" : ",").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
