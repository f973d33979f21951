/*
 * Robolectric tests of EditPersonInfoActivity against a stub server, each started inside its test.
 * The first test seeds a dating profile (gender 2, height 165, a birthday and one photo), checks
 * that the screen shows it, picks a weight from the dialog and saves, and then checks that the
 * server received the weight and kept the other fields. The second test installs a test media
 * store holding one image, taps the photo grid's add tile, goes through NewPhotoActivity and
 * NewEditPicListActivity, and checks that the grid's adapter holds the picked file. tearDown needs
 * both fields set, so every test must start the server and build the screen.
 */
package com.pelmevex.app85648.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.adapter.PhotosAdapter;
import com.pelmevex.app85648.activity.photo.TestMediaStore;
import com.pelmevex.app85648.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewPhotoActivity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.MeetProfileArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class EditInfoTest {
    private StubServer server;
    /**
     * Kept as a controller, not just the activity, so tearDown can take the screen through pause,
     * stop and destroy.
     */
    private ActivityController<EditPersonInfoActivity> screen;

    @After
    public void tearDown() {
        // closed, so that a picture that loads late lays out no window of this test in the next one
        screen.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void showsTheServersProfileAndSavesAnEditedField() throws Exception {
        server = TestServer.start();
        int uid = server.users.add("alice", "pw").uid;
        // Seeds the choice lists the screen offers, such as the weight options used below.
        TestServer.datingChoices(server);
        MeetProfileArea area = server.area(MeetProfileArea.class);
        MeetProfileArea.Profile profile = area.profile(uid);
        profile.values.put("gender", 2);
        profile.values.put("height", 165);
        profile.values.put("birthday", 643132800); // 1990/05/20 in China
        area.addPhoto(uid, "meet/a.jpg");
        TestServer.signIn("alice", "pw");

        screen = Robolectric.buildActivity(EditPersonInfoActivity.class).setup();
        EditPersonInfoActivity a = screen.get();
        TextView stature = a.findViewById(R.id.tv_stature);
        // Height text appearing means the profile has loaded, so the other fields can be read
        // right after.
        TestServer.await(() -> "165CM".contentEquals(stature.getText()));
        // Gender value 2 is shown as "女".
        assertEquals("女", ((TextView) a.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("1990/05/20", ((TextView) a.findViewById(R.id.tv_birthday)).getText().toString());

        a.findViewById(R.id.rl_weight).performClick();
        ListView weights = ShadowDialog.getLatestDialog().findViewById(R.id.lv_content);
        shadowOf(weights).performItemClick(21); // "60KG"
        assertEquals("60KG", ((TextView) a.findViewById(R.id.tv_weight)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // clicks are taken again once the main thread has run
        // Saves only after the idle above, so the click is not dropped.
        a.findViewById(R.id.ll_save).performClick();

        // Saving is asynchronous; the weight is stored as the Integer 60 that the "60KG" row
        // stands for.
        TestServer.await(() -> Integer.valueOf(60).equals(profile.values.get("weight")));
        // The other fields survive the save: height stays 165 and the one seeded photo remains.
        assertEquals(165, profile.values.get("height"));
        assertEquals(1, profile.photos.size());
    }

    /** The add tile of the dating photos opens the picker; the picture picked and passed through the edit list shows in the grid. */
    @Test
    public void aDatingPhotoPickedFromTheDeviceShowsInTheGrid() throws Exception {
        server = TestServer.start();
        int uid = server.users.add("alice", "pw").uid;
        server.area(MeetProfileArea.class).profile(uid).values.put("gender", 2);
        TestServer.signIn("alice", "pw");
        // Installed before the screen opens, so the picker started later lists the added image.
        TestMediaStore.install();
        // Returns the image's path, which is expected later as the grid photo's local URL.
        String picture = TestMediaStore.addImage("me", 200, 200, 100);
        screen = Robolectric.buildActivity(EditPersonInfoActivity.class).setup();
        EditPersonInfoActivity a = screen.get();
        RecyclerView grid = a.findViewById(R.id.rv_content);
        TextView percent = a.findViewById(R.id.tv_value_profile_percent);
        // The profile-percent text being filled means the profile load has finished.
        TestServer.await(() -> percent.length() > 0);
        // Lets the grid lay out, so that its first child exists and has a position.
        shadowOf(Looper.getMainLooper()).idle();
        // The grid's first child is the add tile while the profile has no photos.
        View add = grid.getChildAt(0);
        // The centre of the add tile, in the grid's coordinates, where the tap is sent.
        float x = add.getX() + add.getWidth() / 2f, y = add.getY() + add.getHeight() / 2f;
        // A down and an up at the same point, 10 ms apart, make one tap on the grid.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));

        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(NewPhotoActivity.class.getName(), pick.getComponent().getClassName());
        NewPhotoActivity picker = Robolectric.buildActivity(NewPhotoActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) picker.findViewById(R.id.rv_photo)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_check).performClick();
        // Commits the checked photo; the picker then starts the edit list, whose intent is taken
        // next.
        picker.findViewById(R.id.btn_commit).performClick();
        Activity editor = Robolectric.buildActivity(NewEditPicListActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.btn_commit).performClick();
        // Gives the results a second of main-thread time to flow back from the editor and picker
        // into the grid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The picker closes once the edit list has been committed.
        assertTrue(picker.isFinishing());
        List<PhotoInfoEntity> photos = ((PhotosAdapter) grid.getAdapter()).getPhotoList();
        assertEquals(1, photos.size());
        // The grid entry keeps the picked file's local path under getLoaclUrl.
        assertEquals(picture, photos.get(0).getLoaclUrl());
    }
}
