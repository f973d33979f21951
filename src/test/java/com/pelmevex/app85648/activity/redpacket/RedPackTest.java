/*
 * Tests red packets against a stub server that is started and signed in before each test and
 * stopped after it. The sending tests fill the count and amount fields on SendRedPacketActivity
 * and tap send. They check what the server's RedPacketArea recorded, which payment screen opened,
 * and the error text when input is refused. The detail tests open RewardRedPackDetailActivity in
 * two ways: from an envelope row the list loaded from the server, and from an EnvelopeDetail put
 * into the intent directly. They check the shown amount and brand text, and the link to the
 * records list.
 */
package com.pelmevex.app85648.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.RedPacketListActivity;
import com.pelmevex.app85648.activity.My.wallet.PayActivity;
import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stubserver.RedPacketArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RedPackTest {
    /**
     * Each test gets a fresh server from setUp, which tearDown stops, so recorded packets and
     * envelopes never carry over between tests.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.users.add("packet", "secret");
        // The account is added to the server before signing in, so the screens' calls run as this
        // user.
        TestServer.signIn("packet", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SendRedPacketActivity openSendScreen() {
        // Target type post with id 42. The first test expects the server to record target_id 42
        // from this entity.
        Intent intent = new Intent().putExtra("red_packet_entity", new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST, 42));
        SendRedPacketActivity screen = Robolectric.buildActivity(SendRedPacketActivity.class, intent).setup().get();
        // Waits until the screen has built its send button, which may happen after an asynchronous
        // load.
        TestServer.await(() -> screen.findViewById(R.id.btn_send) != null);
        return screen;
    }

    /**
     * Each call sets both fields and taps send, so every call is a full submission checked on its
     * own.
     */
    private void fill(SendRedPacketActivity screen, String num, String money) {
        ((EditText) screen.findViewById(R.id.et_num)).setText(num);
        ((EditText) screen.findViewById(R.id.et_money)).setText(money);
        screen.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void sendingAPacketRecordsItOnTheServerAndOpensPayment() {
        SendRedPacketActivity screen = openSendScreen();
        fill(screen, "3", "6.6");
        RedPacketArea area = server.area(RedPacketArea.class);
        // The payment screen starts only after the server replies, so the test waits for it before
        // reading the recorded packet.
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Map<String, Object> packet = area.sent.get(0);
        assertEquals(42, packet.get("target_id"));
        assertEquals(3, packet.get("num"));
        assertEquals("6.6", packet.get("money"));
        // The packet is recorded as unpaid. Payment is left to PayActivity, which receives the
        // server's order id as the int extra "pay_info".
        assertEquals(false, packet.get("paid"));
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(packet.get("order_id"), pay.getIntExtra("pay_info", 0));
        // Sending does not close the screen, so the user can come back to it after payment.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void badAmountsAreRefusedBeforeAnyCall() {
        SendRedPacketActivity screen = openSendScreen();
        TextView error = screen.findViewById(R.id.tv_error);
        // Each pair breaks one rule. A count of 0 is outside 1 to 100. 1.234 has three decimals.
        // 0.02 split 3 ways is about 0.0067 each, below 0.01. 200.01 in one packet is over 200 per
        // packet.
        fill(screen, "0", "5");
        assertEquals("红包个数须为1到100个", error.getText().toString());
        fill(screen, "2", "1.234");
        assertEquals("金额最多两位小数", error.getText().toString());
        fill(screen, "3", "0.02");
        assertEquals("单个红包金额不可低于0.01元", error.getText().toString());
        fill(screen, "1", "200.01");
        assertEquals("单个红包金额不可超过200元", error.getText().toString());
        // None of the refused inputs reached the server, so validation runs on the device before
        // any call.
        assertTrue(server.area(RedPacketArea.class).sent.isEmpty());
    }

    @Test
    public void rewardDetailShowsTheEnvelopeTheServerHolds() {
        // A single envelope with status 1 is stored under key 1 for the list screen to load. Its
        // award name and unit are later shown joined together.
        server.area(RedPacketArea.class).envelopes.put(1, List.of(Map.of("packet_name", "春节红包", "brand_name", "年货节",
                "award_name", "8.88", "award_name_unit", "元", "status", 1)));
        RedPacketListActivity list = Robolectric.buildActivity(RedPacketListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until the adapter holds the one envelope and its row is laid out, because clicking
        // needs a real child view.
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();

        // The detail screen is built from the exact intent the row click started, so the extras
        // the list passes are what it reads.
        Intent open = shadowOf(list).getNextStartedActivity();
        RewardRedPackDetailActivity detail = Robolectric.buildActivity(RewardRedPackDetailActivity.class, open).setup().get();
        // The amount shown is award_name followed directly by award_name_unit: "8.88" plus the
        // unit.
        assertEquals("8.88元", ((TextView) detail.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("年货节", ((TextView) detail.findViewById(R.id.tv_brand_name)).getText().toString());
        assertEquals("春节红包", ((TextView) detail.findViewById(R.id.tv_brand_desc)).getText().toString());
        assertTrue(detail.findViewById(R.id.tv_go_to_account).isShown());
    }

    @Test
    public void anExpiredEnvelopeShowsNoAwardAndLinksToTheRecords() {
        EnvelopeDetail expired = new EnvelopeDetail();
        // Status 7 is the value this test treats as expired. The award name is set anyway, to show
        // it is hidden despite being present.
        expired.status = 7;
        expired.award_name = "8.88";
        Intent intent = new Intent().putExtra("data", expired);
        RewardRedPackDetailActivity detail = Robolectric.buildActivity(RewardRedPackDetailActivity.class, intent).setup().get();

        TextView expire = detail.findViewById(R.id.tv_expire);
        assertFalse(detail.findViewById(R.id.tv_money).isShown());
        assertFalse(detail.findViewById(R.id.tv_go_to_account).isShown());
        // The expiry text is a Spanned with a ClickableSpan. The test reads the text covered by
        // the first span and clicks that span directly.
        Spanned text = (Spanned) expire.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("红包记录", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(expire);
        // The records screen is started through the application context, so the intent is read
        // from the application's shadow and not the activity's.
        Intent records = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(0, records.getIntExtra("type", -1));
    }
}
