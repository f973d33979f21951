package com.pelmevex.app85648.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.api.ApiRequest2;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.entity.packet.ReceiveRedPacketEntity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.dialog.RedPacketDialog.CheckCodeDialog;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import api.RedPacketApi;
import network.ApiClient;
import stubserver.RedPacketArea;
import stubserver.StubServer;

/** A red packet with a code: opening it (the chat packet's receive call) is refused until the code dialog took its code. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketCodeTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private ReceiveRedPacketEntity open(int pid) {
        AtomicReference<Object> answer = new AtomicReference<>();
        new ApiRequest2<ReceiveRedPacketEntity>().receivePacket(pid, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                answer.set(data);
            }
        });
        TestServer.await(() -> answer.get() != null);
        return (ReceiveRedPacketEntity) answer.get();
    }

    @Test
    public void aCodedPacketOpensOnlyAfterItsCode() throws Exception {
        server = TestServer.start();
        server.users.add("giver", "pw");
        server.users.add("taker", "pw");
        TestServer.signIn("giver", "pw");
        ApiClient.getInstance().create(RedPacketApi.class)
                .sendRedPacket(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, 0, 1, "5.00", "口令红包").execute();
        RedPacketArea packets = server.area(RedPacketArea.class);
        Map<String, Object> packet = packets.sent.get(0);
        packet.put("paid", true);
        int pid = (Integer) packet.get("id");
        packets.codes.put(pid, "芝麻开门");
        int taker = TestServer.signIn("taker", "pw").getData().getUser_id();

        assertTrue(open(pid).getRet() != 0);
        assertEquals("0.00", packets.wallet(taker).get("balance"));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CheckCodeDialog dialog = new CheckCodeDialog();
        dialog.showForRedPacket(pid, host.getSupportFragmentManager(), "code");
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) dialog.getView().findViewById(R.id.et_code)).setText("芝麻开门");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> !dialog.isAdded());

        ReceiveRedPacketEntity opened = open(pid);
        assertEquals(1, opened.getData().getStatus());
        assertEquals("5.00", packets.wallet(taker).get("balance"));
    }
}
