/*
 * Builds the group QR-code screen under Robolectric against a fresh stub server. The test writes a
 * small black PNG to the app cache and passes its file URI in the launch intent, along with a
 * group name and description. It checks that both texts are shown and waits for the screen's
 * qrCodeLoaded flag. It then taps save and expects exactly one QR_CODE file under
 * AppConfig.savePath, whose absolute path equals the screen's savedFilePath.
 */
package com.pelmevex.app85648.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import config.AppConfig;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GroupQrCodeTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AppConfig.prepare();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheGroupAndSavesItsCodeOnceLoaded() throws Exception {
        File code = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        // A 40 by 40 all-black PNG gives the screen a real image to load; the try-with-resources
        // closes the stream before the URI is handed to the intent.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(code)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("group_name", "Hikers").putExtra("group_desc", "Weekend walks")
                .putExtra("qrcode_url", Uri.fromFile(code).toString());
        GroupQrCodeActivity screen = Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();

        assertEquals("Hikers", ((TextView) screen.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("Weekend walks", ((TextView) screen.findViewById(R.id.tv_group_desc)).getText().toString());
        // Saving depends on the loaded image, so the flag is polled before the click.
        TestServer.await(() -> screen.qrCodeLoaded);

        screen.findViewById(R.id.tv_save).performClick();
        // The QR_CODE prefix filter keeps other files in the save folder from being counted.
        File[] saved = new File(AppConfig.savePath).listFiles((dir, name) -> name.startsWith("QR_CODE"));
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals(saved[0].getAbsolutePath(), screen.savedFilePath);
    }
}
