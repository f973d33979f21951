/*
 * Tests the tab labelled 视频 on the main screen. setUp seeds three paid videos in two categories;
 * the test opens the tab, checks that the pager has one page per category and taps a title to
 * start the detail page. Unlike the other tab tests, find here matches on a text prefix.
 */
package com.pelmevex.app85648.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.skinlibrary.ConfigProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.PayVideoArea;
import stubserver.StartArea;
import stubserver.StubServer;

/** The video tab of the main screen: the server's paid videos by category, each opening its detail page. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabTest {
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        StartArea start = mServer.area(StartArea.class);
        start.modules.clear();
        start.addModule("首页", "dynamic");
        start.addModule("视频", "video");
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).setConfig("{}");
        PayVideoArea videos = mServer.area(PayVideoArea.class);
        // Videos 1 and 3 share 美食 and video 2 is 音乐, so the pager should show two pages, with 美食
        // first holding two videos.
        videos.addVideo(1, "做菜入门", "", "9.9", "", "v1.mp4").category = "美食";
        videos.addVideo(2, "吉他第一课", "", "19", "", "v2.mp4").category = "音乐";
        videos.addVideo(3, "家常面条", "", "5", "", "v3.mp4").category = "美食";
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Because startsWith is used, a row whose text begins with a title also matches. The first
     * shown TextView in depth-first order wins, and the result is null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theTabListsTheServersVideosByCategoryAndOpensOne() throws Exception {
        Intent main = TestServer.runStart();
        Activity screen = Robolectric.buildActivity(
                Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        View decor = screen.getWindow().getDecorView();
        find(decor, "视频").performClick();
        ViewPager pager = screen.findViewById(R.id.vp_content);
        // The wait covers both the adapter being set and the two category pages arriving from the
        // server.
        TestServer.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("美食", pager.getAdapter().getPageTitle(0));
        assertEquals("音乐", pager.getAdapter().getPageTitle(1));
        // The pager's first child is taken to be the list on the 美食 page.
        RecyclerView first = (RecyclerView) pager.getChildAt(0);
        assertEquals(2, first.getAdapter().getItemCount());

        // 家常面条 is video 3, so the detail intent carries videoId as the string 3.
        find(decor, "家常面条").performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayContentVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("videoId"));
    }
}
