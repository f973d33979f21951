/*
 * Checks the wallet screen's tip bar and what happens when the screen it opens hands back a
 * result. The tip's type and text come from the wallet map the server holds for uid 1. tapTip
 * waits for the tip, taps it and asserts that the next screen was started for result with request
 * code 100. Each test then drives that screen: it binds a phone or sets a pay password, then
 * passes the screen's result code (109 or 108) back to the wallet with receiveResult and checks
 * how the wallet reacts.
 */
package com.pelmevex.app85648.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelmevex.app85648.activity.My.BindPhoneActivity;
import com.pelmevex.app85648.activity.VerifySetPayPwdActivity;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import stubserver.RedPacketArea;
import stubserver.RegisterArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTipResultTest {
    private StubServer server;
    private Map<String, Object> wallet;
    private ActivityController<MyWalletDetailActivity> walletScreen;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.users.add("wallet", "secret");
        TestServer.signIn("wallet", "secret");
        // The map for uid 1 is used as the signed-in user's wallet. Each test fills it before
        // building the screen.
        wallet = server.area(RedPacketArea.class).wallet(1);
    }

    @After
    public void tearDown() {
        walletScreen.destroy(); // off the app's bus, so later tests' pay results do not reach it
        server.stop();
    }

    /** The wallet with the tip, tapped: the screen it opens for result 100. */
    private ShadowActivity.IntentForResult tapTip(MyWalletDetailActivity screen) {
        // Both conditions must hold before the tap: the bar is shown, and the wallet answer has
        // filled its text.
        TestServer.await(() -> screen.tipsLayout.getVisibility() == View.VISIBLE && screen.tipsView.getText().length() > 0);
        screen.tipsLayout.performClick();
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(100, opened.requestCode);
        return opened;
    }

    @Test
    public void aPhoneBoundFromTheTipReloadsTheWallet() {
        wallet.put("tips_type", 1);
        wallet.put("tips", "为了账户安全，请先绑定手机号");
        walletScreen = Robolectric.buildActivity(MyWalletDetailActivity.class).setup();
        MyWalletDetailActivity screen = walletScreen.get();
        Intent intent = tapTip(screen).intent;
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        bind.etPhone.setText("13700000000");
        bind.btnSend.performClick();
        // The server records the code it sent for each phone, and the test reads the code back
        // from there.
        Map<String, String> codes = server.area(RegisterArea.class).smsCodes;
        TestServer.await(() -> codes.containsKey("13700000000"));
        bind.etCode.setText(codes.get("13700000000"));
        bind.btnBind.performClick();
        TestServer.await(bind::isFinishing);
        assertEquals("13700000000", server.users.byName("wallet").phone);
        // Result code 109 from the bind screen is the code the wallet is given below.
        assertEquals(109, shadowOf(bind).getResultCode());

        // The wallet is asked for again: the screen shows what the server holds now.
        wallet.put("gold", "7");
        shadowOf(screen).receiveResult(intent, 109, null);
        TestServer.await(() -> "7个".contentEquals(screen.goldView.getText()));
    }

    @Test
    public void aTipWithoutItsLinkPhraseStillShowsTheWallet() {
        wallet.put("tips_type", 1);
        // This tip text lacks the phrase the screen links. The test checks that the wallet still
        // loads and shows the text unchanged.
        wallet.put("tips", "为了账户安全，请先完善资料");
        wallet.put("gold", "7");
        walletScreen = Robolectric.buildActivity(MyWalletDetailActivity.class).setup();
        MyWalletDetailActivity screen = walletScreen.get();
        TestServer.await(() -> "7个".contentEquals(screen.goldView.getText()));
        assertEquals("为了账户安全，请先完善资料", screen.tipsView.getText().toString());
    }

    @Test
    public void aPayPasswordSetFromTheTipHidesIt() {
        wallet.put("tips_type", 2);
        wallet.put("tips", "您还未设置支付密码，去设置");
        walletScreen = Robolectric.buildActivity(MyWalletDetailActivity.class).setup();
        MyWalletDetailActivity screen = walletScreen.get();
        Intent intent = tapTip(screen).intent;
        VerifySetPayPwdActivity set = Robolectric.buildActivity(VerifySetPayPwdActivity.class, intent).setup().get();
        set.etPassword.setText("123456");
        // The second entry differs in its last digit, so the save is refused and the server's pay
        // password stays empty.
        set.etAgain.setText("123455");
        set.btnSave.performClick();
        assertEquals("", server.users.byName("wallet").payPassword);

        set.etAgain.setText("123456");
        set.btnSave.performClick();
        TestServer.await(set::isFinishing);
        assertEquals("123456", server.users.byName("wallet").payPassword);
        assertEquals(108, shadowOf(set).getResultCode());
        shadowOf(screen).receiveResult(intent, 108, null);
        // Result 108 hides the tip bar at once, without waiting for any server answer.
        assertEquals(View.GONE, screen.tipsLayout.getVisibility());
    }
}
