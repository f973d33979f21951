/*
 * Adds PaiActiveFragment for one activity id to a bare host activity and checks the text it
 * renders once it is marked visible. The stub server is seeded with three posts. Only the posts
 * whose second argument matches the fragment's id, 3, are expected, with the later post shown
 * first.
 */
package com.pelmevex.app85648.fragment.pai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.PaiArea;
import stubserver.StubServer;

import static org.junit.Assert.assertFalse;

/** An activity tab of short posts: its posts from the server, newest first, once the tab is shown. */
@RunWith(RobolectricTestRunner.class)
public class PaiActiveFragmentTest {
    /**
     * Null until the test starts the server, hence the check in tearDown.
     */
    private StubServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    @Test
    public void shownTabListsItsPostsNewestFirst() throws Exception {
        mServer = TestServer.start();
        PaiArea pai = mServer.area(PaiArea.class);
        // Posts 1 and 2 belong to activity 3 and post 3 to activity 4; post 2 is expected above
        // post 1.
        pai.addPost(1, 3, "阿明", "晨跑打卡", 0, 2);
        pai.addPost(2, 3, "小红", "午后咖啡", 0, 1);
        pai.addPost(3, 4, "老王", "别的版块", 0, 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiActiveFragment tab = PaiActiveFragment.newInstance(3);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // The tab is expected to load only once shown, so setting the hint is what starts the
        // request.
        tab.setUserVisibleHint(true);
        // The newline after each text means the match needs 午后咖啡 directly followed by 晨跑打卡.
        TestServer.await(() -> text(tab.getView()).contains("午后咖啡\n晨跑打卡"));
        assertFalse(text(tab.getView()).contains("别的版块"));
    }

    /**
     * Joins all TextView texts depth first, each followed by a newline, so adjacency in the layout
     * shows up in the string.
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
