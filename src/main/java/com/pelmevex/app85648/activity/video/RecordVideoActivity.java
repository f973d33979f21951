package com.pelmevex.app85648.activity.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.qianfanyun.base.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The camera the web post page opens to take a photo (is_record_video false): the photo is saved in the app's cache and
 * its path answered as extra "photo" with RESULT_OK; no photo answers RESULT_CANCELED.
 */
public class RecordVideoActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // registerForActivityResult must be called before the activity is started, so it happens
        // here in init.
        ActivityResultLauncher<Void> launcher = registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::taken);
        // Launched only on first creation. After recreation the result comes back to this new
        // registration instead of opening a second camera.
        if (savedInstanceState == null) {
            launcher.launch(null);
        }
    }

    private void taken(Bitmap photo) {
        if (photo != null) {
            File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // The result is set only once compress has returned without throwing. Otherwise
                // the activity finishes with the default RESULT_CANCELED.
                setResult(RESULT_OK, new Intent().putExtra("photo", file.getAbsolutePath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
