/*
 * Drives the profile editor's sub-screens (declaration, province picker, character tags and voice
 * recorder) and checks that each result shows on the editor. setUp seeds a signed-in user's dating
 * profile with gender, height 175, a birthday and one photo, and clears the static
 * MyApplication.mTags. follow clicks a row on one screen and builds the activity that the click
 * started, so the editor and each sub-screen stay alive together within one test. tearDown runs
 * the main looper, stops the server and clears the user and the tags.
 */
package com.pelmevex.app85648.activity.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.wallet.AddressProvinceActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import database.UserInfoStore;
import stubserver.MeetProfileArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileSubScreensTest {
    private StubServer server;
    /**
     * Kept so a test can add values, such as the audio entry, before the editor opens.
     */
    private MeetProfileArea.Profile profile;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        int uid = server.users.add("bob", "pw").uid;
        TestServer.datingChoices(server);
        MeetProfileArea area = server.area(MeetProfileArea.class);
        profile = area.profile(uid);
        profile.values.put("gender", 1);
        profile.values.put("height", 175);
        profile.values.put("birthday", 643132800);
        area.addPhoto(uid, "meet/b.jpg");
        // mTags is static application state. It is cleared before and after each test so that tags
        // added in one test do not change another test's count.
        MyApplication.mTags.clear();
        TestServer.signIn("bob", "pw");
    }

    @After
    public void tearDown() {
        // ButterKnife takes clicks again only once the main thread has run: let it, before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Signed out again, so that no later test starts with this user.
        UserInfoStore.getUserDao().deleteAll();
        UserManager.getInstance().clear();
        MyApplication.mTags.clear();
    }

    private ActivityController<EditPersonInfoActivity> openEditor() {
        ActivityController<EditPersonInfoActivity> editor = Robolectric.buildActivity(EditPersonInfoActivity.class).setup();
        TextView stature = editor.get().findViewById(R.id.tv_stature);
        // "175CM" (the seeded height plus its unit) is the sign that the profile has loaded.
        TestServer.await(() -> "175CM".contentEquals(stature.getText()));
        return editor;
    }

    /** Clicks the row on the editor and starts the screen it opened. */
    private <T extends Activity> T follow(Activity from, int row, Class<T> screen) {
        // The looper is run before every click, because the bound rows take clicks again only
        // after the main thread has run.
        shadowOf(Looper.getMainLooper()).idle();
        from.findViewById(row).performClick();
        Intent started = shadowOf(from).getNextStartedActivity();
        // The target screen is checked before it is built, so a row that opens the wrong screen
        // fails right here.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void declarationAddressAndTagsEnteredOnTheirScreensShowOnTheEditor() {
        ActivityController<EditPersonInfoActivity> controller = openEditor();
        EditPersonInfoActivity editor = controller.get();

        DeclarationActivity declaration = follow(editor, R.id.rl_declaration, DeclarationActivity.class);
        ((EditText) declaration.findViewById(R.id.et_declaration)).setText("爱爬山");
        declaration.findViewById(R.id.tv_save).performClick();
        // Saving on the declaration screen is expected to update the editor's text straight away,
        // with no server wait.
        assertEquals("爱爬山", ((TextView) editor.findViewById(R.id.tv_description_content)).getText().toString());

        AddressProvinceActivity address = follow(editor, R.id.rl_settlements, AddressProvinceActivity.class);
        ListView provinces = address.findViewById(R.id.lv_province);
        // Item 10 of the province list is expected to carry the name the editor then shows.
        shadowOf(provinces).performItemClick(10);
        assertEquals("浙江", ((TextView) editor.findViewById(R.id.tv_settlements)).getText().toString());

        CharacterTagsActivity tags = follow(editor, R.id.tv_label, CharacterTagsActivity.class);
        ((EditText) tags.findViewById(R.id.et_tag)).setText("户外");
        tags.findViewById(R.id.tv_add).performClick();
        tags.findViewById(R.id.rl_finish).performClick();
        // The tag list is checked only after the editor has gone through pause and resume, so that
        // cycle is driven by hand through the controller.
        controller.pause().resume();
        RecyclerView shown = editor.findViewById(R.id.lab_tags);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(1, shown.getAdapter().getItemCount());
    }

    @Test
    public void voiceIntroIsRecordedOrDeletedOnTheRecorder() {
        // An audio entry with attach_time 4 and status 0 should make the editor show its status
        // icon, and make the recorder show a length of 4''.
        profile.values.put("audio", new JSONObject().fluentPut("url", "http://x/a.aac").fluentPut("attach_time", 4).fluentPut("status", 0));
        EditPersonInfoActivity editor = openEditor().get();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.iv_video_status).getVisibility());

        RecordAudioActivity recorder = follow(editor, R.id.ll_audio, RecordAudioActivity.class);
        assertEquals("4''", ((TextView) recorder.findViewById(R.id.tv_yuyin_time)).getText().toString());
        recorder.findViewById(R.id.btn_record).performClick();
        // The system clock is moved forward 3 seconds between the start tap and the stop tap, so
        // the recorded length reads 3''.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        recorder.findViewById(R.id.btn_record).performClick();
        assertEquals("3''", ((TextView) recorder.findViewById(R.id.tv_yuyin_time)).getText().toString());

        recorder.findViewById(R.id.ll_delete).performClick();
        // Deleting the clip hides the voice bar on the recorder.
        assertEquals(View.GONE, recorder.findViewById(R.id.ll_yuyintiao).getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // the bound rows take clicks again once the main thread has run
        // Finishing the recorder after the deletion is expected to hide the status icon on the
        // editor.
        recorder.findViewById(R.id.rl_finish).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.iv_video_status).getVisibility());
    }
}
