/*
 * Checks that the cash detail screen, opened with cash_type 1, shows the total and the records of
 * that type only. Three records are seeded for the signed-in user: two of type 1 and one of type
 * 2. The test starts the server itself, and tearDown stops it and clears the stored user.
 */
package com.pelmevex.app85648.activity.My.gift;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import database.UserInfoStore;
import stubserver.GiftArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CashDetailActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
        // Signed out again, so that no later test starts with this user.
        UserInfoStore.getUserDao().deleteAll();
        UserManager.getInstance().clear();
    }

    @Test
    public void showsTheTotalAndRecordsOfTheType() throws Exception {
        server = TestServer.start();
        server.users.add("erin", "pw");
        // The user id comes from the sign-in reply, so the records are attached to the user the
        // screen will ask about.
        int uid = TestServer.signIn("erin", "pw").getData().getUser_id();
        GiftArea gifts = server.area(GiftArea.class);
        // The type-1 amounts are 12.50 and -2.00, which sum to the expected 10.50. The "+30"
        // record is type 2, so it must not appear in the total or in the list.
        gifts.addCashRecord(uid, 1, "礼物收益", "12.50");
        gifts.addCashRecord(uid, 1, "提现", "-2.00");
        gifts.addCashRecord(uid, 2, "金币收益", "+30");

        // cash_type 1 selects which records the screen requests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashDetailActivity.class).putExtra("cash_type", 1);
        CashDetailActivity screen = Robolectric.buildActivity(CashDetailActivity.class, intent).setup().get();
        TextView total = screen.findViewById(R.id.tv_total_num);
        // The total starts out empty, so any text at all means the reply has been shown.
        TestServer.await(() -> total.getText().length() > 0);

        assertEquals("10.50", total.getText().toString());
        // The unit for cash_type 1 is expected to read "元".
        assertEquals("元", ((TextView) screen.findViewById(R.id.tv_unit)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_content);
        assertEquals(3, list.getAdapter().getItemCount()); // two records and the footer
    }
}
