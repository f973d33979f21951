package com.pelmevex.app85648.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.dialog.PrivacyDialog;
import com.pelmevex.app85648.util.ChannelUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

/**
 * The start command: runs the app from its launcher intent against the stand-in server, follows the screens it opens,
 * prints the text of each (also into target/screens/screens.txt) and saves it as target/screens/NN-Screen.png. With -Dlink=... the link is opened from the main
 * screen through the app's link dispatcher (ChannelUtils.openUrl), as a tap on an in-app link does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /**
     * Only on this screen is the -Dlink link opened, and only once.
     */
    private static final String MAIN = "com.pelmevex.app85648.MainTabActivity";
    private int mScreens;
    private final StringBuilder mTranscript = new StringBuilder();

    @Test
    public void start() throws Exception {
        StubServer server = TestServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no launcher activity in the manifest", intent);
            String link = System.getProperty("link", "");
            // Each pass builds the screen the previous one started; the walk ends when a screen
            // starts nothing or its class is not in the build.
            while (intent != null) {
                Activity screen = show(intent);
                if (screen == null) {
                    return;
                }
                intent = next(screen);
                // The link is opened only after the main screen has started nothing by itself;
                // clearing it keeps a later return to the main screen from opening it again.
                if (intent == null && !link.isEmpty() && MAIN.equals(screen.getClass().getName())) {
                    say("== open " + link);
                    ChannelUtils.openUrl(screen, link, false);
                    link = "";
                    intent = next(screen);
                }
            }
        } finally {
            // The transcript is written in finally, so a failing walk still leaves what was seen
            // up to then.
            server.stop();
            new File("target/screens").mkdirs();
            try (OutputStream out = new FileOutputStream("target/screens/screens.txt")) {
                out.write(mTranscript.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private void say(String line) {
        System.out.println(line);
        mTranscript.append(line).append('\n');
    }

    /** Starts the screen of the intent, prints its text and saves its picture; null when its class is not in the build. */
    private Activity show(Intent intent) throws IOException {
        // a link that a manifest filter takes comes as an implicit intent: resolve it as the system does
        String name = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()).getClassName();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            say("== " + name + ": not in the build");
            return null;
        }
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the main-thread work queued during setup, so text and picture show the screen after
        // its first posts.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen.getWindow().getDecorView();
        say("== " + name + "\n" + textOf(screen));
        File dir = new File("target/screens");
        dir.mkdirs();
        // A view that is not laid out has size 0, and createBitmap rejects a zero dimension, so
        // the bitmap is at least 1x1.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.WHITE); // what no view draws shows as the light theme's page, not as transparent
        root.draw(new Canvas(bitmap));
        // Numbered in opening order, e.g. the third screen, StartActivity, is saved as
        // 03-StartActivity.png.
        File png = new File(dir, String.format("%02d-%s.png", ++mScreens, cls.getSimpleName()));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("   saved " + png.getPath());
        return screen;
    }

    /** The screen the given one opened; the launcher's is awaited, as it opens the next screen once the server answers. */
    private static Intent next(Activity screen) {
        // Only the launcher waits: it may show the terms dialog first, and opens the next screen
        // only after the server answers, or shows the retry text.
        if (screen.getClass().getSimpleName().equals("StartActivity")) {
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (privacy instanceof PrivacyDialog && privacy.isShowing()) {
                StringBuilder text = new StringBuilder();
                collectText(privacy.getWindow().getDecorView(), text);
                System.out.println("== privacy terms (agreed)\n" + text);
                ((PrivacyDialog) privacy).getPositiveButton().performClick();
            }
            // The retry text appears when the server cannot be reached, so the wait also ends when
            // no screen is started.
            TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null || textOf(screen).contains("重试"));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so each started screen is
        // followed once.
        return shadowOf(screen).getNextStartedActivity();
    }

    static String textOf(Activity screen) {
        StringBuilder text = new StringBuilder();
        collectText(screen.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        // Views that are not VISIBLE are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
