/*
 * Tests ChatActivity opened through a chat link for uid 5: text sending, refusal of blank text,
 * recall, quoting, keyword replies and greeting rows. Before each test the setup starts the stub
 * server, clears the IM state, signs a user in, runs the app's start, and builds the chat screen
 * from the Intent the link started. Results are checked both in ConversationManager's conversation
 * for "5" and in the RecyclerView rows. The list helper forces the RecyclerView into a 1080×1920
 * layout so that view holders exist. Each send and each menu pick ends with a TestServer.await on
 * an already-true condition before the test checks anything.
 */
package com.pelmevex.app85648.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.PersonHomeActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.util.UserManager;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private StubServer server;
    private ChatActivity chat;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Clears the IM state before signing in, so the conversation starts empty in each test.
        ImManager.clearAll();
        server.users.add("chatter", "secret");
        TestServer.signIn("chatter", "secret");
        TestServer.runStart();

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The link is written with the pelmevex scheme directly rather than built through
        // RouteTestSupport.
        ChannelUtils.openUrl(from, "pelmevex://chat?uid=5&nickname=Lin", false);
        Intent opened = shadowOf(from).getNextStartedActivity();
        // Fails the setup early if the chat link starts no screen.
        assertNotNull(opened);
        chat = Robolectric.buildActivity(ChatActivity.class, opened).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<QfMessage> messages() {
        // The conversation is looked up by the peer uid "5" and type 1.
        return ConversationManager.INSTANCE.getConversation("5", 1).getMessageList();
    }

    private void send(String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
        TestServer.await(() -> true);
    }

    private RecyclerView list() {
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // Measures and lays out the list at a fixed size so findViewHolderForAdapterPosition can
        // return bound holders. Without a layout pass it returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private TextView row(int position, int id) {
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void pickFromLongPressMenu(TextView bubble, String item) {
        bubble.performLongClick();
        // The long-press menu is the latest PopupWindow. Its content view's children are matched
        // against the item text.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) menu.getContentView();
        for (int i = 0; i < items.getChildCount(); i++) {
            if (item.contentEquals(((TextView) items.getChildAt(i)).getText())) {
                items.getChildAt(i).performClick();
                TestServer.await(() -> true);
                return;
            }
        }
        // Reached only when no menu entry has the given text.
        throw new AssertionError("no " + item + " in the menu");
    }

    @Test
    public void sendsTwoTextsListsThemAndRefusesAnEmptyOne() {
        assertEquals("Lin", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // Three spaces count as blank, so a toast is shown and no message is stored.
        send("   ");
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, messages().size());

        send("hello");
        send("world");
        assertEquals(2, messages().size());
        assertEquals("5", messages().get(0).getTo());
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("hello", row(0, R.id.tv_chatcontent).getText().toString());
        assertEquals("world", row(1, R.id.tv_chatcontent).getText().toString());
        // The input box is emptied after each successful send.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void aTextGoesToThisChatsUserAfterAnotherChatWasOpenedOverIt() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ChannelUtils.openUrl(from, "pelmevex://chat?uid=6&nickname=Wu", false);
        // A second chat for uid 6 is opened and taken all the way to destroyed. The first screen's
        // next message must still go to uid 5.
        Robolectric.buildActivity(ChatActivity.class, shadowOf(from).getNextStartedActivity()).setup().pause().stop().destroy();

        send("hello");
        assertEquals(1, messages().size());
        assertEquals("5", messages().get(0).getTo());
    }

    @Test
    public void recallsOneAndQuotesAnotherFromTheLongPressMenu() {
        send("hello");
        send("world");

        pickFromLongPressMenu(row(0, R.id.tv_chatcontent), "撤回");
        // A recall sets the message type to -1, and its row shows the recall notice.
        assertEquals(-1, messages().get(0).getType());
        assertEquals("你撤回了一条消息", row(0, R.id.tv_recall).getText().toString());

        pickFromLongPressMenu(row(1, R.id.tv_chatcontent), "引用");
        assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_quote).getVisibility());
        // With the quote bar open, sending attaches a reference_message extra and hides the bar
        // again. The new row's reference ends with "：world".
        send("agreed");
        assertEquals(3, messages().size());
        assertTrue(messages().get(2).containsKey("reference_message"));
        assertEquals(View.GONE, chat.findViewById(R.id.ll_quote).getVisibility());
        assertTrue(row(2, R.id.tv_reference).getText().toString().endsWith("：world"));
    }

    @Test
    public void aTappedKeywordReplyIsSentAsAText() throws Exception {
        QfMessage replies = new QfMessage();
        replies.setFrom("5");
        // showType 300 with showData set to a JSON list of one keyword. The row lists each title,
        // and tapping a title sends its content.
        replies.putExt("showType", 300);
        replies.putExt("showData", "[{\"title\":\"怎么领红包\",\"content\":\"领红包\"}]");
        ImManager.INSTANCE.receive(replies);
        TestServer.await(() -> list().getAdapter().getItemCount() == 1);
        ((EditText) chat.findViewById(R.id.et_content)).setText("typed");

        RecyclerView keywords = list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlv_keyword_list);
        TextView keyword = (TextView) keywords.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("怎么领红包", keyword.getText().toString());
        keyword.performClick();
        TestServer.await(() -> true);

        assertEquals(2, messages().size());
        assertEquals("领红包", messages().get(1).getContent());
        assertEquals("领红包", row(1, R.id.tv_chatcontent).getText().toString());
        // Sending a keyword reply leaves the text already typed in the input box untouched.
        assertEquals("typed", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
    }

    private QfMessage greeting(String text) throws Exception {
        QfMessage message = new QfMessage();
        // A greeting is a message whose sayHi extra holds age, distance, height, image and msg.
        message.putExt("sayHi", new JSONObject().put("age", "25").put("distance", "1km").put("height", "170")
                .put("image", "hi.png").put("msg", text));
        return message;
    }

    @Test
    public void showsASentAndAReceivedGreetingEachInItsOwnRow() throws Exception {
        QfMessage sent = greeting("hello from me");
        sent.setTo("5");
        // The sent greeting goes through sendTextMessage and the received one through receive. The
        // sent one is listed first.
        ImManager.Companion.getInstance().sendTextMessage(1, sent, null);
        QfMessage received = greeting("hi there");
        received.setFrom("5");
        ImManager.INSTANCE.receive(received);
        TestServer.await(() -> list().getAdapter().getItemCount() == 2);

        View sentRow = list().findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(sentRow.findViewById(R.id.iv_send_Picture));
        sentRow.findViewById(R.id.row_sent_pic).performClick();
        Intent home = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), home.getComponent().getClassName());
        // Tapping your own avatar opens your own home page, using the signed-in uid as a string.
        assertEquals(String.valueOf(UserManager.getInstance().getUid()), home.getStringExtra("uid"));

        View receivedRow = list().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("hi there", ((TextView) receivedRow.findViewById(R.id.tv_content)).getText().toString());
        receivedRow.findViewById(R.id.row_recv_pic).performClick();
        home = shadowOf(chat).getNextStartedActivity();
        assertEquals("5", home.getStringExtra("uid"));
        // Tapping the other user's avatar opens uid 5's home page with enter_type enter_jiayou.
        assertEquals("enter_jiayou", home.getStringExtra("enter_type"));
    }
}
