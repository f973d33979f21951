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
import com.pelmevex.app85648.activity.photo.adapter.PreviewPhotoAdapter;
import com.pelmevex.app85648.entity.photo.SelectImageEntity;
import com.pelmevex.app85648.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Previewing chosen pictures and chat pictures, one a page. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewTest {

    @Test
    public void chatPicturesOpenAtTheTappedOneAndATapCloses() throws Exception {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        List<PhotoPreviewEntity> photos = new ArrayList<>();
        for (String name : new String[]{"a", "b", "c"}) {
            PhotoPreviewEntity photo = new PhotoPreviewEntity();
            photo.src = picture(chat, name).getPath();
            photos.add(photo);
        }
        PhotoSeeAndSaveChatActivity.navToActivity(chat, photos, 1, true);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        PhotoSeeAndSaveChatActivity screen = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, intent).setup().get();

        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", ((TextView) screen.findViewById(R.id.tv_index)).getText().toString());
        PhotoImageView page = pager.getChildAt(0).findViewById(R.id.image);
        assertTrue(Arrays.asList(photos.get(0).src, photos.get(1).src, photos.get(2).src).contains(page.getImagePath()));
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.rl_orignal).getVisibility());

        tap(page);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chosenPicturesPreviewReportsTheTappedPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<SelectImageEntity> images = Arrays.asList(new SelectImageEntity(picture(host, "x").getPath(), true),
                new SelectImageEntity(picture(host, "y").getPath(), false));
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        PreviewPhotoAdapter adapter = new PreviewPhotoAdapter(host, host, images);
        int[] tapped = {-1};
        adapter.setListener(position -> tapped[0] = position);
        pager.setAdapter(adapter);
        pager.setCurrentItem(1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        PhotoImageView page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            PhotoImageView view = (PhotoImageView) pager.getChildAt(i);
            if (images.get(1).getPath().equals(view.getImagePath())) {
                page = view;
            }
        }
        tap(page);
        assertEquals(1, tapped[0]);
    }

    private static File picture(Activity context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A single tap in the middle of the view, confirmed once the double-tap time has passed. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }
}
