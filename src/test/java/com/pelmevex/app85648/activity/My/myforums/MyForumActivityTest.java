/*
 * Checks the "my threads" screen against a stub server. setUp seeds one thread by the signed-in
 * user, one thread by another user, and a post that the user replied to. The test then reads every
 * text under each pager page until the expected title appears. page runs the main looper and finds
 * the live fragment by its type. texts runs the main looper again, then collect lays out any
 * RecyclerView and gathers the text of each TextView, depth first.
 */
package com.pelmevex.app85648.activity.My.myforums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.ForumThreadArea;
import stubserver.PostArea;
import stubserver.PostReplyArea;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** "My threads": the threads I published on the first page, the threads I replied to on the second. */
@RunWith(RobolectricTestRunner.class)
public class MyForumActivityTest {
    /**
     * Started fresh in setUp and stopped in tearDown.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        int ann = mServer.users.add("ann", "pw").uid;
        TestServer.signIn("ann", "pw");
        List<ForumThreadArea.Thread> threads = mServer.area(ForumThreadArea.class).threads;
        // Threads 11 and 12 differ in author, so only the first should be listed as published by
        // the signed-in user.
        threads.add(new ForumThreadArea.Thread(11, "7", "Ice is thin", "ann", Set.of(1), 0));
        threads.add(new ForumThreadArea.Thread(12, "7", "Boats for hire", "bob", Set.of(1), 0));
        PostArea.Post post = new PostArea.Post();
        post.title = "Bridge closed";
        mServer.area(PostArea.class).posts.put(5, post);
        // A reply by the signed-in user's uid to post 5 is what should put that post's title on
        // the replied page.
        mServer.area(PostReplyArea.class).replies.add(Map.of("tid", 5, "pid", 1, "uid", ann, "content", "Since Monday"));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    @Test
    public void listsMyThreadsAndTheThreadsIRepliedTo() {
        MyForumActivity screen = Robolectric.buildActivity(MyForumActivity.class).setup().get();
        // The screen title is set locally, so no wait is needed before checking it.
        assertEquals("我的帖子", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        View published = page(screen, MyPublishForumListFragment.class);
        TestServer.await(() -> texts(published).contains("Ice is thin"));
        // The negative check runs only after the await, so the list has already loaded and an
        // absent title is meaningful.
        assertTrue(!texts(published).contains("Boats for hire"));

        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Running the looper inside page lets the pager create the second fragment once the
        // current item has been switched.
        View replied = page(screen, MyReplyForumListFragment.class);
        TestServer.await(() -> texts(replied).contains("Bridge closed"));
        assertTrue(!texts(replied).contains("Ice is thin"));
    }

    private static View page(MyForumActivity screen, Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails the test if no fragment of that type is attached.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> texts(View root) {
        // Posted updates are run before reading, so each call sees the latest list contents.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof RecyclerView) {
            // A RecyclerView is measured and laid out before its children are read; until then it
            // has no row views to walk.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        // TextView is tested before ViewGroup, so text is collected from leaf views while groups
        // are walked through their children.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
