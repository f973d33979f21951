/*
 * Starts the member list screen for activity 7 while the server holds members for activities 7 and
 * 8. It checks that only the two members of activity 7 appear, in the order they were added. names
 * lays the list out at a fixed size and reads the text of every child in each row's ll_items
 * group.
 */
package com.pelmevex.app85648.activity.circle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.QfPullRefreshRecycleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.MiscArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CircleMemberActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen lists the members the server holds for the activity it was opened for, and no others. */
    @Test
    public void listsTheMembersOfItsActivity() {
        MiscArea area = server.area(MiscArea.class);
        // Members are grouped by the first argument, which matches the activityId extra. Bob is
        // under 8 and must not appear.
        area.addMember(7, 1, "Alice", "");
        area.addMember(8, 2, "Bob", "");
        area.addMember(7, 3, "Carol", "");
        Context context = RuntimeEnvironment.getApplication();
        CircleMemberActivity activity = Robolectric.buildActivity(CircleMemberActivity.class,
                new android.content.Intent(context, CircleMemberActivity.class).putExtra("activityId", 7)).setup().get();
        RecyclerView rows = ((QfPullRefreshRecycleView) activity.findViewById(R.id.recyclerView)).getRecycleView();
        // Waits for the count first, then compares names and order in one assertion.
        TestServer.await(() -> names(rows).size() == 2);
        assertEquals(List.of("Alice", "Carol"), names(rows));
    }

    private List<String> names(RecyclerView rows) {
        // Exact 480 by 1600 specs give the RecyclerView a size, so layout creates its row views.
        // Without this the list has no children to read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup items = rows.getChildAt(i).findViewById(R.id.ll_items);
            // A row without an ll_items group adds no names.
            for (int j = 0; items != null && j < items.getChildCount(); j++) {
                // Each child of ll_items is cast to TextView, so a child of another type would
                // throw ClassCastException.
                names.add(((TextView) items.getChildAt(j)).getText().toString());
            }
        }
        return names;
    }
}
