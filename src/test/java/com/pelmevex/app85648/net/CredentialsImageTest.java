/*
 * Robolectric test that the licence-image screen lists one item per URL in the license_images base
 * setting. The app start is run first, so the settings are loaded before the screen opens.
 */
package com.pelmevex.app85648.net;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Setting.CredentialsImageActivity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.SettingsArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CredentialsImageTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheLicenceImagesOfTheServersSettings() throws Exception {
        // The server is started inside the test, and tearDown stops it.
        server = TestServer.start();
        server.area(SettingsArea.class).baseSetting.put("license_images", java.util.List.of("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"));
        // runStart waits until the base settings have loaded, and the screen reads its list from
        // them.
        TestServer.runStart();
        CredentialsImageActivity a = Robolectric.buildActivity(CredentialsImageActivity.class).setup().get();
        RecyclerView rv = ((PullRefreshRecycleView) a.findViewById(R.id.recyclerView)).getRecycleView();
        // Two URLs were set, so the adapter holds two items.
        assertEquals(2, rv.getAdapter().getItemCount());
    }
}
