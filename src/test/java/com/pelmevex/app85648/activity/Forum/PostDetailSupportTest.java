/*
 * Seeds the stub server with post 42 in plate 7, holding HTML, a task text and pingOpen 1. It
 * calls ForumService directly through ApiClient to like the post and read its details. It then
 * checks that PostBottomRedPacket fetches the task text and that ForumViewStateHelper keeps one
 * read position per post id.
 */
package com.pelmevex.app85648.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.PostBottomRedPacket;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.Params;
import com.qianfanyun.base.entity.forum.PostData;
import com.qianfanyun.base.entity.forum.TaskReplyInfo;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import api.ForumService;
import network.ApiClient;
import stubserver.PostArea;
import stubserver.StubServer;
import viewstate.ForumViewStateHelper;

/** The post-detail screen's supporting parts: liking against the server, the reward task corner, read positions, settings listeners. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailSupportTest {
    private StubServer server;
    private PostArea.Post post;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        post = new PostArea.Post();
        post.fid = 7;
        post.title = "Hello";
        post.html = "<p>hi</p>";
        // Both the detail call's task info and the red-packet corner are expected to show this
        // text.
        post.taskText = "点赞有礼";
        post.pingOpen = 1;
        server.area(PostArea.class).posts.put(42, post);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void likedPostComesBackLikedWithItsTask() throws Exception {
        server.users.add("reader", "secret");
        TestServer.signIn("reader", "secret");
        ForumService service = ApiClient.getInstance().create(ForumService.class);
        // The fourth argument is the user name; with the signed-in reader the like succeeds with
        // ret 0.
        BaseEntity<ThumbsUpEntity> like = service.thumbsUpThread(1, "0", "42", "reader", 3).execute().body();
        assertEquals(0, like.getRet());
        // ping_open echoes post.pingOpen from setUp.
        assertEquals(1, like.getData().task_info.ping_open);

        BaseEntity<PostData> page = service.getSystemPostDetail(new HashMap<>(), "42", 1, 0, 0, 2, 0, "0", 0).execute().body();
        Params params = page.getData().getParams();
        assertEquals("<p>hi</p>", page.getData().getData());
        assertEquals(1, params.getIsping());
        // The like just made leaves the post liked once, so both isping and pingnum are 1.
        assertEquals(1, params.getPingnum());
        assertEquals(7, params.getFid());
        assertEquals("点赞有礼", params.getTask_reply_info().text);
    }

    @Test
    public void likeNeedsASignedInUser() throws Exception {
        BaseEntity<ThumbsUpEntity> like = ApiClient.getInstance().create(ForumService.class)
                .thumbsUpThread(1, "0", "42", "", 3).execute().body();
        assertEquals(401, like.getRet());
        assertTrue(post.likers.isEmpty());
    }

    @Test
    public void redPacketCornerFetchesTheTaskAgain() {
        // No layout inflates the corner here, so a null AttributeSet is passed.
        PostBottomRedPacket corner = new PostBottomRedPacket(RuntimeEnvironment.getApplication(), null);
        TaskReplyInfo shown = new TaskReplyInfo();
        shown.tid = 42;
        corner.setTaskReplyInfo(shown);
        corner.showTask(shown);
        // Child 1 is the task text view, which stays hidden until the task has been fetched.
        TextView text = (TextView) corner.getChildAt(1);
        assertEquals(View.GONE, text.getVisibility());

        // Fetches the task for the tid set above; the text view becomes visible once the answer
        // arrives.
        corner.getReplyPackageTaskInfo();
        TestServer.await(() -> text.getVisibility() == View.VISIBLE);
        assertEquals("点赞有礼", text.getText().toString());
    }

    @Test
    public void readPositionIsKeptPerPostAndReplaced() {
        // Nothing has been saved for 42 yet; the second save for 42 replaces the first, and other
        // ids still return null.
        assertNull(ForumViewStateHelper.getForumViewState(42));
        ForumViewStateHelper.saveForumViewState(42, 300, 1);
        ForumViewStateHelper.saveForumViewState(42, 900, 2);
        assertEquals(900, ForumViewStateHelper.getForumViewState(42).getScrollY());
        assertNull(ForumViewStateHelper.getForumViewState(43));
    }
}
