/*
 * Launches OtherZhibuActivity against a fresh stub server holding one branch. It checks that the
 * embedded branch list loads, that the back button is shown, and that pressing the button finishes
 * the activity.
 */
package com.pelmevex.app85648.fragment.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.CircleArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OtherZhibuActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen hosts the branch list with its back button shown; the back button closes the screen. */
    @Test
    public void showsBranchListWhoseBackButtonFinishes() {
        // The branch is added before launch, so the first load returns a row.
        server.area(CircleArea.class).addBranch("North branch", "", "");
        OtherZhibuActivity activity = Robolectric.buildActivity(OtherZhibuActivity.class).setup().get();
        RecyclerView rows = ((PullRefreshRecycleView) activity.findViewById(R.id.recyclerView)).getRecycleView();
        // Waits for the adapter to exist and hold at least one row, so the first load has finished
        // before the back button is checked.
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        View back = activity.findViewById(R.id.rl_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // isFinishing turns true once finish has been called, which is how the back button closing
        // the screen is observed.
        assertTrue(activity.isFinishing());
    }
}
