/*
 * Walks the classic editor end to end. ann, who follows bob, is signed in with publish_mode 0 and
 * title_required 1; she opens plate 7, taps publish and gets the editor. Publishing is refused
 * first without a title and then without text, each time with a toast and no thread on the server.
 * The @ button opens the contact picker with bob as its only contact, and confirming it appends
 * the mention. The last publish returns to the plate screen, and the server stores one thread in
 * plate 7 with the given subject, text and author.
 */
package com.pelmevex.app85648.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.SelectContactsActivity;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import config.AppSettings;

import stubserver.ForumArea;
import stubserver.ForumThreadArea;
import stubserver.PostArea;
import stubserver.SettingsArea;
import stubserver.StubServer;

/** The classic thread editor opened from a forum plate: a thread with a title, text and a mentioned contact. */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishActivityTest {
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        ForumArea.Plate plate = new ForumArea.Plate();
        plate.name = "Lake forum";
        plate.tabs.put(1, "Newest");
        plate.defaultTabId = 1;
        mServer.area(ForumArea.class).plates.put("7", plate);
        int ann = mServer.users.add("ann", "pw").uid;
        // The follow list for ann holds only bob, and the picker below is expected to show exactly
        // that one contact.
        mServer.area(PostArea.class).follows.put(ann, Set.of(mServer.users.add("bob", "pw").uid));
        TestServer.signIn("ann", "pw");
        mServer.area(SettingsArea.class).baseSetting.put("publish_mode", 0);
        // With title_required at 1, an empty title is the first refusal below.
        mServer.area(SettingsArea.class).baseSetting.put("title_required", 1);
        TestServer.runStart();
    }

    @After
    public void tearDown() {
        AppSettings.getInstance().clearCache();
        mServer.stop();
    }

    @Test
    public void threadWithAMentionIsPublishedAndListedOnItsForum() throws Exception {
        Intent plateIntent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class).putExtra("fid", "7");
        Activity plate = Robolectric.buildActivity(ForumPlateActivity.class, plateIntent).setup().get();
        // The plate's name arriving shows its details have loaded before the publish button is
        // used.
        TestServer.await(() -> "Lake forum".contentEquals(((android.widget.TextView) plate.findViewById(R.id.tv_forum_name)).getText()));
        // Runs anything posted to the main looper after the name arrived, before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        plate.findViewById(R.id.iv_publish).performClick();
        // The intent the plate started is replayed into the editor, so the editor gets the extras
        // the plate sent.
        Activity editor = Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(plate).getNextStartedActivity()).setup().get();
        TestServer.await(() -> "Lake forum".contentEquals(((android.widget.TextView) editor.findViewById(R.id.publish_forum_title)).getText()));

        // Without a title, then without text, nothing goes to the server.
        editor.findViewById(R.id.tv_forum_publish).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.forum_publish_et_title)).setText("Dawn fishing");
        editor.findViewById(R.id.tv_forum_publish).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Both refusals happen before any thread is stored on the server.
        assertTrue(mServer.area(ForumThreadArea.class).threads.isEmpty());

        ((EditText) editor.findViewById(R.id.et_forum_item)).setText("Calm water ");
        // The text already ends in a space, so the mention follows it directly.
        editor.findViewById(R.id.img_at).performClick();
        Activity contacts = Robolectric.buildActivity(SelectContactsActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        ListView list = contacts.findViewById(R.id.lv_contacts);
        TestServer.await(() -> list.getAdapter().getCount() == 1);
        // Checks bob's row the way a tap would; confirm then finishes the picker.
        list.setItemChecked(0, true);
        contacts.findViewById(R.id.tv_confirm).performClick();
        assertTrue(contacts.isFinishing());
        // Idling delivers the picker's result to the editor, which appends the mention followed by
        // a space.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Calm water @bob ", ((EditText) editor.findViewById(R.id.et_forum_item)).getText().toString());

        editor.findViewById(R.id.tv_forum_publish).performClick();
        // Publishing restarts the plate screen at once, while the server write is awaited
        // separately afterwards.
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), back.getComponent().getClassName());
        TestServer.await(() -> mServer.area(ForumThreadArea.class).threads.size() == 1);
        ForumThreadArea.Thread thread = mServer.area(ForumThreadArea.class).threads.get(0);
        assertEquals("7", thread.fid);
        assertEquals("Dawn fishing", thread.subject);
        assertEquals("Calm water @bob ", thread.text);
        assertEquals("ann", thread.author);
    }
}
