/*
 * Opens the short-video grid and full-screen activities with Robolectric and checks what the video
 * SDK's fragments leave on screen. The grid page must show its loading view with the empty-list
 * message and finish when its close button is clicked; the full-screen page must hold a
 * VideoFragmentManager.VideoPage in its frame. text() gathers the visible text of a view tree for
 * the message check.
 */
package com.pelmevex.app85648.activity.pangolin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app85648.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pangolinvideo.VideoFragmentManager;

import static org.junit.Assert.assertTrue;

/** The short-video grid and full-screen pages on the video SDK stand-in, which has no videos to give. */
@RunWith(RobolectricTestRunner.class)
public class PangolinVideoTest {

    @Test
    public void gridShowsTheSdksEmptyListAndCloses() {
        ActivityController<PangolinGridVideoActivity> controller = Robolectric.buildActivity(PangolinGridVideoActivity.class).setup();
        PangolinGridVideoActivity screen = controller.get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.grid_frame).isAdded());
        assertTrue(screen.mLoadingView.isShowing());
        // The loading view is a container, so its text is gathered from all descendant TextViews
        // rather than read directly.
        assertTrue(text(screen.mLoadingView).contains(screen.getString(R.string.loading_view_empty)));

        screen.findViewById(R.id.finish_grid_video).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fullScreenPageHoldsTheSdksFragment() {
        ActivityController<PangolinFullVideoActivity> controller = Robolectric.buildActivity(PangolinFullVideoActivity.class).setup();
        PangolinFullVideoActivity screen = controller.get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.draw_style1_frame) instanceof VideoFragmentManager.VideoPage);
    }

    /**
     * Depth-first concatenation of each TextView's text under view, each followed by a newline;
     * other leaf views add nothing, so a tree with no TextView yields an empty string.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
