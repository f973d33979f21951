package com.pelmevex.app85648.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Setting.CredentialsImageActivity;
import com.pelmevex.app85648.wedgit.cropscreenshare.CropScreenShareDialog;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.wangjing.utilslibrary.UserStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** A screenshot taken on a post opens the crop-share sheet: it shares the screenshot itself, so it offers share and save, no link. */
@RunWith(RobolectricTestRunner.class)
public class PostScreenshotShareTest {

    @Test
    public void screenshotSheetSharesThePictureNotTheLink() throws Exception {
        CredentialsImageActivity host = Robolectric.buildActivity(CredentialsImageActivity.class).setup().get();
        UserStateUtil.init(host.getApplication());
        File shot = new File(host.getCacheDir(), "Screenshot_1.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareEntity post = new ShareEntity("42", "Hello", "https://x/t/42", "text", "https://x/cover.png", 0, 0, 0, 0, "");

        CropScreenShareDialog sheet = new CropScreenShareDialog();
        sheet.showShareDialog(host, shot.getPath(), post);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shot.getPath(), post.getImageUrl());
        RecyclerView row = sheet.getDialog().findViewById(R.id.share_recycler_view);
        row.measure(0, 0);
        row.layout(0, 0, 1000, 200);
        assertEquals(2, row.getAdapter().getItemCount());
        assertEquals("分享", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("保存图片", ((TextView) row.getChildAt(1)).getText().toString());
    }
}
