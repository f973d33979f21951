/*
 * Tests the channel page, ChannelFragment, as the main screen's first tab, as the host of the 发现
 * tab, and as the screen a channel link opens, with modules served from ChannelArea. Its static
 * helpers are shared with ChannelColumnsTest. startApp builds the activity TestServer.runStart
 * names, channelFragment picks the channel page out of it, and lines lays a list out and collects
 * the text rows of each ll_items container. Tests wait until the server's modules are bound, then
 * compare the rows in order.
 */
package com.pelmevex.app85648.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.ChannelActivity;
import com.pelmevex.app85648.fragment.channel.ChannelFragment;
import com.pelmevex.app85648.fragment.discover.DiscoveryFragment;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.ChannelUtils;
import com.qianfanyun.skinlibrary.ConfigProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.ChannelArea;
import stubserver.StartArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    private StubServer server;
    private ChannelArea channels;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        channels = server.area(ChannelArea.class);
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).setConfig("{}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstTabShowsTheChannelModulesAndPullToRefreshReloadsThem() throws Exception {
        // cid:0 is the channel the main screen's first tab shows in this test.
        ChannelArea.Channel dynamic = channels.channel("cid:0");
        dynamic.head.add(ChannelArea.module(111, "公告一"));
        dynamic.feed.add(ChannelArea.module(109, "帖子一", "帖子二"));
        FragmentActivity main = startApp();
        ChannelFragment channel = channelFragment(main);
        // Three lines: one from the type 111 head module and two from the type 109 feed module.
        TestServer.await(() -> lines(channel.recyclerView).size() == 3);
        assertEquals(List.of("公告一", "帖子一", "帖子二"), lines(channel.recyclerView));
        // The two modules land in two child adapters of distinct classes.
        assertEquals(2, channel.adapter.getAdapters().size());
        assertTrue(channel.adapter.getAdapters().get(0).getClass() != channel.adapter.getAdapters().get(1).getClass());

        dynamic.feed.add(0, ChannelArea.module(111, "新帖"));
        // Reads the private mListener the channel set on its SwipeRefreshLayout and calls its
        // onRefresh, the reload a pull would start. The new feed module then follows the head
        // line.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(channel.swipeRefreshLayout)).onRefresh();
        TestServer.await(() -> lines(channel.recyclerView).size() == 4);
        assertEquals(List.of("公告一", "新帖", "帖子一", "帖子二"), lines(channel.recyclerView));
    }

    @Test
    public void channelShowsPostAndSearchModulesThroughItsModuleAdapter() throws Exception {
        ChannelArea.Channel dynamic = channels.channel("cid:0");
        Map<String, Object> search = new LinkedHashMap<>();
        search.put("title", "搜索本地生活");
        // Type 131 is a search module whose title appears as tv_search_hint. Type 121 below is a
        // post whose content and nickname fill tv_pai_content and tv_pai_author.
        dynamic.head.add(Map.of("type", 131, "data", search));
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("id", 9);
        post.put("content", "今天天气不错");
        post.put("nickname", "小王");
        dynamic.feed.add(Map.of("type", 121, "data", post));
        ChannelFragment channel = channelFragment(startApp());
        TestServer.await(() -> texts(channel.recyclerView, R.id.tv_pai_content).size() == 1);
        assertEquals(List.of("搜索本地生活"), texts(channel.recyclerView, R.id.tv_search_hint));
        assertEquals(List.of("今天天气不错"), texts(channel.recyclerView, R.id.tv_pai_content));
        assertEquals(List.of("小王"), texts(channel.recyclerView, R.id.tv_pai_author));
    }

    /**
     * Lays the list out through lines, then takes the view with the given id from each direct
     * child, skipping children without it. The list must be a ViewGroup for the casts to hold.
     */
    private static List<String> texts(View list, int id) {
        lines(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            TextView text = ((ViewGroup) list).getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void findTabIsTheDiscoveryPageWithTheDiscoverModules() throws Exception {
        StartArea start = server.area(StartArea.class);
        start.modules.clear();
        // Only the 发现 tab of type find remains, so the channel page found next hosts the discovery
        // page.
        start.addModule("发现", "find");
        channels.discover.add(ChannelArea.module(111, "发现一"));
        channels.discover.add(ChannelArea.module(109, "发现二"));
        FragmentActivity main = startApp();
        ChannelFragment channel = channelFragment(main);
        // Idling the main looper lets the channel page attach its child fragment. The first child
        // fragment is then taken to be the DiscoveryFragment.
        ShadowLooper.idleMainLooper();
        DiscoveryFragment discovery = (DiscoveryFragment) channel.getChildFragmentManager().getFragments().get(0);
        View list = discovery.getView().findViewById(com.pelmevex.app85648.R.id.recyclerView);
        TestServer.await(() -> lines(list).size() == 2);
        assertEquals(List.of("发现一", "发现二"), lines(list));
    }

    @Test
    public void channelLinkOpensTheLinkedChannelInChannelActivity() throws Exception {
        // Seeded as channel cid:5 with the title the screen must show and one module line.
        ChannelArea.Channel community = channels.channel("cid:5");
        community.title = "社区";
        community.feed.add(ChannelArea.module(111, "社区帖"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A forum link goes through its handler to the community channel (cid 5).
        ChannelUtils.openUrl(host, "pelmevex://forum", false);
        Intent next = shadowOf(host).getNextStartedActivity();
        // The link's screen is the activity the manifest declares for channel links.
        assertEquals(ChannelActivity.class.getName(), host.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        ChannelActivity screen = Robolectric.buildActivity(ChannelActivity.class, next).setup().get();
        ChannelFragment channel = channelFragment(screen);
        TestServer.await(() -> lines(channel.recyclerView).size() == 1);
        assertEquals("社区", channel.titleView.getText().toString());
        assertEquals(List.of("社区帖"), lines(channel.recyclerView));
    }

    /**
     * Searches only the activity's own fragment manager, not nested managers. It fails the test
     * with an AssertionError when no ChannelFragment is there.
     */
    public static ChannelFragment channelFragment(FragmentActivity screen) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChannelFragment) {
                return (ChannelFragment) fragment;
            }
        }
        throw new AssertionError("no channel page");
    }

    /** Starts the app from its launcher intent; the main screen it opens. */
    public static FragmentActivity startApp() throws Exception {
        // setup takes the built activity through create, start and resume.
        Intent main = TestServer.runStart();
        return (FragmentActivity) Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
    }

    /** The item lines the list shows, top to bottom (laid out on a phone-sized screen). */
    public static List<String> lines(View list) {
        // Exact sizes of 480 by 1600 pixels give a recycler view room to bind the rows the tests
        // check.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> lines = new ArrayList<>();
        collect(list, lines);
        return lines;
    }

    /**
     * A view with id ll_items adds the text of each of its children in order, casting every child
     * to TextView, and is not searched further. Other view groups are walked depth-first in child
     * order, and visibility is not checked.
     */
    private static void collect(View view, List<String> lines) {
        if (view.getId() == com.pelmevex.app85648.R.id.ll_items) {
            ViewGroup items = (ViewGroup) view;
            for (int i = 0; i < items.getChildCount(); i++) {
                lines.add(((TextView) items.getChildAt(i)).getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }
}
