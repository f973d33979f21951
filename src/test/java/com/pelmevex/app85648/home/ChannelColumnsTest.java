/*
 * Tests the column tabs of the channel page for channel cid:0, which has one head module above
 * three columns: forum, forum_hot and topic. Each test seeds a column's feed or extra data in
 * ChannelArea and starts the app with ChannelJobsTest.startApp. It then finds the ChannelFragment
 * and opens a column by index with openColumn, which returns the page at that index. Module text
 * is read through ChannelJobsTest.lines, and topic post text through posts.
 */
package com.pelmevex.app85648.home;

import static com.pelmevex.app85648.home.ChannelJobsTest.channelFragment;
import static com.pelmevex.app85648.home.ChannelJobsTest.lines;
import static com.pelmevex.app85648.home.ChannelJobsTest.startApp;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.channel.ChannelFragment;
import com.pelmevex.app85648.fragment.home.HomeForumFragment;
import com.pelmevex.app85648.fragment.home.HomeForumHotFragment;
import com.pelmevex.app85648.fragment.home.HomeTopicFragment;
import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.skinlibrary.ConfigProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cache.DragCache;
import stubserver.ChannelArea;
import stubserver.StubServer;

/** The channel page's columns (tabs under its modules): forum, hot-forum and topic pages with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class ChannelColumnsTest {
    private StubServer server;
    private ChannelArea channels;
    /**
     * The columns sit at positions 0, 1 and 2 in the order they are added, which are the indices
     * the tests pass to openColumn.
     */
    private ChannelArea.Column forum, hot, topic;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The columns keep their first page in the process's cache; each test starts with none.
        DragCache.getInstance(RuntimeEnvironment.getApplication()).clear();
        channels = server.area(ChannelArea.class);
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).setConfig("{}");
        ChannelArea.Channel dynamic = channels.channel("cid:0");
        dynamic.head.add(ChannelArea.module(111, "公告一"));
        forum = channels.addColumn(dynamic, 31, "本地论坛", "forum");
        hot = channels.addColumn(dynamic, 32, "热门", "forum_hot");
        topic = channels.addColumn(dynamic, 33, "话题", "topic");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void forumColumnShowsItsForumAndFeedAndReloadsWithTheChannel() throws Exception {
        // The name in this forum_info map is the text tv_forum_name shows once the page loads.
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("fid", 7);
        info.put("fname", "本地论坛");
        info.put("descrip", "家长里短");
        info.put("show_entrance", 1);
        forum.ext.put("forum_info", info);
        // A type 109 module carries two lines, so the forum list shows two.
        forum.feed.add(ChannelArea.module(109, "论坛帖一", "论坛帖二"));
        ChannelFragment channel = channelFragment(startApp());
        HomeForumFragment page = (HomeForumFragment) openColumn(channel, 0);
        View list = page.getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> lines(list).size() == 2);
        assertEquals(List.of("论坛帖一", "论坛帖二"), lines(list));
        assertEquals("本地论坛", ((TextView) page.getView().findViewById(R.id.tv_forum_name)).getText().toString());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.rl_top_forum).getVisibility());

        // The channel's pull-to-refresh reloads its column too.
        forum.feed.add(0, ChannelArea.module(111, "新论坛帖"));
        // The private mListener field holds the listener the channel set on its
        // SwipeRefreshLayout. Calling its onRefresh runs the same reload a pull would start,
        // without a gesture, and the module put at the feed's front then appears first.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(channel.swipeRefreshLayout)).onRefresh();
        TestServer.await(() -> lines(list).size() == 3);
        assertEquals(List.of("新论坛帖", "论坛帖一", "论坛帖二"), lines(list));
    }

    @Test
    public void hotColumnShowsItsMixedFeed() throws Exception {
        hot.feed.add(ChannelArea.module(111, "热帖一"));
        // One type 111 line plus a type 109 module with two lines gives three lines, in feed
        // order.
        hot.feed.add(ChannelArea.module(109, "热帖二", "热帖三"));
        ChannelFragment channel = channelFragment(startApp());
        HomeForumHotFragment page = (HomeForumHotFragment) openColumn(channel, 1);
        View list = page.getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> lines(list).size() == 3);
        assertEquals(List.of("热帖一", "热帖二", "热帖三"), lines(list));
    }

    @Test
    public void topicColumnShowsItsTopicAndPosts() throws Exception {
        Map<String, Object> about = new LinkedHashMap<>();
        about.put("id", 5);
        about.put("name", "晒晒早餐");
        about.put("join_img_numStr", "12人参与");
        about.put("show_entrance", 1);
        topic.ext.put("topic", about);
        topic.feed.add(post(1, "豆浆油条"));
        topic.feed.add(post(2, "小笼包"));
        ChannelFragment channel = channelFragment(startApp());
        HomeTopicFragment page = (HomeTopicFragment) openColumn(channel, 2);
        // posts counts only the rows that hold tv_topic_item_content.
        TestServer.await(() -> posts(page.recyclerView).size() == 2);
        assertEquals(List.of("豆浆油条", "小笼包"), posts(page.recyclerView));
        assertEquals("晒晒早餐", page.topicName.getText().toString());
        assertEquals("12人参与", page.topicContent.getText().toString());
    }

    @Test
    public void topicColumnLoadsTheNextPageWhenScrolledToItsEnd() throws Exception {
        for (int i = 1; i <= 12; i++) {
            topic.feed.add(post(i, "帖" + i));
        }
        ChannelFragment channel = channelFragment(startApp());
        HomeTopicFragment page = (HomeTopicFragment) openColumn(channel, 2);
        // There are twelve posts on the server, yet the adapter first holds 11 items; after the
        // scroll the wait expects it to grow to 13.
        TestServer.await(() -> page.adapter.getItemCount() == 11);
        // Laid out a screen high, the first page's posts reach below it; a scroll to the end asks for the next page.
        page.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        page.recyclerView.layout(0, 0, 480, 400);
        // 20000 pixels is far beyond the list's content, so the scroll ends at its last row.
        page.recyclerView.scrollBy(0, 20000);
        TestServer.await(() -> page.adapter.getItemCount() == 13);
    }

    /** Opened again, the topic column shows its kept first page, then the server's first page in its place. */
    @Test
    public void topicColumnOpenedAgainShowsItsFreshFirstPage() throws Exception {
        topic.feed.add(post(1, "豆浆油条"));
        topic.feed.add(post(2, "小笼包"));
        // Both openings start the app afresh, but DragCache is not cleared between them. The
        // second topic page therefore has the first page's two posts kept, and the wait is for the
        // server's three to take their place.
        HomeTopicFragment first = (HomeTopicFragment) openColumn(channelFragment(startApp()), 2);
        TestServer.await(() -> posts(first.recyclerView).size() == 2);

        topic.feed.add(0, post(3, "煎饼"));
        HomeTopicFragment again = (HomeTopicFragment) openColumn(channelFragment(startApp()), 2);
        TestServer.await(() -> posts(again.recyclerView).size() == 3);
        assertEquals(List.of("煎饼", "豆浆油条", "小笼包"), posts(again.recyclerView));
    }

    /** Taps the channel's column tab; the page the pager then shows. */
    private static Object openColumn(ChannelFragment channel, int index) {
        TestServer.await(() -> channel.columns.size() == 3);
        TabLayout tabs = channel.getView().findViewById(R.id.channel_tabs);
        ((View) tabs.getTabAt(index).view).performClick();
        ShadowLooper.idleMainLooper();
        return channel.columns.get(index);
    }

    /**
     * Wraps id, content and a nickname made of 用户 plus the id into a type 121 module, the shape
     * the topic rows read.
     */
    private static Map<String, Object> post(int id, String content) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        data.put("content", content);
        data.put("nickname", "用户" + id);
        Map<String, Object> module = new LinkedHashMap<>();
        module.put("type", 121);
        module.put("data", data);
        return module;
    }

    /**
     * Calls lines only to lay the list out at 480 by 1600 and ignores its result. It then reads
     * tv_topic_item_content from each direct child, skipping rows that lack it.
     */
    private static List<String> posts(RecyclerView list) {
        lines(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_topic_item_content);
            if (content != null) {
                texts.add(content.getText().toString());
            }
        }
        return texts;
    }
}
