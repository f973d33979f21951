package com.pelmevex.app85648.activity.video;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;

import com.pelmevex.app85648.activity.Pai.PaiPublishActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app85648.common.AppConstants;
import com.pelmevex.app85648.entity.photo.FileEntity;
import com.pelmevex.app85648.net.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cutting a picked video and handing it on. */
@RunWith(RobolectricTestRunner.class)
public class EditVideoJobsTest {

    /** The router's editor shows the picked video; "next" cuts it and opens the publish page with the cut file. */
    @Test
    public void cutVideoGoesToThePublishPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888));
        File source = new File(app.getCacheDir(), "clip.mp4");
        byte[] content = "twenty seconds of video".getBytes(StandardCharsets.UTF_8);
        Files.write(source.toPath(), content);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source.getPath()), new ShadowMediaPlayer.MediaInfo(20000, 0));
        FileEntity video = new FileEntity();
        video.setPath(source.getPath());
        video.setDuration(20000);
        video.setVideoId(7);

        NewEditVideoActivity edit = Robolectric.buildActivity(NewEditVideoActivity.class,
                new Intent(app, NewEditVideoActivity.class).putExtra("video", (Parcelable) video)).setup().get();
        TestServer.await(() -> edit.btnCommit.hasOnClickListeners());
        assertEquals(22, edit.recyclerView.getAdapter().getItemCount());
        edit.btnCommit.performClick();
        TestServer.await(edit::isFinishing);

        Intent publish = shadowOf(edit).getNextStartedActivity();
        assertEquals(PaiPublishActivity.class.getName(), publish.getComponent().getClassName());
        String cut = publish.getStringExtra("VIDEO_PATH");
        assertTrue(cut, cut.startsWith(AppConstants.cropDir));
        assertArrayEquals(content, Files.readAllBytes(new File(cut).toPath()));
    }
}
