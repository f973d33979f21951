/*
 * Robolectric test of the classic forum editor, with plate 7 named on the server and ann signed
 * in. The test opens the editor for plate 7 and waits for the plate name to load. It picks a place
 * through MapAddressPicker and checks the place and its delete icon show in the editor. It tries
 * the preview with no content, which is refused, then fills title and body and opens the preview
 * screen.
 */
package com.pelmevex.app85648.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Pai.MapAddressPicker;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ForumArea;
import stubserver.StubServer;

/** The classic rich editor of a forum: a place picked for the thread, and its preview. */
@RunWith(RobolectricTestRunner.class)
public class NewForumPublishActivityTest {
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        ForumArea.Plate plate = new ForumArea.Plate();
        plate.name = "Lake forum";
        mServer.area(ForumArea.class).plates.put("7", plate);
        mServer.users.add("ann", "pw");
        TestServer.signIn("ann", "pw");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void pickedPlaceIsShownAndThePreviewNeedsText() {
        Application app = RuntimeEnvironment.getApplication();
        // The navigation call starts the editor from the application context, so its intent is
        // read from the application's shadow.
        NewForumPublishActivity.navToActivityWithFid(app, 7);
        Activity editor = Robolectric.buildActivity(NewForumPublishActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView forum = editor.findViewById(R.id.publish_forum_title);
        // The plate name comes from the server, so the test waits until it appears.
        TestServer.await(() -> "Lake forum".contentEquals(forum.getText()));

        editor.findViewById(R.id.tv_choose_address).performClick();
        // The picker is built from the intent the address button started.
        Activity picker = Robolectric.buildActivity(MapAddressPicker.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ((EditText) picker.findViewById(R.id.et_forum_item)).setText("Lake pier");
        picker.findViewById(R.id.tv_confirm).performClick();
        assertTrue(picker.isFinishing());
        assertEquals("Lake pier", ((TextView) editor.findViewById(R.id.tv_choose_address)).getText().toString());
        // Once a place is set, the icon to delete it is shown.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.iv_delete_address).getVisibility());

        editor.findViewById(R.id.tv_forum_preview).performClick();
        // With no title or body, the preview is refused with a toast and nothing is started.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.et_title)).setText("Dawn fishing");
        // Runs any work posted to the main thread after the title change before the body is set.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) editor.findViewById(R.id.et_forum_item)).setText("Calm water");
        editor.findViewById(R.id.tv_forum_preview).performClick();
        Activity preview = Robolectric.buildActivity(ForumPreviewActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // The preview shows the title, a blank line, then the body.
        assertEquals("Dawn fishing\n\nCalm water", ((TextView) preview.findViewById(R.id.tv_text)).getText().toString());
    }
}
