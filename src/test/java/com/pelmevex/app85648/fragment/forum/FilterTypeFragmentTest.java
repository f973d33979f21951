package com.pelmevex.app85648.fragment.forum;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app85648.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A type filter page shows the position it was made for. */
@RunWith(RobolectricTestRunner.class)
public class FilterTypeFragmentTest {
    @Test
    public void showsItsPosition() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FilterTypeFragment page = FilterTypeFragment.newInstance(3);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("3", ((TextView) page.getView().findViewById(R.id.tv_text)).getText().toString());
    }
}
