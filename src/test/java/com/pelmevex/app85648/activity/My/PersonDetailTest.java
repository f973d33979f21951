/*
 * Checks that tapping the avatar on the profile editor starts PersonDetailActivity, and that this
 * screen shows the signed-in user's name. The test starts the stub server itself, seeds a dating
 * profile and one photo, signs in, and then builds each screen from the intent the previous screen
 * started. tearDown runs the main looper before stopping the server and clearing the stored user.
 */
package com.pelmevex.app85648.activity.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import database.UserInfoStore;
import stubserver.MeetProfileArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonDetailTest {
    private StubServer server;

    @After
    public void tearDown() {
        // Running the main looper first lets any posted work finish while the server is still up.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Signed out again, so that no later test starts with this user.
        UserInfoStore.getUserDao().deleteAll();
        UserManager.getInstance().clear();
    }

    @Test
    public void theEditorsAvatarOpensThePersonalDetails() throws Exception {
        server = TestServer.start();
        int uid = server.users.add("ivy", "pw").uid;
        // The server's dating choices are prepared before the profile values are set, and the
        // editor is built only after both.
        TestServer.datingChoices(server);
        MeetProfileArea area = server.area(MeetProfileArea.class);
        area.profile(uid).values.put("gender", 2);
        area.profile(uid).values.put("height", 160);
        area.profile(uid).values.put("birthday", 643132800);
        area.addPhoto(uid, "meet/c.jpg");
        TestServer.signIn("ivy", "pw");

        EditPersonInfoActivity editor = Robolectric.buildActivity(EditPersonInfoActivity.class).setup().get();
        TextView stature = editor.findViewById(R.id.tv_stature);
        // The height row reading "160CM" (the seeded 160 plus its unit) is the sign that the
        // profile reply has been applied. Clicks are not attempted before then.
        TestServer.await(() -> "160CM".contentEquals(stature.getText()));
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.img_head).performClick();
        // The detail screen is built from the intent the avatar tap started, so it receives
        // whatever extras the editor passed.
        PersonDetailActivity detail = Robolectric.buildActivity(PersonDetailActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();

        assertEquals("ivy", ((TextView) detail.findViewById(R.id.tv_username)).getText().toString());
    }
}
