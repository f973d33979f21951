/*
 * Starts the pai screen and checks that its container gets a PaiCustomFragment_New whose arguments
 * carry the tab name. It then waits for that fragment's view to show the first two list entries.
 * text flattens a view tree into its text, one TextView per line in depth-first order, and the
 * last check compares that text by prefix.
 */
package com.pelmevex.app85648.activity.Pai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.pai.PaiCustomFragment_New;
import com.pelmevex.app85648.net.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pai page: its custom tab (PaiCustomFragment_New) with the tab's fixed list. */
@RunWith(RobolectricTestRunner.class)
public class PaiActivityTest {
    @Test
    public void opensTheCustomTabWithItsList() throws Exception {
        PaiActivity activity = Robolectric.buildActivity(PaiActivity.class).setup().get();
        // The fragment shows up in the container after setup, so the test polls until the
        // container holds one.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);

        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(tab instanceof PaiCustomFragment_New);
        assertEquals("本地圈", tab.requireArguments().getString("top_tab_name"));
        TestServer.await(() -> text(tab.getView()).startsWith("第 1 条\n第 2 条\n"));
    }

    /**
     * A view that is neither a TextView nor a ViewGroup adds nothing, and so does an empty group.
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
