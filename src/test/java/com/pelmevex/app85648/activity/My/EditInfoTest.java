package com.pelmevex.app85648.activity.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stubserver.MeetProfileArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheServersProfileAndSavesAnEditedField() throws Exception {
        server = TestServer.start();
        int uid = server.users.add("alice", "pw").uid;
        TestServer.datingChoices(server);
        MeetProfileArea area = server.area(MeetProfileArea.class);
        MeetProfileArea.Profile profile = area.profile(uid);
        profile.values.put("gender", 2);
        profile.values.put("height", 165);
        profile.values.put("birthday", 643132800); // 1990/05/20 in China
        area.addPhoto(uid, "meet/a.jpg");
        TestServer.signIn("alice", "pw");

        EditPersonInfoActivity a = Robolectric.buildActivity(EditPersonInfoActivity.class).setup().get();
        TextView stature = a.findViewById(R.id.tv_stature);
        TestServer.await(() -> "165CM".contentEquals(stature.getText()));
        assertEquals("女", ((TextView) a.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("1990/05/20", ((TextView) a.findViewById(R.id.tv_birthday)).getText().toString());

        a.findViewById(R.id.rl_weight).performClick();
        ListView weights = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content);
        shadowOf(weights).performItemClick(21); // "60KG"
        assertEquals("60KG", ((TextView) a.findViewById(R.id.tv_weight)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // clicks are taken again once the main thread has run
        a.findViewById(R.id.ll_save).performClick();

        TestServer.await(() -> Integer.valueOf(60).equals(profile.values.get("weight")));
        assertEquals(165, profile.values.get("height"));
        assertEquals(1, profile.photos.size());
    }
}
