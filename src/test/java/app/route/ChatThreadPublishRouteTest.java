/*
 * Robolectric tests that open app links through RouteTestSupport and check what each link starts:
 * the intent's target screen and extras, the text that screen shows, or, for the chat-clearing
 * link, a dialog and its effects. Several tests sign in first or set app settings and test-server
 * data that change where a link leads. Shared state is reset after each test so the outcome does
 * not depend on test order.
 */
package app.route;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.ForumPublishActivity;
import com.pelmevex.app85648.activity.Forum.SystemPostActivity;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.photo.refactor.NewPhotoActivity;
import com.pelmevex.app85648.entity.PaiNetFileEntity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app85648.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app85648.newforum.widget.RichEditor;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import chat.MessageReceiptHandler;
import config.AppConfig;
import config.AppSettings;
import photo.PhotoEditSession;
import stubserver.ForumArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat, live, thread and publishing links, opened from a running screen through the app's link dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class ChatThreadPublishRouteTest {
    /**
     * One support instance per test, stopped in tearDown.
     */
    private final RouteTestSupport app = new RouteTestSupport();

    /**
     * Stops the test app and undoes shared state: the cached settings and the static post-screen
     * flag that one test turns on, so later tests start from the defaults.
     */
    @After
    public void tearDown() {
        app.stop();
        AppSettings.getInstance().clearCache();
        AppConfig.useBaseFunctionPost = false;
    }

    /**
     * Registered on the app bus during one test so it can count the RefreshChatEvent posts.
     */
    public static class ChatListener {
        final List<RefreshChatEvent> events = new ArrayList<>();

        public void onEvent(RefreshChatEvent event) {
            events.add(event);
        }
    }

    @Test
    public void clearRecordsAsksThenWipesChatRecords() throws Exception {
        app.signIn();
        QfMessage message = new QfMessage();
        // Gives the message a receipt status so the test can see that the wipe removes it.
        MessageReceiptHandler.INSTANCE.handle(message, "delivered");
        ChatListener listener = new ChatListener();
        MyApplication.getBus().register(listener);

        // A null result means the link started no screen; it shows a confirmation dialog instead.
        assertNull(app.open("clearallrecords"));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("将清空所有聊天记录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click, so the wipe and the event happen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistered before the assertions, so a failing check still leaves the shared bus
        // without this listener.
        MyApplication.getBus().unregister(listener);

        assertFalse(dialog.isShowing());
        assertNull(MessageReceiptHandler.INSTANCE.getStatus(message));
        // Exactly one refresh event is posted by the single confirm click.
        assertEquals(1, listener.events.size());
    }

    @Test
    public void echuzhouCcbOpensLiveForOwnUid() throws Exception {
        // The live screen shows the uid that signIn returned for the signed-in user.
        int uid = app.signIn();
        assertEquals("直播间\nuid: " + uid, RouteTestSupport.screenText(app.open("echuzhou_ccb")));
    }

    @Test
    public void echuzhouCcbSendsGuestToLogin() {
        // With no sign-in, the same link leads to the login screen instead.
        assertEquals(LoginActivity.class.getName(), app.open("echuzhou_ccb").getComponent().getClassName());
    }

    @Test
    public void threadOpensPostAtTheGivenReply() {
        // Link parameters map to extras: tid stays tid, replyid becomes reply_id, and toComment=1
        // becomes the boolean true.
        Intent intent = app.open("thread?tid=5&replyid=9&toComment=1");
        assertEquals(SystemPostActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("tid"));
        assertEquals("9", intent.getStringExtra("reply_id"));
        assertTrue(intent.getBooleanExtra("toComment", false));
    }

    @Test
    public void threadOpensPlainPostScreenWhenConfigured() throws Exception {
        AppConfig.useBaseFunctionPost = true;
        // With the flag on, the link opens the plain post screen, which shows only the tid and not
        // the reply id.
        assertEquals("帖子\ntid: 5", RouteTestSupport.screenText(app.open("thread?tid=5&replyid=9")));
    }

    @Test
    public void forumPublishOpensClassicEditorForFid() throws Exception {
        app.signIn();
        // publish_mode 0 selects the classic editor, and fid passes through as the string "7".
        app.settings("publish_mode", 0);
        Intent intent = app.open("forumpublish?fid=7");
        assertEquals(ForumPublishActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("fid"));
        assertTrue(RouteTestSupport.screenText(intent).contains("选择分类"));
    }

    @Test
    public void forumPublishWithSortOpensTypeSelection() throws Exception {
        app.signIn();
        // With is_sort=1, both fid and sortid pass through as string extras.
        Intent intent = app.open("forumpublish?fid=7&is_sort=1&sortid=3");
        assertEquals("7", intent.getStringExtra("fid"));
        assertEquals("3", intent.getStringExtra("sortid"));
    }

    @Test
    public void forumPublishWithoutFidOpensEditorOfDefaultForum() throws Exception {
        app.signIn();
        // Naming forum 7 on the test server lets the editor's forum title be checked.
        ForumArea.Plate plate = new ForumArea.Plate();
        plate.name = "Lake forum";
        app.server.area(ForumArea.class).plates.put("7", plate);
        // With publish_mode 1 and default_fid 7, a link without fid falls back to forum 7, and
        // sid=2 is parsed to the int 2 in the page parameters.
        app.settings("publish_mode", 1, "default_fid", 7);

        Intent intent = app.open("forumpublish?sid=2");
        ForumPublishPageParmer parmer = (ForumPublishPageParmer) intent.getSerializableExtra("pageParmer");
        assertEquals(7, parmer.fid);
        assertEquals(2, parmer.sid);
        Activity editor = Robolectric.buildActivity(NewForumPublish2Activity.class, intent).setup().get();
        RichEditor web = editor.findViewById(R.id.rich_webView);
        // Waits until the rich editor has asked for a URL, then reports that page as finished by
        // hand, because the Robolectric web view loads nothing itself; the forum title is filled
        // in only after that.
        TestServer.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lake forum", ((TextView) editor.findViewById(R.id.publish_forum_title)).getText().toString());
    }

    @Test
    public void paiPublishTextOnlySkipsPicker() throws Exception {
        app.signIn();
        // The text-only flag skips the picker and opens the publisher with the content and
        // long_click_publish_text already set.
        assertEquals("发布动态\ncontent: hi\nlong_click_publish_text: true",
                RouteTestSupport.screenText(app.open("paipublish?is_text_only=true&content=hi")));
    }

    @Test
    public void paiPublishVideoWithImagesOpensPublisherWithThem() throws Exception {
        app.signIn();
        // images is a URL-encoded JSON array; its entries arrive as the files list of NETFILEDATA,
        // with type 0 taken from the link.
        Intent intent = app.open("paipublishvideo?type=0&images=" + Uri.encode("[\"https://img.example/1.jpg\"]"));
        PaiNetFileEntity files = (PaiNetFileEntity) intent.getSerializableExtra("NETFILEDATA");
        assertEquals(List.of("https://img.example/1.jpg"), files.files);
        assertEquals(0, files.type);
    }

    @Test
    public void paiPublishVideoForForumLetsUserPickForum() throws Exception {
        app.signIn();
        // forum_select_mode 1 sends a forum video through the picker, and max_select_count 20
        // becomes the edit session's limit.
        app.settings("forum_select_mode", 1, "default_fid", 7, "max_select_count", 20);
        Activity picker = Robolectric.buildActivity(NewPhotoActivity.class, app.open("paipublishvideo?type=1")).setup().get();
        assertEquals(20, PhotoEditSession.getInstance().maxCount);
        FileEntity file = new FileEntity();
        file.setPath("/sdcard/v.mp4");
        PhotoEditSession.getInstance().selectedFiles.add(file);
        // Finishing the edit with one selected file closes the picker and launches the forum
        // publisher for forum 7 with that file.
        PhotoEditSession.getInstance().finishEdit();

        assertTrue(picker.isFinishing());
        ForumPublishPageParmer parmer = (ForumPublishPageParmer) shadowOf(app.host).getNextStartedActivity()
                .getSerializableExtra("pageParmer");
        assertEquals(7, parmer.fid);
        assertEquals("/sdcard/v.mp4", parmer.list.get(0).getPath());
    }
}
