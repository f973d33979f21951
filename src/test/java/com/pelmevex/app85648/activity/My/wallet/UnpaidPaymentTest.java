/*
 * Drives a recharge from the wallet detail screen against a local server set to answer the charge
 * as unpaid, then checks the result on the app's event bus and on screen. The server's wallet area
 * holds the signed-in user's values. Gold is changed after the recharge screen opens, so a reload
 * after the failed payment can be told apart from the first load. Tear-down runs the queued
 * main-thread work and destroys the wallet screen before it stops the server and removes the
 * signed-in user from the database and the user manager.
 */
package com.pelmevex.app85648.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;
import com.qianfanyun.base.entity.event.my.PayResultEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import database.UserInfoStore;
import stubserver.RedPacketArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UnpaidPaymentTest {
    private StubServer server;
    private ActivityController<MyWalletDetailActivity> walletScreen;

    /**
     * Collects every PayResultEvent posted while it is registered, in the order they arrive. The
     * test registers it before the wallet opens and unregisters it before asserting, so the count
     * covers only this recharge.
     */
    public static class Listener {
        public final List<PayResultEvent> results = new ArrayList<>();

        public void onEvent(PayResultEvent event) {
            results.add(event);
        }
    }

    @After
    public void tearDown() {
        // Runs the main-thread tasks still queued before the screen is destroyed and the server is
        // stopped.
        shadowOf(Looper.getMainLooper()).idle();
        walletScreen.destroy(); // off the app's bus, so later tests' pay results do not reach it
        server.stop();
        // Signed out again, so that no later test starts with this user.
        UserInfoStore.getUserDao().deleteAll();
        UserManager.getInstance().clear();
    }

    @Test
    public void rechargeFromTheWalletAnswersUnpaidAndTheBalanceStays() throws Exception {
        server = TestServer.start();
        server.users.add("jay", "pw");
        int uid = TestServer.signIn("jay", "pw").getData().getUser_id();
        server.area(RedPacketArea.class).wallet(uid).put("balance", "3.00");
        server.area(RedPacketArea.class).wallet(uid).put("charge", 1);
        Listener listener = new Listener();
        MyApplication.getBus().register(listener);

        walletScreen = Robolectric.buildActivity(MyWalletDetailActivity.class).setup();
        MyWalletDetailActivity wallet = walletScreen.get();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        // Waits until the first wallet answer has filled the balance before the recharge button is
        // tapped.
        TestServer.await(() -> balance.getText().length() > 0);
        wallet.findViewById(R.id.btn_recharge).performClick();
        Intent started = shadowOf(wallet).getNextStartedActivity();
        Activity recharge = Robolectric.buildActivity(MyWalletRechargeActivity.class, started).setup().get();
        // Gold is changed only after the first load, so seeing "7个" later shows that the wallet
        // was fetched again after the payment.
        server.area(RedPacketArea.class).wallet(uid).put("gold", "7");
        recharge.findViewById(R.id.tv_pay_stand_in).performClick();
        MyApplication.getBus().unregister(listener);

        assertEquals(1, listener.results.size());
        // Any result code other than 9000 counts as unpaid here, and exactly one event is
        // expected.
        assertTrue(listener.results.get(0).getResultCode() != 9000);
        assertTrue(recharge.isFinishing());
        // The wallet is asked for again (it shows the gold the server holds now); the balance stays.
        TestServer.await(() -> "7个".contentEquals(wallet.goldView.getText()));
        assertEquals("3.00元", balance.getText().toString());
    }
}
