/*
 * One test follows a forum video post from link to server. The paipublishvideo link opens the
 * photo picker, its first cell opens the camera, a held record button makes a clip, and the video
 * editor passes the clip to ForumPublishActivity. That screen's submit then creates the thread on
 * the stub server. Each step takes the next Intent from the previous activity's shadow, or from
 * the host's, and builds the next screen from it, so the steps must run in this order. The plate
 * and settings are put on the server before the link is opened.
 */
package app.route;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.ForumPublishActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewCameraActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app85648.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app85648.common.AppConstants;
import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import stubserver.ForumArea;
import stubserver.ForumThreadArea;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A video recorded for a forum thread goes through the publish editor into the thread editor, and out to the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoPublishRouteTest {
    private final RouteTestSupport app = new RouteTestSupport();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void recordedVideoIsEditedAndPublishedInAThread() throws Exception {
        app.signIn();
        // These site settings are loaded by the app's start, which settings runs after storing
        // them.
        app.settings("forum_select_mode", 0, "publish_mode", 0, "title_required", 1);
        ForumArea.Plate plate = new ForumArea.Plate();
        plate.name = "Lake forum";
        // The plate key "7" matches fid=7 in the link and the fid checked on the created thread.
        app.server.area(ForumArea.class).plates.put("7", plate);
        // Grants CAMERA so the camera screen can record.
        shadowOf(app.host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity picker = Robolectric.buildActivity(NewPhotoActivity.class, app.open("paipublishvideo?type=1&fid=7")).setup().get();
        // Idles the main looper so the picker list is bound before its first cell is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) picker.findViewById(R.id.rv_photo)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent shoot = shadowOf(picker).getNextStartedActivity();
        assertEquals(NewCameraActivity.class.getName(), shoot.getComponent().getClassName());
        Activity camera = Robolectric.buildActivity(NewCameraActivity.class, shoot).setup().get();
        View record = camera.findViewById(R.id.recordButton);
        // Press, advance the clock 3 seconds, then release, for a recording of about 3 seconds.
        // The clip file's text must match "section 3ddd ms", which means 3000 to 3999 ms.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        camera.findViewById(R.id.imv_next_step).performClick();
        Intent edit = shadowOf(camera).getNextStartedActivity();
        // Reads the clip file named by the video_origin_path extra, to compare it later with the
        // copy that is handed on.
        byte[] recorded = Files.readAllBytes(new File(edit.getStringExtra("video_origin_path")).toPath());
        String sections = new String(recorded, StandardCharsets.UTF_8);
        assertTrue(sections, sections.matches("section 3\\d{3} ms\n"));

        Activity editor = Robolectric.buildActivity(NewPublishEditVideoActivity.class, edit).setup().get();
        editor.findViewById(R.id.btn_next_step).performClick();
        // Waits until the editor finishes after Next is clicked.
        TestServer.await(editor::isFinishing);

        // The thread editor is started from the host, not from the editor, so its Intent is read
        // from the host's shadow.
        Intent next = shadowOf(app.host).getNextStartedActivity();
        assertEquals(ForumPublishActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<FileEntity> files = (List<FileEntity>) next.getSerializableExtra("beforeselectlist");
        // Exactly one file, of type 2, is handed to the thread editor in beforeselectlist.
        assertEquals(1, files.size());
        assertEquals(2, files.get(0).getType());
        assertTrue(files.get(0).getPath().startsWith(AppConstants.publishDir));
        // The file is a copy under AppConstants.publishDir with the same bytes as the recording.
        assertArrayEquals(recorded, Files.readAllBytes(new File(files.get(0).getPath()).toPath()));
        // The picker has also been closed by this point.
        assertTrue(picker.isFinishing());

        Activity thread = Robolectric.buildActivity(ForumPublishActivity.class, next).setup().get();
        ((EditText) thread.findViewById(R.id.forum_publish_et_title)).setText("Morning catch");
        ((EditText) thread.findViewById(R.id.et_forum_item)).setText("Caught on video");
        thread.findViewById(R.id.tv_forum_publish).performClick();
        // Waits until the submit has created exactly one thread on the server, then checks its
        // subject and forum id.
        TestServer.await(() -> app.server.area(ForumThreadArea.class).threads.size() == 1);
        assertEquals("Morning catch", app.server.area(ForumThreadArea.class).threads.get(0).subject);
        assertEquals("7", app.server.area(ForumThreadArea.class).threads.get(0).fid);
    }
}
