/*
 * Robolectric tests of SystemPostActivity against a stub server that holds post 7 in forum 3 and a
 * signed-in "reader". open() builds the activity for tid "7" and waits until the web view has been
 * given page data. Tests then either click the native bottom bar or call the wapAppInterface
 * bridge methods the way the page's script would. Each test then polls the stub server's copy of
 * the post (collectors, likers, replies) until it changes. The post object is shared with the
 * server, so a test can change it before open() to set up server state, such as an existing
 * collect or a reply count.
 */
package com.pelmevex.app85648.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.base.wedgit.JsReplyView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import stubserver.StubServer;
import stubserver.PostArea;
import stubserver.PostReplyArea;

/** The web-view post screen: opened by thread id, it loads the server's page into its web view; collect and reply reach the server. */
@RunWith(RobolectricTestRunner.class)
public class SysPostJobsTest {
    private StubServer server;
    /**
     * The same instance the server serves, so a change made here or by the server shows up on both
     * sides.
     */
    private final PostArea.Post post = new PostArea.Post();
    /**
     * The signed-in reader's id, which the like and collect checks look for in the post's sets.
     */
    private int uid;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        uid = server.users.add("reader", "secret").uid;
        post.fid = 3;
        post.authorUid = 9;
        post.title = "周末徒步";
        post.html = "<p>山路十公里</p>";
        server.area(PostArea.class).posts.put(7, post);
        TestServer.signIn("reader", "secret");
        TestServer.runStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns only after the web view has received loadDataWithBaseURL, so views and the bridge
     * that depend on the loaded post are ready.
     */
    private SystemPostActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", "7");
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.getIWebview().getWebView());
        TestServer.await(() -> web.getLastLoadDataWithBaseURL() != null);
        return activity;
    }

    @Test
    public void opensPostAndLoadsServerPage() {
        SystemPostActivity activity = open();
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(activity.getIWebview().getWebView()).getLastLoadDataWithBaseURL();
        assertTrue(page.data.contains("山路十公里"));
        // The web view's view must be attached directly inside webContainer.
        assertEquals(activity.webContainer, activity.getIWebview().getIView().getParent());
    }

    @Test
    public void collectButtonCollectsOnServer() {
        SystemPostActivity activity = open();
        activity.findViewById(R.id.rl_collect).performClick();
        // Collecting happens on the server asynchronously, so the test polls the set rather than
        // asserting once.
        TestServer.await(() -> post.collectors.contains(uid));
    }

    @Test
    public void collectButtonOnCollectedPostRemovesTheCollect() {
        // Added before opening, so the screen loads the post as already collected and the same
        // button removes the collect.
        post.collectors.add(uid);
        SystemPostActivity activity = open();
        activity.findViewById(R.id.rl_collect).performClick();
        TestServer.await(() -> !post.collectors.contains(uid));
    }

    @Test
    public void likeButtonLikesTheLoadedPost() {
        SystemPostActivity activity = open();
        activity.findViewById(R.id.rl_forum_detail_like).performClick();
        TestServer.await(() -> post.likers.contains(uid));
    }

    @Test
    public void pageIndicatorListsThePostsPages() {
        // With 5 replies the screen shows "1/3", that is page 1 of 3, and the page picker lists
        // those 3 pages.
        post.replies = 5;
        SystemPostActivity activity = open();
        TestServer.await(() -> "1/3".equals(((TextView) activity.findViewById(R.id.tv_page)).getText().toString()));
        activity.findViewById(R.id.tv_page).performClick();
        // Lets the page-picker dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's content root holds the ListView as its first child.
        ListView pages = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
    }

    @Test
    public void likeFromPageReachesServerAndCountsUp() {
        SystemPostActivity activity = open();
        // "onLiked" is passed as the name of the page callback, as the page's script would pass
        // it.
        activity.wapAppInterface.like("onLiked");
        TestServer.await(() -> post.likers.contains(uid));
        // Beyond the server, the like must also raise the native like counter from empty to "1".
        TestServer.await(() -> "1".equals(((TextView) activity.findViewById(R.id.post_zan_num)).getText().toString()));
    }

    @Test
    public void replyFromPageReachesServer() {
        SystemPostActivity activity = open();
        // Starts the reply dialog the same way the page's reply button does through the bridge.
        activity.wapAppInterface.reply();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("JsReplyView") != null);
        Fragment reply = activity.getSupportFragmentManager().findFragmentByTag("JsReplyView");
        AlertDialog dialog = (AlertDialog) ((JsReplyView) reply).getDialog();
        // The reply dialog's text field has no known id here, so the first EditText in its window
        // is used.
        firstEditText(dialog.getWindow().getDecorView()).setText("同去");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PostReplyArea replies = server.area(PostReplyArea.class);
        // Submitting is asynchronous; the single stored reply is read only after it arrives.
        TestServer.await(() -> replies.replies.size() == 1);
        assertEquals("同去", replies.replies.get(0).get("content"));
    }

    @Test
    public void shareFromPageTitlesItWithThePostAuthor() {
        // The author is made a real user, so the screen can resolve the name "hiker" for the share
        // subject.
        post.authorUid = server.users.add("hiker", "secret").uid;
        SystemPostActivity activity = open();
        activity.wapAppInterface.openShare(6);
        // The share goes out as a chooser, and the actual send intent is wrapped in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("hiker", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Depth-first search in child order; returns the first EditText found, or null when the tree
     * has none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
