package com.pelmevex.app85648.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.PayVideoArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayVideoTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen shows the paid video's detail and comments from the server, and the pay prompt instead of playing it. */
    @Test
    public void showsDetailWithPayPromptWhileUnpaid() throws Exception {
        PayVideoArea area = server.area(PayVideoArea.class);
        // The detail assertions read back Knife skills as the title, Lesson one as the description
        // and 9.90 as the price.
        PayVideoArea.Video video = area.addVideo(7, "Knife skills", "Lesson one", "9.90", "", "http://127.0.0.1:1/v.mp4");
        area.addComment(video, 0, "alice", "Great lesson");
        // Opened from its row on the videoList page.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.pelmevex.app85648.util.ChannelUtils.openUrl(from, "pelmevex://videoList", false);
        android.app.Activity list = Robolectric.buildActivity(com.pelmevex.app85648.activity.PayVideoListActivity.class,
                org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        // The row text joins title and price as the title, two spaces, ¥ and the price. After this
        // wait the test taps the first row on the pager's first page.
        TestServer.await(() -> texts(list.getWindow().getDecorView()).contains("Knife skills  ¥9.90"));
        ((RecyclerView) ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.vp_content)).getChildAt(0)).getChildAt(0).performClick();
        // The tap only records a started intent. The detail activity is built from that intent, so
        // it receives whatever extras the list put there.
        Intent intent = org.robolectric.Shadows.shadowOf(list).getNextStartedActivity();
        PayContentVideoDetailActivity activity = Robolectric.buildActivity(PayContentVideoDetailActivity.class, intent).setup().get();

        TestServer.await(() -> "Knife skills".equals(activity.titleView.getText().toString()));
        assertEquals("Lesson one", activity.descriptionView.getText().toString());
        // One, matching the single comment added to the video.
        assertEquals("1", activity.commentNumView.getText().toString());
        assertEquals("点赞", activity.praiseNumView.getText().toString());
        assertEquals(View.VISIBLE, activity.playVideoView.getVisibility());
        // The play area is visible but holds the pay prompt, which is the string resource
        // formatted with the price 9.90.
        String prompt = activity.getString(R.string.pay_video_prompt, "9.90");
        assertTrue(texts(activity.playVideoView).contains(prompt));
        // laidOut runs first so the comment list creates its rows before texts reads them.
        assertTrue(texts(laidOut(activity.recyclerView)).containsAll(List.of("全部评论", "Great lesson")));
    }

    /** The videoList page keeps its list when the device turns. */
    @Test
    public void videoListStaysWhenTheDeviceTurns() throws Exception {
        server.area(PayVideoArea.class).addVideo(7, "Knife skills", "Lesson one", "9.90", "", "http://127.0.0.1:1/v.mp4");
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.pelmevex.app85648.util.ChannelUtils.openUrl(from, "pelmevex://videoList", false);
        org.robolectric.android.controller.ActivityController<com.pelmevex.app85648.activity.PayVideoListActivity> list = Robolectric.buildActivity(
                com.pelmevex.app85648.activity.PayVideoListActivity.class, org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()).setup();
        TestServer.await(() -> texts(list.get().getWindow().getDecorView()).contains("Knife skills  ¥9.90"));
        // recreate destroys and rebuilds the activity as a turn of the device would. list.get()
        // then returns the new instance, so the second wait checks the rebuilt screen.
        list.recreate();
        TestServer.await(() -> texts(list.get().getWindow().getDecorView()).contains("Knife skills  ¥9.90"));
    }

    /**
     * Measures and lays out at exactly 480 by 800 pixels and returns the same list so calls can be
     * chained.
     */
    private static RecyclerView laidOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        return rows;
    }

    /** The texts of the visible TextViews under view. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An INVISIBLE or GONE view drops its whole subtree. A TextView adds its own text and is
        // not searched further, so the texts come out depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
