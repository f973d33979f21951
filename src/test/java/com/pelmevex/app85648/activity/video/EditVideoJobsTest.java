/*
 * Tests NewEditVideoActivity on a 20 s clip, with Robolectric's media shadows standing in for real
 * decoding. A plain open makes "next" start PaiPublishActivity with a cut file under
 * AppConstants.cropDir. The "from_edit_info" extras instead make the editor send a VideoEditEvent
 * on the app bus, with the position, video id, thumbnail size and a file under
 * AppConstants.editInfoDir. No thumbnail stub and no media info makes the editor show a failure
 * toast and close. The byte checks require each output file to hold exactly the source bytes.
 */
package com.pelmevex.app85648.activity.video;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.activity.Pai.PaiPublishActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app85648.common.AppConstants;
import com.pelmevex.app85648.entity.photo.FileEntity;
import com.pelmevex.app85648.event.video.VideoEditEvent;
import com.pelmevex.app85648.net.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cutting a picked video and handing it on. */
@RunWith(RobolectricTestRunner.class)
public class EditVideoJobsTest {
    /**
     * These bytes stand for the clip. With the media shadows, a cut or compressed output that
     * equals them shows the file was carried through, not rebuilt.
     */
    private static final byte[] CONTENT = "twenty seconds of video".getBytes(StandardCharsets.UTF_8);

    /**
     * The bus delivers VideoEditEvents to onEvent, which collects them so the test can count and
     * inspect them after the editor finishes.
     */
    public static class EditListener {
        final List<VideoEditEvent> events = new ArrayList<>();

        public void onEvent(VideoEditEvent event) {
            events.add(event);
        }
    }

    /** Opens the router's editor on a 20 s gallery video (id 7, thumbnail 320 x 180) once it is ready. */
    private static NewEditVideoActivity openEditor(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The 320 x 180 stub thumbnail is what the edit-info test later expects as the event's
        // width and height.
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        File source = new File(app.getCacheDir(), "clip.mp4");
        Files.write(source.toPath(), CONTENT);
        // Gives the media player shadow a 20000 ms duration for this path, matching the FileEntity
        // duration set below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source.getPath()), new ShadowMediaPlayer.MediaInfo(20000, 0));
        FileEntity video = new FileEntity();
        video.setPath(source.getPath());
        video.setDuration(20000);
        video.setVideoId(7);
        // The cast selects the Parcelable overload of putExtra.
        intent.setClass(app, NewEditVideoActivity.class).putExtra("video", (Parcelable) video);
        NewEditVideoActivity edit = Robolectric.buildActivity(NewEditVideoActivity.class, intent).setup().get();
        // The commit listener is set only once the editor has loaded the video, so its presence
        // marks the editor as ready.
        TestServer.await(() -> edit.btnCommit.hasOnClickListeners());
        return edit;
    }

    /** The editor shows the picked video; "next" cuts it and opens the publish page with the cut file. */
    @Test
    public void cutVideoGoesToThePublishPage() throws Exception {
        NewEditVideoActivity edit = openEditor(new Intent());
        // The frame strip's item count for this 20 s clip is pinned at 22.
        assertEquals(22, edit.recyclerView.getAdapter().getItemCount());
        edit.btnCommit.performClick();
        // Finishing is the signal that the cut is done and the publish screen has been started.
        TestServer.await(edit::isFinishing);

        Intent publish = shadowOf(edit).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), publish.getComponent().getClassName());
        String cut = publish.getStringExtra("VIDEO_PATH");
        assertTrue(cut, cut.startsWith(AppConstants.cropDir));
        assertArrayEquals(CONTENT, Files.readAllBytes(new File(cut).toPath()));
    }

    /** Opened from the info page, the cut is compressed into that page's folder and handed back by event at its place. */
    @Test
    public void cutForTheInfoPageIsCompressedAndHandedBack() throws Exception {
        // "from_edit_info" sends the result back instead of opening publish. ADD_POSITION 2 comes
        // back as the event's position.
        NewEditVideoActivity edit = openEditor(new Intent().putExtra("FROM_FORUM", "from_edit_info").putExtra("ADD_POSITION", 2));
        EditListener listener = new EditListener();
        MyApplication.getBus().register(listener);
        edit.btnCommit.performClick();
        TestServer.await(edit::isFinishing);
        // The listener is unregistered after the wait, so it does not keep receiving events in
        // later tests.
        MyApplication.getBus().unregister(listener);

        assertNull(shadowOf(edit).getNextStartedActivity());
        assertEquals(1, listener.events.size());
        VideoEditEvent event = listener.events.get(0);
        assertEquals(2, event.getPosition());
        assertEquals(7, event.getVideoId());
        assertEquals(320, event.getWidth());
        assertEquals(180, event.getHeight());
        assertTrue(event.getPath(), event.getPath().startsWith(AppConstants.editInfoDir));
        assertArrayEquals(CONTENT, Files.readAllBytes(new File(event.getPath()).toPath()));
        assertTrue(MyApplication.getmSeletedImg().contains("file://" + event.getPath()));
        // The uncompressed cut is gone.
        assertEquals(1, new File(AppConstants.editInfoDir).list().length);
    }

    /** A video the device has no thumbnail of: the editor says it failed and closes. */
    @Test
    public void videoWithoutThumbnailClosesTheEditorWithAFailure() throws Exception {
        // Unlike openEditor, this sets no thumbnail stub or media info for the clip, which leads
        // the editor into its failure path.
        Application app = RuntimeEnvironment.getApplication();
        File source = new File(app.getCacheDir(), "clip.mp4");
        Files.write(source.toPath(), CONTENT);
        FileEntity video = new FileEntity();
        video.setPath(source.getPath());
        video.setDuration(20000);
        video.setVideoId(8);
        NewEditVideoActivity edit = Robolectric.buildActivity(NewEditVideoActivity.class,
                new Intent(app, NewEditVideoActivity.class).putExtra("video", (Parcelable) video)).setup().get();
        TestServer.await(edit::isFinishing);
        // Runs queued main-thread work so that the toast and the dialog dismissal happen before
        // they are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("处理失败", ShadowToast.getTextOfLatestToast());
        // The latest dialog, the editor's progress dialog, must be closed, so the failure does not
        // leave it on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
