/*
 * Shows a DownVideoDialog over a plain FragmentActivity, pointed at a clip that the stub server
 * serves. The test then waits for the downloaded file and for the dialog to detach. One test
 * compares the saved bytes with those served. The other reads the path handed to the media
 * scanner.
 */
package com.pelmevex.app85648.wedgit.dialog;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.pelmevex.app85648.common.AppConstants;
import stubserver.MediaArea;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Saving a video from the share sheet: the dialog downloads it into the video folder and closes. */
@RunWith(RobolectricTestRunner.class)
public class DownVideoDialogTest {
    /**
     * Each test starts its own server, and tearDown stops it only if it was started.
     */
    private StubServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    @Test
    public void downloadsTheVideoIntoTheVideoFolder() throws Exception {
        mServer = TestServer.start();
        // The bytes are arbitrary, because only equality with the served bytes is checked.
        byte[] video = "not really an mp4, but its bytes".getBytes(StandardCharsets.UTF_8);
        mServer.area(MediaArea.class).put("clip.mp4", video);
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File folder = new File(AppConstants.VIDEO_SAVE_PATH);

        DownVideoDialog dialog = new DownVideoDialog();
        // The URL goes in as the second argument of show, which DialogFragment takes as the
        // fragment tag.
        dialog.show(screen.getSupportFragmentManager(), mServer.url() + "media/clip.mp4");
        // The wait holds until the folder has exactly one file and the dialog has detached. The
        // assertions then read that one file.
        TestServer.await(() -> folder.isDirectory() && folder.listFiles(File::isFile).length == 1 && !dialog.isAdded());

        assertArrayEquals(video, Files.readAllBytes(folder.listFiles(File::isFile)[0].toPath()));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theGalleryIsToldOfAnMp4File() throws Exception {
        mServer = TestServer.start();
        mServer.area(MediaArea.class).put("clip.mp4", "not really an mp4, but its bytes".getBytes(StandardCharsets.UTF_8));
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        DownVideoDialog dialog = new DownVideoDialog();
        dialog.show(screen.getSupportFragmentManager(), mServer.url() + "media/clip.mp4");
        // ShadowMediaScannerConnection records the paths passed to scanFile, so a non-empty set
        // means the scanner was called.
        TestServer.await(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty() && !dialog.isAdded());

        String saved = ShadowMediaScannerConnection.getSavedPaths().iterator().next();
        // The path must lie under the video folder, end in ".mp4" and name an existing file. The
        // path is printed if the check fails.
        assertTrue(saved, saved.startsWith(AppConstants.VIDEO_SAVE_PATH) && saved.endsWith(".mp4") && new File(saved).isFile());
    }
}
