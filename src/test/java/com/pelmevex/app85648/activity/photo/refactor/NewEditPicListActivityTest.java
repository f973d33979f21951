/*
 * Tests the multi-image editor, which reads its pages from a PhotoEditSession instead of from
 * intent extras. One test draws on the first of two picked images and submits. It expects one
 * callback call in which only the edited file has a new path that exists on disk. Another test
 * points AppConfig.savePath under a regular file so that writing fails, and expects a toast, no
 * callback and an activity that stays open. The last test submits a single unedited image and
 * expects the crop screen to be started.
 */
package com.pelmevex.app85648.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.photo.NewCropImageActivity;
import com.pelmevex.app85648.activity.photo.editpic.EditCollectView;
import com.pelmevex.app85648.activity.photo.editpic.core.IMGView;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.UserStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import photo.PhotoEditSession;

/**
 * Native graphics mode gives the generated JPEGs and the editor's bitmaps real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewEditPicListActivityTest {

    /**
     * The editor opens a page per picked image; after drawing on the first, submitting saves it as a new file and
     * hands the session's callback both files, only the drawn one pointing at a new path.
     */
    @Test
    public void editsThePickedImagesAndHandsThemBack() throws Exception {
        UserStateUtil.init(RuntimeEnvironment.getApplication());
        AppConfig.prepare();
        List<List<FileEntity>> results = new ArrayList<>();
        // The session is filled before the activity is built. The activity is built without
        // extras, so its two pages can only come from this session's selectedFiles.
        PhotoEditSession session = PhotoEditSession.create().setCallback(results::add);
        // The two images have different sizes, so the 300 px width check proves that page 0 holds
        // the first file.
        String first = image("a.jpg", 300, 200), second = image("b.jpg", 120, 160);
        session.selectedFiles.add(file(first));
        session.selectedFiles.add(file(second));

        NewEditPicListActivity activity = Robolectric.buildActivity(NewEditPicListActivity.class).setup().get();
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        // The pages are read straight from the adapter's viewCache. Page 0 is an EditCollectView
        // whose child 0 is the image view and whose child 1 is a group of text buttons.
        EditCollectView page = (EditCollectView) activity.adapter.viewCache.get(0);
        IMGView image = (IMGView) page.getChildAt(0);
        assertEquals(300, image.getCurrentBitmap().getWidth());

        ((TextView) ((ViewGroup) page.getChildAt(1)).getChildAt(0)).performClick();
        drag(image);
        activity.findViewById(R.id.btn_commit).performClick();
        // Running the main looper's queued work lets the save and the callback, if posted there,
        // finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        // Only the drawn image gets a new path, and that file must exist. The untouched second
        // image keeps its original path, which is also its position in the list.
        assertNotEquals(first, results.get(0).get(0).getPath());
        assertTrue(new File(results.get(0).get(0).getPath()).isFile());
        assertEquals(second, results.get(0).get(1).getPath());
        assertTrue(activity.isFinishing());
    }

    /** An edited image that can't be written keeps the user on the editor with a toast; nothing is handed back. */
    @Test
    public void failedSaveStaysOnTheEditor() throws Exception {
        UserStateUtil.init(RuntimeEnvironment.getApplication());
        File notAFolder = new File(image("blocker.jpg", 10, 10));
        // The folder path runs through an existing JPEG. A regular file can't hold children, so
        // writing the edited image under it fails.
        AppConfig.savePath = notAFolder.getAbsolutePath() + "/";
        List<List<FileEntity>> results = new ArrayList<>();
        // A callback is set so that the empty list can show it was never called after the failure.
        PhotoEditSession.create().setCallback(results::add).selectedFiles.add(file(image("c.jpg", 100, 100)));

        NewEditPicListActivity activity = Robolectric.buildActivity(NewEditPicListActivity.class).setup().get();
        EditCollectView page = (EditCollectView) activity.adapter.viewCache.get(0);
        ((TextView) ((ViewGroup) page.getChildAt(1)).getChildAt(0)).performClick();
        drag(page.getChildAt(0));
        activity.findViewById(R.id.btn_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The toast text is compared exactly, so any change to the message string breaks this
        // test.
        assertEquals("保存编辑图片失败", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
        assertFalse(activity.isFinishing());
    }

    /** A single picked image that was not edited goes on to cropping when the session asks for it. */
    @Test
    public void singleImageGoesToCropping() throws Exception {
        UserStateUtil.init(RuntimeEnvironment.getApplication());
        // No callback is set and nothing is drawn. One picked image with no edit is the case that
        // leads to cropping.
        PhotoEditSession.create().selectedFiles.add(file(image("d.jpg", 50, 50)));
        NewEditPicListActivity activity = Robolectric.buildActivity(NewEditPicListActivity.class).setup().get();
        activity.findViewById(R.id.btn_commit).performClick();
        // The started intent is taken from the activity's shadow, because commit launches the crop
        // screen instead of finishing.
        assertEquals(NewCropImageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sends a down, move and up sequence from the view centre to 40 px right and 20 px down, 10 ms
     * apart. This is enough movement to register as a stroke.
     */
    private static void drag(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 40, y + 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 40, y + 20, 0));
    }

    private static FileEntity file(String path) {
        FileEntity entity = new FileEntity();
        entity.setPath(path);
        return entity;
    }

    /**
     * Writes a solid blue JPEG of the given size to the app cache at quality 90 and returns its
     * absolute path.
     */
    private static String image(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
