/*
 * Runs the photo flow from the edit list into cropping through a PhotoEditSession whose callback
 * collects results. A 300x200 JPEG is written to the cache dir and added as the session's only
 * selected file, then the list's commit queues the crop activity, which is built from that intent.
 * The crop commit must deliver exactly one result whose file decodes as 200x200 and finish both
 * activities.
 */
package com.pelmevex.app85648.activity.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.photo.refactor.NewEditPicListActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.UserStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import photo.PhotoEditSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewCropImageActivityTest {

    /** One picked picture goes from the edit list to cropping; cropping hands the square picture back and closes both. */
    @Test
    public void croppingEndsTheEditSession() throws Exception {
        UserStateUtil.init(RuntimeEnvironment.getApplication());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // 300 wide by 200 high, so a square of the full height is 200x200, the size asserted
            // below.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        List<List<FileEntity>> results = new ArrayList<>();
        FileEntity file = new FileEntity();
        file.setPath(picture.getPath());
        // The callback appends each delivered file list to results, so results.size() counts
        // deliveries and results.get(0).get(0) is the first returned file.
        PhotoEditSession.create().setCallback(results::add).selectedFiles.add(file);

        NewEditPicListActivity list = Robolectric.buildActivity(NewEditPicListActivity.class).setup().get();
        list.findViewById(R.id.btn_commit).performClick();
        // The crop activity is built from the intent the list queued on commit, so it receives
        // exactly the extras the list passed.
        NewCropImageActivity crop = Robolectric.buildActivity(NewCropImageActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        crop.findViewById(R.id.btn_crop_commit).performClick();

        assertEquals(1, results.size());
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the header is read into outWidth and outHeight; no pixels are decoded.
        size.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(results.get(0).get(0).getPath())) {
            BitmapFactory.decodeStream(in, null, size);
        }
        assertEquals(200, size.outWidth);
        assertEquals(200, size.outHeight);
        // Both finishing shows cropping closed itself and the list behind it.
        assertTrue(crop.isFinishing());
        assertTrue(list.isFinishing());
    }
}
