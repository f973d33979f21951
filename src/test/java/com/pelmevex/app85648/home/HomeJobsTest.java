/*
 * Robolectric tests of the guide pager and of the text dialog. The first two tests register a
 * one-second clip for the guide video with the shadow media player. They build GuideActivity and
 * fire the video page's surface callbacks by hand. Then they move the pager to the video page and
 * advance the main looper clock so playback can start and finish. The third test shows
 * DisplayTextDialog with a long text and checks that it shows the whole text and closes on a tap.
 */
package com.pelmevex.app85648.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.GuideActivity;
import com.pelmevex.app85648.activity.guide.GuideSurfaceViewFragment;
import com.pelmevex.app85648.wedgit.dialog.DisplayTextDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void guidePagesEndInTheVideoWhoseTapOpensTheMainScreen() {
        // The device plays the bundled guide video as a one-second clip.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay. The data source is
        // built from the same android.resource URI the player is handed, so the shadow finds this
        // info when the video is set.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, android.net.Uri.parse("android.resource://"
                + app.getPackageName() + "/" + R.raw.guide_video)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.guide_pager);
        // The pager has two pages: the picture page (0) and the video page (1).
        assertEquals(2, pager.getAdapter().getCount());
        // ViewPager keeps one page on each side alive by default, so both fragments exist after
        // setup and the second one added is the video page.
        GuideSurfaceViewFragment video = (GuideSurfaceViewFragment) activity.getSupportFragmentManager().getFragments().get(1);
        // The window gives the video page its surface, on which the player prepares the video.
        for (android.view.SurfaceHolder.Callback callback : shadowOf(video.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            // Robolectric's fake surface holder never calls its callbacks itself, so each
            // registered callback is told the surface exists; only then can the player be
            // prepared.
            callback.surfaceCreated(video.surfaceView.getHolder());
        }
        pager.setCurrentItem(1);
        // Idling without moving the clock runs the posted start of playback but lets none of the
        // 1000 ms pass, so the clip has not finished yet.
        ShadowLooper.idleMainLooper();
        // Taps are ignored while the video plays; once it has played, a tap leaves the guide.
        assertFalse(video.surfaceView.isEnabled());
        // Two seconds is more than the 1 s clip, so the shadow player reaches completion and the
        // view is enabled again.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(video.surfaceView.isEnabled());
        video.surfaceView.performClick();
        // getNextStartedActivity returns and removes the intent recorded by the tap's
        // startActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pelmevex.app85648.MainTabActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideVideoLeftWhilePlayingPlaysAgainOnReturn() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, android.net.Uri.parse("android.resource://"
                + app.getPackageName() + "/" + R.raw.guide_video)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Like the device's player, it refuses a call in a state that does not allow it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.guide_pager);
        GuideSurfaceViewFragment video = (GuideSurfaceViewFragment) activity.getSupportFragmentManager().getFragments().get(1);
        for (android.view.SurfaceHolder.Callback callback : shadowOf(video.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(video.surfaceView.getHolder());
        }
        pager.setCurrentItem(1);
        // 500 ms is half of the 1000 ms clip, so the video is still playing when the page is left.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Back to the picture page and again to the video before it has ended: it plays to its end once more.
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        // Two seconds again covers a full second play-through after returning to the video page.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(video.surfaceView.isEnabled());
        video.surfaceView.performClick();
        assertEquals("com.pelmevex.app85648.MainTabActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void longChatTextIsShownWholeAndATapClosesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StringBuilder text = new StringBuilder();
        // Two hundred numbered pieces, each followed by a space, make a text far longer than one
        // screen.
        for (int i = 0; i < 200; i++) {
            text.append("长消息").append(i).append(' ');
        }
        DisplayTextDialog dialog = new DisplayTextDialog();
        dialog.setDisplayText(text.toString());
        dialog.show(activity.getSupportFragmentManager(), "");
        // Showing the dialog is a fragment transaction; idling commits it so getDialog() is no
        // longer null.
        ShadowLooper.idleMainLooper();
        TextView content = dialog.getDialog().findViewById(R.id.tv_content);
        // The whole text is compared, so any cut or ellipsis of the long text would fail here.
        assertEquals(text.toString(), content.getText().toString());
        content.performClick();
        // The dismissal is a fragment transaction too, so it must run before isAdded() turns
        // false.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }
}
