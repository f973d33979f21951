/*
 * Robolectric tests of CropScreenShareDialog, the sheet opened for a screenshot of a post.
 * openSheet writes a blank 40 × 80 PNG into the host's cache, builds a ShareEntity for post 42
 * whose image starts as a cover URL, shows the sheet over a CredentialsImageActivity, and lays out
 * its row of actions. One test checks that the entity's image becomes the screenshot path and that
 * only share and save are offered. The other test taps save and compares the saved file byte for
 * byte with the screenshot.
 */
package com.pelmevex.app85648.activity.Forum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Setting.CredentialsImageActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.cropscreenshare.CropScreenShareDialog;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.wangjing.utilslibrary.UserStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import config.AppConfig;

/** A screenshot taken on a post opens the crop-share sheet: it shares the screenshot itself, so it offers share and save, no link. */
@RunWith(RobolectricTestRunner.class)
public class PostScreenshotShareTest {

    /**
     * Set by openSheet; the save test compares the saved copy against this file.
     */
    private File mShot;
    /**
     * Passed to the sheet and read again afterwards, because showing the sheet rewrites its image
     * URL.
     */
    private ShareEntity mPost;
    private CropScreenShareDialog mSheet;

    /** The sheet over a 40 x 80 screenshot of post 42, its row of actions laid out. */
    private RecyclerView openSheet() throws Exception {
        // The activity only hosts the dialog; any set-up activity would do as the host.
        CredentialsImageActivity host = Robolectric.buildActivity(CredentialsImageActivity.class).setup().get();
        UserStateUtil.init(host.getApplication());
        mShot = new File(host.getCacheDir(), "Screenshot_1.png");
        try (FileOutputStream out = new FileOutputStream(mShot)) {
            // Quality 100 is the PNG compression setting; the content is just an empty bitmap of
            // the stated size.
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image starts as a remote cover URL, so the later check shows that the sheet replaced
        // it.
        mPost = new ShareEntity("42", "Hello", "https://x/t/42", "text", "https://x/cover.png", 0, 0, 0, 0, "");

        mSheet = new CropScreenShareDialog();
        mSheet.showShareDialog(host, mShot.getPath(), mPost);
        // Lets the dialog show and inflate its views before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView row = mSheet.getDialog().findViewById(R.id.share_recycler_view);
        // Measure and layout so the row's RecyclerView creates its child views; getChildAt would
        // return null otherwise.
        row.measure(0, 0);
        row.layout(0, 0, 1000, 200);
        return row;
    }

    @Test
    public void screenshotSheetSharesThePictureNotTheLink() throws Exception {
        RecyclerView row = openSheet();

        assertEquals(mShot.getPath(), mPost.getImageUrl());
        // Exactly two actions, share and save; no link action is added for a screenshot.
        assertEquals(2, row.getAdapter().getItemCount());
        assertEquals("分享", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("保存图片", ((TextView) row.getChildAt(1)).getText().toString());
    }

    @Test
    public void savingPutsACopyOfTheScreenshotInTheSaveFolder() throws Exception {
        RecyclerView row = openSheet();
        AppConfig.prepare(); // the app's folders, as set once the privacy terms are agreed

        // Child 1 is the save action, going by the order asserted in the other test.
        row.getChildAt(1).performClick();
        // The save finishes asynchronously; the success toast is the signal that the file is
        // written.
        TestServer.await(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        File[] saved = new File(AppConfig.savePath).listFiles();
        // Relies on the save folder being empty at the start of this test, so the single file is
        // the copy.
        assertEquals(1, saved.length);
        // Equal bytes mean the screenshot was copied as it is, not re-encoded.
        assertArrayEquals(Files.readAllBytes(mShot.toPath()), Files.readAllBytes(saved[0].toPath()));
    }
}
