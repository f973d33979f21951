package com.pelmevex.app85648.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Set;

import stubserver.ForumThreadArea;
import stubserver.PostArea;
import stubserver.StubServer;

/** The hot page: the server's most replied threads, a page of twenty at a time as the list is scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
public class HomeHotFragmentTest {
    private StubServer mServer;
    private HomeHotFragment mPage;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        List<ForumThreadArea.Thread> threads = mServer.area(ForumThreadArea.class).threads;
        for (int tid = 1; tid <= 23; tid++) {
            threads.add(new ForumThreadArea.Thread(tid, "7", "Thread " + tid, "user" + tid, Set.of(1), 0));
            PostArea.Post post = new PostArea.Post();
            post.replies = tid;
            mServer.area(PostArea.class).posts.put(tid, post);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mPage = new HomeHotFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mPage).commitNow();
        mPage.loadData();
    }

    @After
    public void tearDown() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    @Test
    public void showsTheMostRepliedThreadsFirst() {
        TestServer.await(() -> text(mPage.getView()).contains("Thread 23\nuser23\nThread 22\n"));
        assertEquals(21, list().getAdapter().getItemCount());
        assertFalse(text(mPage.getView()).contains("Thread 2\n"));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageAndRefreshRestartsAtTheFirst() throws Exception {
        RecyclerView list = list();
        TestServer.await(() -> list.getAdapter().getItemCount() == 21);

        list.smoothScrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestServer.await(() -> list.getAdapter().getItemCount() == 24);

        // A short last page ends the list: scrolling to its end again adds nothing.
        list.smoothScrollToPosition(23);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(24, list.getAdapter().getItemCount());
        assertTrue(text(list).contains("Thread 2\nuser2\nThread 1\nuser1\n" + mPage.getString(R.string.infoflow_footer_nomore)));

        SwipeRefreshLayout refresh = mPage.getView().findViewById(R.id.swiperefreshlayout);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        TestServer.await(() -> list.getAdapter().getItemCount() == 21 && !refresh.isRefreshing());
    }

    private RecyclerView list() {
        return mPage.getView().findViewById(R.id.recyclerView);
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "\n" : "";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
