/*
 * Robolectric test of GiftListActivity against a stub server seeded with a 10-gold gift "Rose" and
 * one record of bob giving 3 of it to user 3, with type 2 and target 9. The intent asks for the
 * same target, author and type, so the list shows that single record, totalled as 3 × 10 = 30
 * gold. Tapping confirm finishes the screen with RESULT_OK for its caller.
 */
package com.pelmevex.app85648.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubserver.GiftArea;
import stubserver.StubServer;

/** The gift list of a post (request 564): the gifts it got, and the button that asks its caller for the gift dialog. */
@RunWith(RobolectricTestRunner.class)
public class GiftListActivityTest {
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        GiftArea gifts = mServer.area(GiftArea.class);
        gifts.gifts.add(Map.of("gid", 1, "name", "Rose", "cover", "", "gold", 10));
        int bob = mServer.users.add("bob", "pw").uid;
        // The keys target_id, to (as author_id) and type (as from_type) match the extras the test
        // passes, which is how the record is selected.
        gifts.given.add(Map.of("from", bob, "to", 3, "gid", 1, "num", 3, "type", 2, "target_id", 9));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void listsTheGiftsAndGivesOkToItsCaller() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftListActivity.class)
                .putExtra("target_id", 9).putExtra("author_id", 3).putExtra("from_type", 2);
        Activity screen = Robolectric.buildActivity(GiftListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.lv_gifts);
        // The list fills asynchronously; a count of one means the seeded record has arrived.
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        // 3 roses × 10 gold each gives the 30 in the row.
        assertEquals("bob 打赏了 30 金币", list.getAdapter().getItem(0));

        screen.findViewById(R.id.tv_confirm).performClick();
        // Confirm returns to the caller rather than giving a gift itself.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
