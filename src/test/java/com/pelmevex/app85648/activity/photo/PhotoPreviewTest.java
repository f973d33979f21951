/*
 * Tests the chat picture preview activity. Each test builds a plain host activity, writes small
 * PNGs into its cache dir with picture(), calls navToActivity and builds
 * PhotoSeeAndSaveChatActivity from the intent it queued. The download test also starts a test
 * server holding a larger picture in its MediaArea, waits for the page label to offer it with its
 * formatted size, taps the original button and waits for the image path to change. tap() sends a
 * single tap so the close-on-tap check can run. Only tests that need a server set mServer, and
 * tearDown stops it when set.
 */
package com.pelmevex.app85648.activity.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pd.SizeFormatter;
import stubserver.MediaArea;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Previewing chosen pictures and chat pictures, one a page. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewTest {
    /**
     * Stays null in tests that never start a server, which is why tearDown checks it.
     */
    private StubServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    /** A chat picture with a bigger original offers it with its size; a tap downloads it and the page shows it. */
    @Test
    public void chatPictureOriginalDownloadsOnTap() throws Exception {
        mServer = TestServer.start();
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        // A separately written "big" picture's bytes are served at media/big.png and later
        // compared byte for byte with the downloaded file.
        byte[] original = Files.readAllBytes(picture(chat, "big").toPath());
        mServer.area(MediaArea.class).put("big.png", original);
        PhotoPreviewEntity photo = new PhotoPreviewEntity();
        photo.src = picture(chat, "small").getPath();
        // Here big_src is set; in chatPicturesOpenAtTheTappedOneAndATapCloses it is left unset and
        // the original button is expected to be GONE.
        photo.big_src = mServer.url() + "media/big.png";
        PhotoSeeAndSaveChatActivity.navToActivity(chat, Collections.singletonList(photo), 0, true);
        PhotoSeeAndSaveChatActivity screen = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();

        // There is only one photo, so the pager's first child is its page.
        View page = ((ViewPager) screen.findViewById(R.id.viewpager)).getChildAt(0);
        TextView state = page.findViewById(R.id.tv_state);
        // The label must include the original's length run through SizeFormatter, so its size is
        // known before any tap.
        TestServer.await(() -> state.getText().toString().equals("查看原图(" + SizeFormatter.format(original.length) + ")"));
        page.findViewById(R.id.rl_orignal).performClick();
        PhotoImageView image = page.findViewById(R.id.image);
        // The download counts as done once the image view reports a path other than the small
        // source.
        TestServer.await(() -> !photo.src.equals(image.getImagePath()));

        assertEquals("已完成", state.getText().toString());
        assertArrayEquals(original, Files.readAllBytes(new File(image.getImagePath()).toPath()));
        // After the download the entity's state field is expected to be 2, alongside the finished
        // label.
        assertEquals(2, photo.state);
    }


    @Test
    public void chatPicturesOpenAtTheTappedOneAndATapCloses() throws Exception {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        List<PhotoPreviewEntity> photos = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            PhotoPreviewEntity photo = new PhotoPreviewEntity();
            photo.src = picture(chat, name).getPath();
            photos.add(photo);
        }
        // Index 1 of three opens on the second picture, shown as "2/3".
        PhotoSeeAndSaveChatActivity.navToActivity(chat, photos, 1, true);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        PhotoSeeAndSaveChatActivity screen = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, intent).setup().get();

        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) screen.findViewById(R.id.tv_index)).getText().toString());
        // A ViewPager's child order need not match page order, so the test only checks that the
        // first child holds one of the three paths.
        PhotoImageView page = pager.getChildAt(0).findViewById(R.id.image);
        assertTrue(Arrays.asList(photos.get(0).src, photos.get(1).src, photos.get(2).src).contains(page.getImagePath()));
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.rl_orignal).getVisibility());

        tap(page);
        assertTrue(screen.isFinishing());
    }

    /**
     * Writes a 40x30 PNG called name.png into the activity's cache dir, overwriting any earlier
     * file of that name, and returns it.
     */
    private static File picture(Activity context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A single tap in the middle of the view, confirmed once the double-tap time has passed. */
    private static void tap(View view) {
        // Both events share the same down time; the up follows 50 ms later at the same centre
        // point.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 500 ms is longer than the platform's default double-tap timeout of 300 ms, so a pending
        // possible double tap resolves as a single tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }
}
