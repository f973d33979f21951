/*
 * Checks the single-image editor from start to finish. The test writes a 200 x 100 blue JPEG to
 * the cache and opens EditPicActivity on it through the "path" extra. It then turns on the doodle
 * panel, drags a stroke across the middle of the image view and taps finish. UploadManager's
 * callback records each path it receives. The file at that path is decoded, and its centre pixel
 * is checked for the light stroke colour instead of the blue background.
 */
package com.pelmevex.app85648.activity.photo.editpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.photo.editpic.core.IMGView;
import com.wangjing.utilslibrary.UserStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import upload.UploadManager;

/**
 * Native graphics mode gives eraseColor, compress, decodeStream and getPixel real pixel data,
 * which the colour check at the end depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPicActivityTest {

    /** The editor opens on the given image; a white doodle drawn on it is in the file that finishing hands back. */
    @Test
    public void doodleIsSavedToTheFileHandedBack() throws Exception {
        UserStateUtil.init(RuntimeEnvironment.getApplication());
        AppConfig.prepare();
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap blue = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(source)) {
            blue.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        List<String> saved = new ArrayList<>();
        // The list collects every path handed back, so the later size check of 1 shows that
        // exactly one save reached the callback.
        UploadManager.Holder.instance.setCallback(saved::add);

        EditPicActivity activity = Robolectric.buildActivity(EditPicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPicActivity.class).putExtra("path", source.getAbsolutePath())).setup().get();
        IMGView image = activity.findViewById(R.id.img_view);
        // A width of 200 shows that the source file was decoded into the view, and not some other
        // bitmap.
        assertEquals(200, image.getCurrentBitmap().getWidth());
        activity.findViewById(R.id.tuya).performClick();
        // The doodle panel must be visible before the drag, or the touch events would not be read
        // as a stroke.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_doodle_panel).getVisibility());

        long t = SystemClock.uptimeMillis();
        // The stroke runs 60 px horizontally through the view centre. The pixel check at (100,
        // 50), the centre of the 200 x 100 source, relies on the view centre landing on the bitmap
        // centre.
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 30, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 30, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 30, y, 0));
        activity.findViewById(R.id.tv_last_finish).performClick();

        assertEquals(1, saved.size());
        // The path is read back from disk, so the check covers what was written to the file and
        // not just the view's in-memory bitmap.
        Bitmap result = android.graphics.BitmapFactory.decodeStream(new java.io.FileInputStream(saved.get(0)));
        int centre = result.getPixel(100, 50);
        // Pure blue has red and green near 0, so values above 200 in both show the stroke covers
        // the centre. Thresholds are used instead of exact values because JPEG encoding shifts
        // colours slightly.
        assertTrue("doodle not in the saved image", Color.red(centre) > 200 && Color.green(centre) > 200);
        assertTrue(activity.isFinishing());
    }
}
