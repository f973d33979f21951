/*
 * Taps the debug menu's basic-info row and checks that it starts DebugDetailInfoActivity. It then
 * builds that screen from the same intent and expects the given title text. It also expects six
 * rows, one of which ends with the current HostManager.HOST.
 */
package com.pelmevex.app85648.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.retrofit.HostManager;
import com.wangjing.utilslibrary.UserStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugInfoActivityTest {

    /** The basic-info entry opens the detail screen, which lists the versions, channel and current host. */
    @Test
    public void basicInfoEntryShowsVersionsAndHost() {
        UserStateUtil.init(RuntimeEnvironment.getApplication());
        DebugInfoActivity menu = Robolectric.buildActivity(DebugInfoActivity.class).setup().get();
        menu.findViewById(R.id.rl_base_debuginfo).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(DebugDetailInfoActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric only records started activities, so the recorded intent is replayed into a
        // new activity to get the same extras.
        DebugDetailInfoActivity detail = Robolectric.buildActivity(DebugDetailInfoActivity.class, next).setup().get();
        assertEquals("基础信息", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // Measuring and laying out the list by hand at a fixed 480 by 1600 makes it bind its rows
        // as child views the test can read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i)).getText().toString());
        }
        // Only attached children are counted, so all six rows must fit in the 1600-pixel height.
        assertEquals(6, texts.size());
        assertTrue(texts.contains("当前host地址:" + HostManager.HOST));
    }
}
