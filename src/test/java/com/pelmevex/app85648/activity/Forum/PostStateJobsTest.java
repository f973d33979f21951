/*
 * Robolectric tests that open SystemPostActivity against a server holding posts 11 and 12. They
 * call the page's JavaScript bridge, wapAppInterface, directly rather than through script in the
 * web view. openPost waits until the activity has passed HTML to its web view through
 * loadDataWithBaseURL, and page reads that HTML back. The posts ice and boats are the same objects
 * put in the server's post map, so the tests read their replies counter directly. The tree-walking
 * helpers find the reply box's input and the rows of the plate list on screen.
 */
package com.pelmevex.app85648.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.base.wedgit.JsReplyView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import stubserver.ForumArea;
import stubserver.ForumThreadArea;
import stubserver.PostArea;
import stubserver.StubServer;

/** What a post's reader does reaches the server's state, and later screens show it: following its author, replying to it. */
@RunWith(RobolectricTestRunner.class)
public class PostStateJobsTest {
    private StubServer server;
    private final PostArea.Post ice = new PostArea.Post();
    private final PostArea.Post boats = new PostArea.Post();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.users.add("reader", "secret");
        TestServer.signIn("reader", "secret");
        ice.fid = 7;
        ice.authorUid = 9;
        // The {isfollow} placeholder in ice's HTML is filled by the server on each load: the tests
        // expect 0 before following and 1 after. Both posts have author 9 and fid 7, the key the
        // plate is later stored under.
        ice.html = "<p data-follow=\"{isfollow}\">Ice is thin</p>";
        boats.fid = 7;
        boats.authorUid = 9;
        boats.html = "<p>Boats for hire</p>";
        server.area(PostArea.class).posts.put(11, ice);
        server.area(PostArea.class).posts.put(12, boats);
        TestServer.runStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SystemPostActivity openPost(String tid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", tid);
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        // The HTML reaches the web view only after the server answers, so a null last load means
        // the post has not arrived yet.
        TestServer.await(() -> shadowOf(activity.getIWebview().getWebView()).getLastLoadDataWithBaseURL() != null);
        return activity;
    }

    private static String page(SystemPostActivity activity) {
        return shadowOf(activity.getIWebview().getWebView()).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void followingTheAuthorFromThePostShowsFollowedWhenItOpensAgain() {
        SystemPostActivity activity = openPost("11");
        assertTrue(page(activity).contains("data-follow=\"0\""));

        // Called on the bridge with the arguments the page script would pass, then the test waits
        // for the success toast.
        activity.wapAppInterface.follow(0, "onFollow");
        TestServer.await(() -> "关注用户成功".equals(ShadowToast.getTextOfLatestToast()));

        // A new activity loads the post again, so the 1 there can only come from the server's
        // state.
        assertTrue(page(openPost("11")).contains("data-follow=\"1\""));
    }

    @Test
    public void plateListSortedByRepliesPutsTheThreadJustRepliedToFirst() throws Exception {
        List<ForumThreadArea.Thread> threads = server.area(ForumThreadArea.class).threads;
        // Ice is added first, yet the expected order puts boats first, so the order must come from
        // the reply sent below.
        threads.add(new ForumThreadArea.Thread(11, "7", "Ice is thin", "ann", Set.of(1), 0));
        threads.add(new ForumThreadArea.Thread(12, "7", "Boats for hire", "bob", Set.of(1), 0));
        // The plate for fid 7 has a single tab, id 1, set as the default, and the plate screen is
        // opened with fid 7 and sortid 1.
        ForumArea.Plate plate = new ForumArea.Plate();
        plate.name = "Lake forum";
        plate.tabs.put(1, "Newest");
        plate.defaultTabId = 1;
        server.area(ForumArea.class).plates.put("7", plate);

        SystemPostActivity post = openPost("12");
        post.wapAppInterface.reply();
        TestServer.await(() -> post.getSupportFragmentManager().findFragmentByTag("JsReplyView") != null);
        AlertDialog dialog = (AlertDialog) ((JsReplyView) post.getSupportFragmentManager().findFragmentByTag("JsReplyView")).getDialog();
        // The reply dialog has no id to look up, so its first EditText is taken as the input, and
        // the positive button sends it.
        firstEditText(dialog.getWindow().getDecorView()).setText("Two left");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits on the shared boats object until the server has counted the reply.
        TestServer.await(() -> boats.replies == 1);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qf://forum?fid=7&sortid=1"))
                .setClass(RuntimeEnvironment.getApplication(), ForumPlateActivity.class);
        Activity screen = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        // Waits until any visible list has rows, then compares them all in order. Each row is its
        // adapter item's string, here a title and an author on two lines.
        TestServer.await(() -> !threads(screen.getWindow().getDecorView(), new ArrayList<>()).isEmpty());
        assertEquals(List.of("Boats for hire\nbob", "Ice is thin\nann"), threads(screen.getWindow().getDecorView(), new ArrayList<>()));
    }

    @Test
    public void replyBoxOpenWhenThePostIsRecreatedComesBackAndStillSends() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", "12");
        ActivityController<SystemPostActivity> controller = Robolectric.buildActivity(SystemPostActivity.class, intent).setup();
        // Waits, like openPost, for the post's HTML to be loaded before the reply box is opened.
        TestServer.await(() -> shadowOf(controller.get().getIWebview().getWebView()).getLastLoadDataWithBaseURL() != null);
        controller.get().wapAppInterface.reply();
        TestServer.await(() -> controller.get().getSupportFragmentManager().findFragmentByTag("JsReplyView") != null);

        // recreate destroys and rebuilds the activity. Everything after it goes through
        // controller.get(), since the old instance is gone and only the tagged JsReplyView
        // fragment is restored.
        controller.recreate();
        JsReplyView box = (JsReplyView) controller.get().getSupportFragmentManager().findFragmentByTag("JsReplyView");
        AlertDialog dialog = (AlertDialog) box.getDialog();
        firstEditText(dialog.getWindow().getDecorView()).setText("Still here");
        // The restored dialog's send button must still reach the server, which shows up as one
        // more reply on boats.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> boats.replies == 1);
    }

    /** The thread lines of the list on screen. */
    private static List<String> threads(View view, List<String> shown) {
        // Only ListViews that are shown and have a visible rect on screen count, so lists in
        // hidden pages are skipped. The walk still descends into children after a match and
        // appends to shown in depth-first order.
        if (view instanceof ListView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                shown.add(String.valueOf(list.getAdapter().getItem(i)));
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            threads(((ViewGroup) view).getChildAt(i), shown);
        }
        return shown;
    }

    /**
     * Searches depth-first and returns the first EditText found, or null when the tree has none.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
