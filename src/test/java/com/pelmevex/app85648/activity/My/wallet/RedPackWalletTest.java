/*
 * Checks the wallet detail screen in two cases. Signed in, the screen shows the balance, gold
 * amount, gold name and buttons that the stub server holds. Signed out, it sends the user to login
 * without asking. setUp only adds the user to the server, so just the first test signs in.
 */
package com.pelmevex.app85648.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.RedPacketArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RedPackWalletTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.users.add("wallet", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void walletDetailShowsWhatTheServerHolds() throws Exception {
        TestServer.signIn("wallet", "secret");
        // The wallet values are written into the server's map under key 1 after sign-in and before
        // the screen is built, so the first request already sees them.
        Map<String, Object> wallet = server.area(RedPacketArea.class).wallet(1);
        wallet.put("balance", "12.50");
        wallet.put("gold", "30");
        wallet.put("gold_name", "银豆");
        // With charge 1, the recharge button is expected to be visible and the purchase button
        // hidden.
        wallet.put("charge", 1);

        MyWalletDetailActivity screen = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.tv_balance);
        // The balance starts out empty, so any text at all means the wallet reply has been shown.
        TestServer.await(() -> balance.getText().length() > 0);

        // Units are added to the shown values: "元" after the balance and "个" after the gold
        // amount.
        assertEquals("12.50元", balance.getText().toString());
        assertEquals("30个", ((TextView) screen.findViewById(R.id.tv_gold)).getText().toString());
        assertEquals("银豆", ((TextView) screen.findViewById(R.id.tv_gold_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_recharge).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_purchase).getVisibility());
    }

    @Test
    public void signedOutTheWalletSendsToLoginWithoutAsking() {
        // No sign-in takes place, so setting the screen up is enough for it to start LoginActivity
        // and finish itself, with no dialog in between.
        MyWalletDetailActivity screen = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
