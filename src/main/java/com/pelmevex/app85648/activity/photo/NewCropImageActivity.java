/*
 * init takes the first file of the shared photo edit session, decodes it, shows it and wires the
 * cancel and commit buttons. commit cuts the centered square out of the decoded bitmap and writes
 * it as a JPEG. It then rewrites the session's file entry in place to point at the JPEG, closes
 * the edit list and finishes the session.
 */
package com.pelmevex.app85648.activity.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.photo.refactor.NewEditPicListActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.UserStateUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import config.AppConfig;
import photo.PhotoEditSession;

/**
 * Crops the one picture of the photo edit session to the square shown (the middle of the picture); done, it ends the
 * session as the edit list would have (the callback gets the files) and closes the edit list too.
 */
public class NewCropImageActivity extends BaseActivity {
    /**
     * The session's own list entry, the same reference, so the changes made in commit reach the
     * session's list.
     */
    private FileEntity mFile;
    /**
     * Null when the file can't be opened or decoded; commit then only shows a toast.
     */
    private Bitmap mBitmap;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_crop_image);
        PhotoEditSession session = PhotoEditSession.getInstance();
        // With nothing selected there is no file to crop, so the screen closes at once.
        if (session.selectedFiles.isEmpty()) {
            finish();
            return;
        }
        mFile = session.selectedFiles.get(0);
        try (InputStream in = new FileInputStream(mFile.getPath())) {
            mBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            mBitmap = null;
        }
        ((ImageView) findViewById(R.id.iv_crop)).setImageBitmap(mBitmap);
        findViewById(R.id.btn_crop_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.btn_crop_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        if (mBitmap == null) {
            showToast("图片读取失败");
            return;
        }
        // A 1200x800 picture gives side 800 and offsets (200, 0), the middle square.
        int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - side) / 2, (mBitmap.getHeight() - side) / 2, side, side);
        // An empty configured save path falls back to the app's cache directory.
        File dir = new File(AppConfig.savePath.isEmpty() ? getCacheDir().getPath() : AppConfig.savePath);
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            showToast("保存裁剪图片失败");
            return;
        }
        mFile.setPath(out.getPath());
        mFile.setWidth(side);
        mFile.setHeight(side);
        mFile.setSize(out.length());
        // Closes the edit list first, then ends the session with the updated entry.
        UserStateUtil.finishActivity(NewEditPicListActivity.class);
        PhotoEditSession.getInstance().finishEdit();
    }
}
