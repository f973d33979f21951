/*
 * Opens a post's screen, SystemPostActivity, against the test server and drives its share sheet.
 * The tests share the post to a recent chat through ChatRecentlyActivity and ShareChatDialog,
 * collect it from the sheet's grid, and follow a forum from the plate screen's own sheet. setUp
 * signs a reader in, keeps its user id, stores post 11 in forum 7, and runs the start flow before
 * each test. Grid cells are found by their title text and tapped on their icon after the grid is
 * laid out by hand.
 */
package com.pelmevex.app85648.wedgit.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Chat.ChatRecentlyActivity;
import com.pelmevex.app85648.activity.Forum.ForumPlateActivity;
import com.pelmevex.app85648.activity.Forum.SystemPostActivity;
import com.pelmevex.app85648.fragment.forum.ForumPlateFragment;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.dialog.ShareChatDialog;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;

import stubserver.ForumArea;
import stubserver.ForumThreadArea;
import stubserver.PostArea;
import stubserver.StubServer;

/** A post's share sheet: its share to a chat reaches the chat, and its action grid (ShareManagerAdapter) reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetJobsTest {
    private StubServer server;
    private final PostArea.Post post = new PostArea.Post();
    private int reader;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        ImManager.clearAll();
        server.users.add("reader", "secret");
        // The signed-in user's id, checked against the post's collectors and the plate's
        // followers.
        reader = TestServer.signIn("reader", "secret").getData().getUser_id();
        post.fid = 7;
        post.authorUid = 9;
        post.title = "Ice is thin";
        post.html = "<p>Ice is thin</p>";
        server.area(PostArea.class).posts.put(11, post);
        TestServer.runStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SystemPostActivity openSheet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", "11");
        SystemPostActivity activity = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        // The share button is only tapped once the post's page has loaded its HTML into the web
        // view.
        TestServer.await(() -> shadowOf(activity.getIWebview().getWebView()).getLastLoadDataWithBaseURL() != null);
        activity.findViewById(R.id.icon_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.actionSheet.isShowing());
        return activity;
    }

    @Test
    public void sharesThePostToARecentChat() throws Exception {
        QfMessage hello = new QfMessage();
        hello.setFrom("5");
        hello.setChat_type(1);
        hello.setContent("hi");
        hello.putExt("from_nickname", "Lin");
        // A received message from user 5 creates the recent chat that the share target list shows
        // first.
        ImManager.INSTANCE.receive(hello);

        SystemPostActivity activity = openSheet();
        withText(activity.actionSheet.getWindow().getDecorView(), "聊天好友").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatRecentlyActivity.class.getName(), next.getComponent().getClassName());
        ChatRecentlyActivity chats = Robolectric.buildActivity(ChatRecentlyActivity.class, next).setup().get();
        ListView list = firstOf(chats.getWindow().getDecorView(), ListView.class);
        assertEquals("Lin", list.getAdapter().getItem(0));
        // Picks the first chat, Lin, which opens ShareChatDialog as a fragment under the tag
        // ShareChatDialog.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        View share = ((ShareChatDialog) chats.getSupportFragmentManager().findFragmentByTag("ShareChatDialog")).getView();
        assertEquals("Lin", ((TextView) share.findViewById(R.id.tv_name)).getText().toString());
        ((EditText) share.findViewById(R.id.et_content)).setText("careful");
        share.findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Conversation 5 of chat type 1 holds the received hello at 0, the share card whose
        // shareInfo carries the post title at 1, and the typed note at 2. The picker is expected
        // to finish after sending.
        List<QfMessage> sent = ConversationManager.INSTANCE.getConversation("5", 1).getMessageList();
        JSONObject shareInfo = sent.get(1).getFastJsonObjectExt("shareInfo");
        assertEquals("Ice is thin", shareInfo.getString("shareTitle"));
        assertEquals("careful", sent.get(2).getContent());
        assertTrue(chats.isFinishing());
    }

    @Test
    public void theGridsCollectCollectsThePostAndShowsUncollectNextTime() {
        SystemPostActivity activity = openSheet();
        cell(activity, "收藏").performClick();
        // the server's answer reaches the page after the server has stored the collect
        TestServer.await(() -> post.collectors.contains(reader) && activity.collectState == 1);

        assertTrue(!activity.actionSheet.isShowing());
        // The collect icon of the page follows, and the sheet offers to take it back next time.
        activity.findViewById(R.id.icon_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // cell throws when no cell has the given title, so finding 取消收藏 is itself the check; the
        // title is read back through the cell's text_title view.
        assertEquals("取消收藏", ((TextView) ((View) cell(activity, "取消收藏").getParent()).findViewById(R.id.text_title)).getText().toString());
    }

    @Test
    public void aForumsShareSheetFollowsTheForum() throws Exception {
        ForumArea.Plate plate = new ForumArea.Plate();
        plate.name = "Lake forum";
        plate.tabs.put(1, "Newest");
        plate.defaultTabId = 1;
        server.area(ForumArea.class).plates.put("7", plate);
        // One thread in plate 7, so the plate screen's list has a row to wait for.
        server.area(ForumThreadArea.class).threads.add(new ForumThreadArea.Thread(11, "7", "Ice is thin", "ann", Set.of(1), 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class).putExtra("fid", "7");
        ForumPlateActivity screen = Robolectric.buildActivity(ForumPlateActivity.class, intent).setup().get();
        // Waits until the first ListView in the screen has at least one item, so the thread list
        // has loaded before share is tapped.
        TestServer.await(() -> {
            ListView threads = firstOf(screen.getWindow().getDecorView(), ListView.class);
            return threads != null && threads.getAdapter() != null && threads.getAdapter().getCount() > 0;
        });

        screen.findViewById(R.id.icon_share).performClick();
        ForumPlateFragment forum = (ForumPlateFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ForumPlateFragment).findFirst().get();
        // The plate's sheet is a dialog held by ForumPlateFragment, so the Dialog overload of cell
        // is used; its 收藏 cell is expected to add the reader to the plate's followers.
        cell(forum.shareDialog, "收藏").performClick();
        TestServer.await(() -> plate.followers.contains(reader));
    }

    private static View cell(SystemPostActivity activity, String title) {
        return cell(activity.actionSheet, title);
    }

    /** The icon of the grid cell titled title (the cell's click is on its icon). */
    private static View cell(Dialog sheet, String title) {
        // Laid out at 1080 by up to 1920 so the grid attaches its cells. The title's parent is the
        // cell, whose icon_share_cus view carries the click. A title missing from the grid makes
        // withText return null, and this throws.
        RecyclerView grid = sheet.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        return ((View) withText(grid, title).getParent()).findViewById(R.id.icon_share_cus);
    }

    /**
     * Depth-first, first match in child order, exact text. For a view that is not a ViewGroup the
     * loop ends at once; returns null when nothing matches.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the view itself if it has the type, else the first match found depth-first among its
     * children, or null if there is none.
     */
    private static <T extends View> T firstOf(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = firstOf(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
