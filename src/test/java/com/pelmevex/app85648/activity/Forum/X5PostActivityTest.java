/*
 * Robolectric tests of X5PostActivity against a stub server holding post 11 and a signed-in
 * "reader". openPost builds the screen for tid "11" and waits for its web view to get page data.
 * openReplyForm taps the bottom bar's write box and builds the PostPublicActivity that the tap
 * starts. The reply tests fill that form by taking the first EditText and the first Button in its
 * content tree, then check the stored reply, the toast, the reply count and the JavaScript sent
 * back to the page. Other tests call the "QFNewPost" bridge's like and tap the share icon.
 */
package com.pelmevex.app85648.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.dialog.ShareDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import com.pelmevex.app85648.js.WapAppInterface;
import java.util.Set;

import stubserver.PostArea;
import stubserver.PostReplyArea;
import stubserver.StubServer;

/** The X5 post page loads a post from the server, and a reply written from its bottom bar reaches the server and the page. */
@RunWith(RobolectricTestRunner.class)
public class X5PostActivityTest {
    /**
     * Created anew in setUp and stopped in tearDown for each test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.users.add("reader", "secret");
        TestServer.signIn("reader", "secret");
        PostArea.Post post = new PostArea.Post();
        post.fid = 7;
        post.authorUid = 9;
        post.title = "Ice is thin";
        post.html = "<p>Ice is thin</p>";
        // Stored under tid 11, the id that openPost passes.
        server.area(PostArea.class).posts.put(11, post);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void openedPostLoadsAndAReplyReachesTheServer() {
        X5PostActivity post = openPost();
        WebView web = post.findViewById(R.id.webview);
        // The server's HTML for the post must reach the web view's loaded data.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Ice is thin"));

        PostPublicActivity form = openReplyForm(post);
        // The root of the form's own layout, below the window's content frame; find() searches
        // from here.
        ViewGroup root = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        find(root, EditText.class).setText("Stay off it");
        // The first Button in tree order is taken as the submit button, so a reordered layout
        // would make the test click a different button.
        find(root, Button.class).performClick();

        List<Map<String, Object>> replies = server.area(PostReplyArea.class).replies;
        TestServer.await(() -> replies.size() == 1);
        // The tid reaches the server as the int 11, even though the screen was opened with the
        // string "11".
        assertEquals(11, replies.get(0).get("tid"));
        assertEquals("Stay off it", replies.get(0).get("content"));
        TestServer.await(() -> "回帖成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reply count on the post screen goes from empty to "1" after one reply.
        assertEquals("1", ((TextView) post.findViewById(R.id.tv_reply_num)).getText().toString());
        // After a successful reply the form finishes itself.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aReplyTheServerRefusesShowsWhyAndTheFormStaysOpen() {
        PostPublicActivity form = openReplyForm(openPost());
        ViewGroup root = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        // Submits with the text field left empty.
        find(root, Button.class).performClick();

        // The empty reply produces the "请输入回复内容" toast.
        TestServer.await(() -> "请输入回复内容".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is stored on the server for the empty reply.
        assertTrue(server.area(PostReplyArea.class).replies.isEmpty());
        // The form stays open with its button enabled again, so the reply can be written and sent.
        assertTrue(!form.isFinishing() && find(root, Button.class).isEnabled());
    }

    @Test
    public void thePagesLikeButtonReachesTheServer() {
        X5PostActivity post = openPost();
        WebView web = post.findViewById(R.id.webview);
        ((WapAppInterface) shadowOf(web).getJavascriptInterface("QFNewPost")).like("liked");

        // The likers set of the server's post 11; one like adds the reader.
        Set<Integer> likers = server.area(PostArea.class).posts.get(11).likers;
        TestServer.await(() -> likers.size() == 1);
    }

    @Test
    public void aReplyReachesThePageAsAQuotedText() {
        X5PostActivity post = openPost();
        PostPublicActivity form = openReplyForm(post);
        ViewGroup root = (ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        find(root, EditText.class).setText("Stay off it");
        find(root, Button.class).performClick();

        TestServer.await(() -> "回帖成功".equals(ShadowToast.getTextOfLatestToast()));
        WebView web = post.findViewById(R.id.webview);
        // The last script run in the page ends with the reply as a JSON-quoted string argument, so
        // the page can show the new reply.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().endsWith(",\"Stay off it\")"));
    }

    @Test
    public void theShareButtonOpensTheSheetOnTheFirstTap() {
        X5PostActivity post = openPost();
        post.findViewById(R.id.icon_share).performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        // One tap must be enough to show a ShareDialog as the latest dialog.
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
    }

    /**
     * Returns after the web view has been given page data, the point at which the loaded post is
     * available to the other checks.
     */
    private X5PostActivity openPost() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), X5PostActivity.class).putExtra("tid", "11");
        X5PostActivity post = Robolectric.buildActivity(X5PostActivity.class, intent).setup().get();
        WebView web = post.findViewById(R.id.webview);
        TestServer.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return post;
    }

    /** Taps the bottom bar's write-comment box and opens the form it starts. */
    private static PostPublicActivity openReplyForm(X5PostActivity post) {
        post.findViewById(R.id.img_write_comment).performClick();
        Intent reply = shadowOf(post).getNextStartedActivity();
        // Checks the target before building the activity, so a wrong intent fails here with a
        // clear message.
        assertEquals(PostPublicActivity.class.getName(), reply.getComponent().getClassName());
        return Robolectric.buildActivity(PostPublicActivity.class, reply).setup().get();
    }

    /**
     * Depth-first, pre-order search for the first view of the given type; a view that is not a
     * ViewGroup ends the loop at once, and null means no match.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
