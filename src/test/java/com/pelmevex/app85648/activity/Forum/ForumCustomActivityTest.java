/*
 * Opens the custom board screen from a VIEW intent whose URI carries a forumname query parameter,
 * against a stub server holding one plate with id 7. It checks that the title comes from that
 * parameter and waits for the plate list to hold exactly that one plate. Clicking the plate must
 * then start ForumPlateActivity with fid 7.
 */
package com.pelmevex.app85648.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.ForumArea;
import stubserver.StubServer;

/** A custom board opened from a link: its name, the site's plates, and a plate opened from it. */
@RunWith(RobolectricTestRunner.class)
public class ForumCustomActivityTest {
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        ForumArea.Plate plate = new ForumArea.Plate();
        plate.name = "Lake forum";
        // The map key is the plate id that the click later sends as the fid extra.
        mServer.area(ForumArea.class).plates.put("7", plate);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void customBoardListsThePlatesAndOpensOne() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://forumcustom?forumname=Town"))
                .setClass(RuntimeEnvironment.getApplication(), ForumCustomActivity.class);
        Activity board = Robolectric.buildActivity(ForumCustomActivity.class, link).setup().get();
        // Runs work posted to the main looper during setup before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Town", ((TextView) board.findViewById(R.id.tv_title)).getText().toString());
        ListView plates = board.findViewById(R.id.lv_forums);
        TestServer.await(() -> plates.getAdapter() != null && plates.getAdapter().getCount() == 1);
        assertEquals("Lake forum", plates.getAdapter().getItem(0).toString());

        // Position 0 is the only row; the null view and id 0 are not used by the assertions.
        plates.performItemClick(null, 0, 0);
        Intent opened = shadowOf(board).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("fid"));
    }
}
