/*
 * Checks DatingHiUtil's greeting against the test server. A signed-in user greets another user,
 * and the greeting text is picked from the server's list. Once the free greetings are spent, a
 * confirm dialog leads to the membership screen. setUp signs amy in and opens a LoginActivity as
 * the screen whose started activities are checked.
 */
package com.pelmevex.app85648.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.dialog.ConfirmCallbackDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.LoginArea;
import stubserver.StubServer;
import stubserver.Users;

@RunWith(RobolectricTestRunner.class)
public class LoginDatingHiTest {
    private StubServer server;
    private LoginArea area;
    private Users.User ben;
    private Activity top;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        area = server.area(LoginArea.class);
        area.greetings.addAll(java.util.List.of("你好，很高兴认识你", "可以交个朋友吗？"));
        server.users.add("amy", "pw123456");
        ben = server.users.add("ben", "pw123456");
        TestServer.signIn("amy", "pw123456");
        top = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("check_login", false)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Resets the last toast first so the wait only ends on a toast from this call, then expects
     * the success text.
     */
    private void sayHi(int greeting) {
        ShadowToast.reset();
        DatingHiUtil.INSTANCE.sayHiDating(ben.uid, greeting);
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(top.getString(R.string.sayhi_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGreetingIsSentToTheUser() {
        // Greeting index 1 picks the second of the two greetings, so the index counts from zero
        // into the server's list.
        sayHi(1);
        assertEquals(1, area.his.size());
        assertEquals(ben.uid, area.his.get(0).to);
        assertEquals("可以交个朋友吗？", area.his.get(0).text);
    }

    @Test
    public void beyondTheFreeGreetingsTheAlertLeadsToTheVipScreen() {
        // With one free greeting, only the first of the two calls is stored. After the second, the
        // latest dialog is expected to be the alert with the confirm button.
        area.freeHis = 1;
        sayHi(0);
        sayHi(0);
        assertEquals(1, area.his.size());
        ConfirmCallbackDialog alert = (ConfirmCallbackDialog) ShadowDialog.getLatestDialog();
        assertEquals("今日免费打招呼次数已用完，开通会员可继续打招呼", alert.getContentView().getText().toString());

        alert.getConfirmButton().performClick();
        assertEquals(PayMakeFriendsActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
    }
}
