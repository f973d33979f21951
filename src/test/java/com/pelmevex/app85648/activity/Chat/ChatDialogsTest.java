/*
 * Robolectric tests that drive a chat red packet from sending to opening, against a server started
 * anew for each test. openPacket signs in as the giver, sends a chat packet through the red-packet
 * API, marks it paid on the server and signs in as the chatter. It then delivers an IM message
 * that points at the packet, opens ChatActivity on that conversation and taps the packet row to
 * bring up ChatRedPacketDialog. Each test then taps the dialog's rotating gold view and checks the
 * wallet the server holds, the message's ext fields and the chat row. The cases covered are a
 * plain packet, a dialog closed before the answer comes, and a packet that needs a code.
 */
package com.pelmevex.app85648.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.dialog.ChatRedPacketDialog;
import com.pelmevex.app85648.wedgit.dialog.RedPacketDialog.CheckCodeDialog;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import api.RedPacketApi;
import network.ApiClient;
import stubserver.RedPacketArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChatDialogsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, which tearDown stops. The tests read the conversation
        // from index 0, so they rely on ImManager.clearAll running before anything is received.
        server = TestServer.start();
        ImManager.clearAll();
        // Both users share one password, so signIn can switch between them: the giver sends the
        // packet and the chatter opens it.
        server.users.add("giver", "secret");
        server.users.add("chatter", "secret");
        TestServer.runStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Passes the same 1 that openPacket sets as the incoming message's chat_type, so this reads
     * the conversation that message was received into.
     */
    private List<QfMessage> messages(String uid) {
        return ConversationManager.INSTANCE.getConversation(uid, 1).getMessageList();
    }

    /** A chat red packet of 8.88 from giver, opened by chatter in the chat: the packet's dialog, its money not yet taken. */
    private ChatRedPacketDialog openPacket(String code) throws Exception {
        // Taps within half a second of the last one are dropped (ClickUtils), and the clock starts over in each test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The giver's user id becomes the message's sender, its from_uid ext and the uid extra
        // that opens the chat.
        int giver = TestServer.signIn("giver", "secret").getData().getUser_id();
        ApiClient.getInstance().create(RedPacketApi.class)
                .sendRedPacket(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, 0, 1, "8.88", "恭喜发财").execute();
        // Takes the first packet the server recorded in this test, which is the one just sent,
        // since the call is executed before this read.
        Map<String, Object> packet = server.area(RedPacketArea.class).sent.get(0);
        // The packet is marked paid directly in the server's record, with no payment step in the
        // app.
        packet.put("paid", true);
        // With a null code the packet has no code at all. Otherwise the code is stored under the
        // packet's id, and the open tap then brings up CheckCodeDialog instead of paying out.
        if (code != null) {
            server.area(RedPacketArea.class).codes.put((Integer) packet.get("id"), code);
        }
        // From here on the chatter is signed in, so the wallet credited, read through
        // UserManager's uid, is the chatter's.
        TestServer.signIn("chatter", "secret");
        // The coin sound the packet plays when it opens: the player plays any clip for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        // The message is received before the activity is built, so the chat list already holds it
        // at position 0. Its red_packet ext is a JSON string carrying the packet id and the wish
        // text.
        incoming = new QfMessage();
        incoming.setFrom(String.valueOf(giver));
        incoming.setChat_type(1);
        JSONObject redPacket = new JSONObject();
        redPacket.put("red_packet_id", packet.get("id"));
        redPacket.put("red_packet_msg", "恭喜发财");
        incoming.putExt("red_packet", redPacket.toJSONString());
        incoming.putExt("from_uid", String.valueOf(giver));
        incoming.putExt("from_nickname", "Giver");
        ImManager.INSTANCE.receive(incoming);

        Intent intent = new Intent().putExtra("uid", String.valueOf(giver)).putExtra("nickname", "Giver");
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // Measuring and laying out the list at a fixed 1080 by 1920 binds its rows, so position 0
        // has a view holder to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("恭喜发财", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());

        // Tapping the received packet's image adds the dialog fragment. Idling the main looper
        // commits it before it is looked up by its tag.
        row.findViewById(R.id.row_recv_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChatRedPacketDialog dialog = (ChatRedPacketDialog) chat.getSupportFragmentManager().findFragmentByTag("ChatRedPacketDialog");
        assertEquals("恭喜发财", ((TextView) dialog.getView().findViewById(R.id.tv_wishes_big)).getText().toString());
        // A second idle lets the dialog's first tap clear the same click filter that the idle at
        // the top of this method clears for the row tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return dialog;
    }

    /**
     * Set by openPacket: the message it delivered, whose ext the tests read after the packet
     * opens.
     */
    private QfMessage incoming;
    /**
     * Set by openPacket: the chat activity that hosts the dialog.
     */
    private ChatActivity chat;

    @Test
    public void opensAChatRedPacketWithTheServersAnswer() throws Exception {
        // The gold view's tap asks the server to open the packet. The money panel turns visible
        // only after the answer, so the test waits for it.
        View packetView = openPacket(null).getView();
        packetView.findViewById(R.id.goldRotationView).performClick();
        TestServer.await(() -> packetView.findViewById(R.id.ll_get_money).getVisibility() == View.VISIBLE);

        assertEquals("8.88元", ((TextView) packetView.findViewById(R.id.tv_money)).getText().toString());
        // The server credits the whole 8.88 to the chatter, the signed-in user.
        assertEquals("8.88", server.area(RedPacketArea.class).wallet(com.pelmevex.app85648.util.UserManager.getInstance().getUid()).get("balance"));
        // Reads the very object handed to receive, so status 2 must have been written into that
        // message's red_packet ext.
        assertEquals(2, incoming.getFastJsonObjectExt("red_packet").getIntValue("red_packet_status"));
        // After the packet at index 0, index 1 holds a new message carrying the sys_msg key.
        QfMessage notice = messages(incoming.getFrom()).get(1);
        assertTrue(notice.containsKey("sys_msg"));
        // The chat under the dialog shows the packet opened.
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // The list is laid out again inside the wait because the row's status text changes after
        // the answer. Each poll rebinds the row until it shows the expected string.
        TestServer.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            return "已领取".contentEquals(((TextView) row.findViewById(R.id.tv_status)).getText());
        });
    }

    @Test
    public void aPacketClosedBeforeTheServerAnswersLeavesTheChatOpen() throws Exception {
        ChatRedPacketDialog dialog = openPacket(null);
        View packetView = dialog.getView();
        // Close is tapped right after the open tap, before the server has answered.
        packetView.findViewById(R.id.goldRotationView).performClick();
        packetView.findViewById(R.id.iv_close).performClick();
        // The wallet still reaches 8.88, so closing the dialog did not stop the open request.
        TestServer.await(() -> "8.88".equals(server.area(RedPacketArea.class).wallet(com.pelmevex.app85648.util.UserManager.getInstance().getUid()).get("balance")));
        // the answer reaches the closed dialog within this second
        long until = System.currentTimeMillis() + 1000;
        // Busy-waits one second by the wall clock, giving the late answer time to arrive.
        TestServer.await(() -> System.currentTimeMillis() > until);

        // The late answer leaves the dialog detached and does not finish the chat activity.
        assertTrue(!dialog.isAdded());
        assertTrue(!chat.isFinishing());
    }

    @Test
    public void aRedPacketWithACodeOpensOnceItsCodeIsGiven() throws Exception {
        View packetView = openPacket("芝麻开门").getView();
        packetView.findViewById(R.id.goldRotationView).performClick();
        TestServer.await(() -> chat.getSupportFragmentManager().findFragmentByTag("CheckCodeDialog") != null);
        CheckCodeDialog codeDialog = (CheckCodeDialog) chat.getSupportFragmentManager().findFragmentByTag("CheckCodeDialog");
        // Idling lets the code dialog's view be created before et_code is read from it.
        shadowOf(Looper.getMainLooper()).idle();
        EditText code = codeDialog.getView().findViewById(R.id.et_code);

        // A wrong code brings up the error toast and keeps the code dialog open, and the wallet
        // stays at 0.00.
        code.setText("错的");
        codeDialog.getView().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> "领奖暗号不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(codeDialog.isAdded());
        assertEquals("0.00", server.area(RedPacketArea.class).wallet(com.pelmevex.app85648.util.UserManager.getInstance().getUid()).get("balance"));

        // The right code removes the code dialog and opens the packet with the same amount and
        // credit as a packet without a code.
        code.setText("芝麻开门");
        codeDialog.getView().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> packetView.findViewById(R.id.ll_get_money).getVisibility() == View.VISIBLE);
        assertTrue(!codeDialog.isAdded());
        assertEquals("8.88元", ((TextView) packetView.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("8.88", server.area(RedPacketArea.class).wallet(com.pelmevex.app85648.util.UserManager.getInstance().getUid()).get("balance"));
    }
}
