package com.pelmevex.app85648.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.fragment.LoginFragment;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import config.AppSettings;
import stubserver.StubServer;

/** The privacy tick on the sign-in page, as the page draws it: it shows on its page and looks otherwise once tapped. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyTickTest {

    @Test
    public void tappingThePrivacyTickChangesHowItLooks() throws Exception {
        StubServer server = TestServer.start();
        try {
            // Signed out, so a link that needs a user opens the sign-in page.
            UserManager.getInstance().clear();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // A link that needs a user opens the sign-in page; without WeChat its first page leads to the password page.
            ChannelUtils.openUrl(host, host.getString(R.string.app_name_pinyin) + "://forumpublish?fid=7", false);
            Intent intent = shadowOf(host).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
            login.findViewById(R.id.btn_login).performClick();
            TestServer.await(() -> login.getSupportFragmentManager().findFragmentById(R.id.login_container) instanceof LoginFragment
                    && login.findViewById(R.id.username) != null && AppSettings.getInstance().isBaseSettingLoaded());
            shadowOf(Looper.getMainLooper()).idle();

            View tick = login.findViewById(R.id.iv_select_privacy_login);
            Bitmap unticked = drawn(tick);
            // A difference of at least 96 out of 255 in some channel is taken to mean the tick
            // stands out from its page.
            assertTrue("the tick does not show on its page", contrast(unticked) >= 96);
            tick.performClick();
            assertTrue(((LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.login_container)).privacyChecked);
            // Pixels are compared as well, because the fragment's flag alone would pass even if
            // nothing drawn changed.
            assertFalse("ticked and unticked look the same", unticked.sameAs(drawn(tick)));
        } finally {
            server.stop();
        }
    }

    /** The part of the window the view covers, as the window draws it. */
    private static Bitmap drawn(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        // The whole window is drawn rather than the view alone, so anything covering or tinting
        // the tick counts.
        Bitmap window = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(window));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The crop must lie inside the window, or createBitmap throws.
        return Bitmap.createBitmap(window, at[0], at[1], view.getWidth(), view.getHeight());
    }

    /** The largest difference, in one colour channel, between a pixel and the page behind the view (its corner). */
    private static int contrast(Bitmap bitmap) {
        // The corner pixel is taken as the page colour, so the tick must not reach the view's
        // corner.
        int page = bitmap.getPixel(0, 0);
        int most = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                // Shifts 0, 8 and 16 read blue, green and red. Alpha is not compared.
                for (int shift = 0; shift < 24; shift += 8) {
                    most = Math.max(most, Math.abs((pixel >> shift & 0xff) - (page >> shift & 0xff)));
                }
            }
        }
        return most;
    }
}
