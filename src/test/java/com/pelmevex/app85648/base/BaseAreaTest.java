/*
 * Tests the shared base screens and widgets through UserCollectVideoActivity and plain
 * FragmentActivity hosts. The activity tests check the base setup: mContext, the content and
 * fragment added by init, and a hidden LoadingView placed over the content. They also check that a
 * left-edge swipe finishes the page. The LoadingView and ConfirmDialog tests drive each widget's
 * states and check which listener a tap reaches. CountingFragment subclasses BaseLazyFragment to
 * count loadData and onShown calls as its visibility hint changes, with lazy loading on and off.
 */
package com.pelmevex.app85648.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.pangolin.UserCollectVideoActivity;
import com.pelmevex.app85648.wedgit.ConfirmDialog;
import com.qianfanyun.base.wedgit.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseAreaTest {

    @Test
    public void baseActivityRunsInitOfTheScreen() {
        // setup() runs create, start and resume, so everything the base class does during creation
        // has happened by now.
        UserCollectVideoActivity activity = Robolectric.buildActivity(UserCollectVideoActivity.class).setup().get();
        assertSame(activity, activity.mContext);
        // init set the content and bound its views; the SDK page is added under its tag.
        View toolbar = activity.findViewById(R.id.tool_bar_collect_video);
        // The tag is matched exactly as the screen adds it.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("favouriteVide"));
        // The loading view lies over the content, hidden until a page asks for it.
        assertSame(toolbar.getParent(), ((ViewGroup) activity.mLoadingView.getParent()).getChildAt(0));
        assertEquals(View.GONE, activity.mLoadingView.getVisibility());
        activity.findViewById(R.id.finish_collect_video).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void swipeFromTheLeftEdgeFinishesASlideBackPage() {
        UserCollectVideoActivity activity = Robolectric.buildActivity(UserCollectVideoActivity.class).setup().get();
        View panel = (View) activity.mLoadingView.getParent();
        // Running the looper lets layout finish, so the panel has a real width for the swipe
        // coordinates.
        ShadowLooper.idleMainLooper();
        // A swipe starting mid-screen is a normal touch.
        swipe(panel, panel.getWidth() / 2f, panel.getWidth() - 1);
        assertFalse(activity.isFinishing());
        // Starting 2 px from the left edge and ending at 60% of the width counts as a back swipe
        // and finishes the page.
        swipe(panel, 2, panel.getWidth() * 0.6f);
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends a down, a move to the midpoint and an up at the target, at y = 300 and 200 ms in
     * total. Both swipes share this timing, so only the start position differs.
     */
    private static void swipe(View panel, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void loadingViewStates() {
        UserCollectVideoActivity activity = Robolectric.buildActivity(UserCollectVideoActivity.class).setup().get();
        LoadingView loading = activity.mLoadingView;
        TextView message = loading.findViewById(R.id.loading_view_message);
        loading.showLoading();
        assertTrue(loading.isShowing());
        assertEquals(activity.getString(R.string.loading_view_loading), message.getText().toString());
        assertEquals(View.GONE, loading.findViewById(R.id.loading_view_back).getVisibility());

        // A one-element array serves as a counter that the lambda can change.
        int[] retries = {0};
        loading.setOnFailedClickListener(v -> retries[0]++);
        // showFailed(true, 500) appends the code in parentheses to the failure text and shows the
        // back button, which is hidden while loading.
        loading.showFailed(true, 500);
        assertEquals(activity.getString(R.string.loading_view_failed) + "(500)", message.getText().toString());
        assertEquals(View.VISIBLE, loading.findViewById(R.id.loading_view_back).getVisibility());
        // In the failed state, a tap on the whole view calls the failed listener.
        loading.performClick();
        assertEquals(1, retries[0]);

        // Once the page has data the view goes away and a tap no longer retries.
        loading.dismissLoadingView();
        assertFalse(loading.isShowing());
        loading.performClick();
        assertEquals(1, retries[0]);
    }

    @Test
    public void emptyStateTapGoesToTheEmptyListener() {
        UserCollectVideoActivity activity = Robolectric.buildActivity(UserCollectVideoActivity.class).setup().get();
        LoadingView loading = activity.mLoadingView;
        int[] failed = {0}, empty = {0};
        loading.setOnFailedClickListener(v -> failed[0]++);
        loading.setOnEmptyClickListener(v -> empty[0]++);
        // In the empty state, a tap reaches only the empty listener, even though a failed listener
        // is also set.
        loading.showEmpty("空空如也", false);
        assertEquals("空空如也", ((TextView) loading.findViewById(R.id.loading_view_message)).getText().toString());
        loading.performClick();
        assertEquals(0, failed[0]);
        assertEquals(1, empty[0]);
    }

    @Test
    public void confirmDialogShowsBothButtonsAndClicks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity);
        // The ok button's listener dismisses the dialog. The looper is run afterwards, so the
        // dismissal is checked only once queued work is done.
        dialog.getOkButton().setOnClickListener(v -> dialog.dismiss());
        dialog.showWithButtons("删除这条内容？", "删除", "取消");
        assertTrue(dialog.isShowing());
        assertEquals("删除", dialog.getOkButton().getText().toString());
        assertEquals(View.VISIBLE, dialog.getCancelButton().getVisibility());
        dialog.getOkButton().performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());

        // Showing with only an ok button hides the cancel button that the two-button call made
        // visible.
        dialog.showWithOkButton("已保存", "好的");
        assertEquals(View.GONE, dialog.getCancelButton().getVisibility());
    }

    @Test
    public void lazyFragmentLoadsOnFirstVisibilityOnly() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        CountingFragment fragment = new CountingFragment();
        // The hint is set to hidden before the fragment is added, so adding it must not trigger a
        // load.
        fragment.setUserVisibleHint(false);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Created while not visible: nothing loads yet.
        assertEquals(0, fragment.loads);
        fragment.setUserVisibleHint(true);
        assertEquals(1, fragment.loads);
        // Later visibility only reports the page shown again.
        fragment.setUserVisibleHint(false);
        fragment.setUserVisibleHint(true);
        assertEquals(1, fragment.loads);
        assertEquals(1, fragment.shown);
    }

    @Test
    public void lazyLoadOffLoadsAtOnce() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        CountingFragment fragment = new CountingFragment();
        // With lazy loading off, adding the fragment loads it at once, without any visibility
        // change.
        fragment.setLazyLoad(false);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(1, fragment.loads);
    }

    /**
     * Counts loadData and onShown calls. The stock one-line layout and the empty init keep the
     * base class's own behaviour the only thing measured.
     */
    public static class CountingFragment extends BaseLazyFragment {
        int loads, shown;

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void init() {
        }

        @Override
        public void loadData() {
            loads++;
        }

        @Override
        public void onShown() {
            shown++;
        }
    }
}
