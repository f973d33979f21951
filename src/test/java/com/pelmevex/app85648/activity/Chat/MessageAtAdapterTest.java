package com.pelmevex.app85648.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Chat.adapter.MessageAtAdapter;
import com.pelmevex.app85648.entity.chat.ChatMessageEntity;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageAtAdapterTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheMentionsOpensTheirLinkAndEndsPaging() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageAtAdapter adapter = new MessageAtAdapter(activity, new ArrayList<>(), new Handler(Looper.getMainLooper()));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);

        ChatMessageEntity.ChatMessageData mention = new ChatMessageEntity.ChatMessageData();
        mention.setId(7);
        mention.setUser_name("Lin");
        mention.setCreated_at("10:02");
        mention.setContent("@you see this");
        mention.setImg_text("A post");
        mention.setDirect("pelmevex://coupondetail?user_coupon_id=42");
        adapter.addData(Collections.singletonList(mention));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View row = list.getChildAt(0);
        assertEquals("Lin", ((TextView) row.findViewById(R.id.message_at_name)).getText().toString());
        assertEquals("@you see this", ((TextView) row.findViewById(R.id.message_at_replay)).getText().toString());
        assertEquals("A post", ((TextView) row.findViewById(R.id.message_like_txt)).getText().toString());
        assertEquals(7, adapter.getLastId());

        row.findViewById(R.id.container).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);

        adapter.addData(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_footer_nomore).getVisibility());
    }
}
