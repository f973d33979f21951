package com.pelmevex.app85648.activity.photo;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import com.pelmevex.app85648.MyApplication;
import com.qianfanyun.base.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The album picker the web post page opens: the picture picked in the device's gallery is copied into the app's cache and its
 * path put in MyApplication.getmSeletedImg(), answered RESULT_OK; nothing picked answers RESULT_CANCELED.
 */
public class PhotoActivity extends BaseActivity {
    @Override
    public void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // registerForActivityResult must run before the activity is started. This call has to stay
        // on init's path.
        registerForActivityResult(new ActivityResultContracts.GetContent(), this::picked).launch("image/*");
    }

    private void picked(Uri uri) {
        if (uri != null) {
            // The timestamped name keeps earlier picks in the cache from being overwritten.
            File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                MyApplication.getmSeletedImg().add(file.getAbsolutePath());
                setResult(RESULT_OK);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closes in every case: picked, cancelled or failed.
        finish();
    }
}
