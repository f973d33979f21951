/*
 * Checks PostItemTouchCallback's drag and swipe rules on a list whose first row acts as a fixed
 * header. A real RecyclerView is built and laid out so each position has a view holder. The
 * callback is driven directly with those holders, and a recording adapter shows which positions it
 * passes on, in call order.
 */
package com.pelmevex.app85648.newforum.callback;

import static androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TouchCallbackRulesTest {

    private static final int ALL = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
    private static final int VERTICAL = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    private static final int HORIZONTAL = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

    /** Records what the callbacks hand to the adapter. */
    private static class Recorder implements ChooseImageTouchCallback.ItemTouchAdapter,
            ChooseImageTouchCallbackForPublish.ItemTouchAdapter, PostItemTouchCallback.ItemTouchAdapter {
        /**
         * Holds one entry per onMove or onSwiped call, in call order. The drag start and finish
         * methods add nothing, so the expected string can only list moves and swipes.
         */
        final List<String> calls = new ArrayList<>();

        public void onFinishDrag(int p, RecyclerView.ViewHolder h) {
        }

        public void onStartDrag(int p, RecyclerView.ViewHolder h) {
        }

        public void onMove(int from, int to, RecyclerView.ViewHolder target) {
            calls.add("move " + from + ">" + to);
        }

        public void onSwiped(int position) {
            calls.add("swiped " + position);
        }
    }

    /**
     * Builds a list of count items, each a 10 by 10 view, then measures and lays it out at 1000 by
     * 1000 so every row is attached. findViewHolderForAdapterPosition only finds holders of
     * laid-out rows, so with count 4 all of positions 0 to 3 have holders.
     */
    private static RecyclerView list(int count, RecyclerView.LayoutManager manager) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(manager);
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(v) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return count;
            }
        });
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        return rv;
    }

    private static RecyclerView.ViewHolder at(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void postItemsKeepHeaderFirst() {
        Recorder recorder = new Recorder();
        PostItemTouchCallback callback = new PostItemTouchCallback(recorder, new ArrayList<>());
        RecyclerView rv = list(4, new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The header row at position 0 gets no movement flags, so it can be neither dragged nor
        // swiped.
        assertEquals(0, callback.getMovementFlags(rv, at(rv, 0)));
        // Dropping a row onto the header is refused, and the refusal reaches no adapter, so
        // nothing is recorded for it.
        assertFalse(callback.onMove(rv, at(rv, 2), at(rv, 0)));
        assertTrue(callback.onMove(rv, at(rv, 3), at(rv, 1)));
        // A swipe on the holder at position 2 is expected to reach the adapter as position 1, one
        // less. The accepted move above is expected unchanged, as 3 to 1.
        callback.onSwiped(at(rv, 2), ItemTouchHelper.LEFT);
        assertEquals("[move 3>1, swiped 1]", recorder.calls.toString());
    }
}
