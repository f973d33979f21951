/*
 * Runs ZhiBuListFragment against a stub server, seeded with branches through its CircleArea, and
 * reads back the names the branch list shows. Each test adds the fragment to a bare
 * FragmentActivity with commitNow so its view exists. It then waits with TestServer.await for the
 * asynchronous load to reach the list, and opens search and types a keyword to filter it. A fresh
 * server is started before each test and stopped after it.
 */
package com.pelmevex.app85648.circle;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.CircleArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ZhiBuListFragmentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test keeps branches added in one test out of the other.
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The tab lists the branches the server holds; a search keyword lists only the matching ones. */
    @Test
    public void listsBranchesAndSearchesByName() {
        // Branches are added before the fragment exists, so its first load already returns them.
        CircleArea circle = server.area(CircleArea.class);
        circle.addBranch("North branch", "", "");
        circle.addBranch("South branch", "", "");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment built with true keeps its back button hidden, as asserted below.
        ZhiBuListFragment fragment = ZhiBuListFragment.newInstance(true);
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        RecyclerView rows = ((PullRefreshRecycleView) root.findViewById(R.id.recyclerView)).getRecycleView();

        // Rows arrive after a network round trip, so the test waits until both are shown before
        // checking their order.
        TestServer.await(() -> names(rows).size() == 2);
        assertEquals(List.of("North branch", "South branch"), names(rows));
        assertEquals(View.GONE, root.findViewById(R.id.rl_back).getVisibility());

        // Tapping the search bar reveals the name field; setting the keyword is expected to
        // re-query, and the wait ends once only South branch is listed.
        root.findViewById(R.id.rl_search_bar).performClick();
        ((TextView) root.findViewById(R.id.edit_contacts_name)).setText("South");
        TestServer.await(() -> names(rows).equals(List.of("South branch")));
    }

    /** A search that matches no branch leaves the list empty. */
    @Test
    public void searchWithoutMatchesEmptiesTheList() {
        server.area(CircleArea.class).addBranch("North branch", "", "");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ZhiBuListFragment fragment = ZhiBuListFragment.newInstance(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        RecyclerView rows = ((PullRefreshRecycleView) root.findViewById(R.id.recyclerView)).getRecycleView();
        TestServer.await(() -> names(rows).size() == 1);

        root.findViewById(R.id.rl_search_bar).performClick();
        ((TextView) root.findViewById(R.id.edit_contacts_name)).setText("West");
        // A keyword with no match must remove the row already shown, not leave it in place.
        TestServer.await(() -> names(rows).isEmpty());
    }

    /**
     * Measures and lays the list out at 480x800 before each read so the RecyclerView binds rows
     * for its current data; only rows attached as children are read.
     */
    private List<String> names(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row's name comes from its tv_name view, taken in child order, which follows
            // list order.
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }
}
