/*
 * Checks that ListChoiceDialog posts a ListSelectEvent on the app's bus when a row is tapped, then
 * closes. The test object registers itself on MyApplication's bus, its onEvent collects each
 * event, and the checks read the collected list.
 */
package com.pelmevex.app85648.wedgit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ListView;

import com.pelmevex.app85648.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import event.ListSelectEvent;

@RunWith(RobolectricTestRunner.class)
public class ListChoiceDialogTest {
    private final List<ListSelectEvent> picked = new ArrayList<>();

    public void onEvent(ListSelectEvent event) {
        picked.add(event);
    }

    @Test
    public void aPickedRowIsPostedWithTheRequestTypeAndItsOneBasedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyApplication.getBus().register(this);
        ListChoiceDialog dialog = new ListChoiceDialog(activity, new String[]{"160CM", "170CM", "180CM"});
        dialog.showWithType(7);
        ListView list = dialog.getListView();
        // Measured and laid out by hand so the list attaches its row views and getChildAt(1)
        // returns the second row.
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Runs whatever the click posted to the main looper before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals(1, picked.size());
        assertEquals(7, picked.get(0).getType());
        assertEquals("170CM", picked.get(0).getText());
        // Row index 1, 170CM, is posted with value 2, its position plus one.
        assertEquals(2, picked.get(0).getValue());
        assertFalse(dialog.isShowing());
        MyApplication.getBus().unregister(this);
    }
}
