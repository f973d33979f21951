/*
 * Robolectric tests of the coupon screens reached through the app's links. open passes a
 * scheme-and-host string to ChannelUtils.openUrl from a bare host activity and returns the intent
 * that was started; each test then builds the target screen from that intent. Coupons are added to
 * the server's coupon area, either for the signed-in uid or for another one. The tests check the
 * detail screen's fields, the refusal of another user's coupon, and the history reached from the
 * my-coupons screen, including after recreation.
 */
package com.pelmevex.app85648.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;
import com.pelmevex.app85648.util.ChannelUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import database.UserInfoStore;
import stubserver.CouponArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {
    private StubServer server;
    /**
     * A plain activity that only serves as the context links are opened from. Its started intents
     * are read through its shadow.
     */
    private Activity host;
    /**
     * The signed-in user's id, used as the owner when coupons are given.
     */
    private int uid;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.users.add("coupon", "secret");
        uid = TestServer.signIn("coupon", "secret").getData().getUser_id();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        // Signed out again, so that no later test starts with this user.
        UserInfoStore.getUserDao().deleteAll();
        UserManager.getInstance().clear();
    }

    private Intent open(String hostAndQuery) {
        // The scheme is read from the app_name_pinyin string resource, so the link uses whatever
        // scheme the app is built with.
        ChannelUtils.openUrl(host, host.getString(R.string.app_name_pinyin) + "://" + hostAndQuery, false);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void couponLinkShowsTheCouponTheServerHolds() {
        // give returns the coupon's map, and the fields put into it are what the server sends back
        // to the detail screen. Its user_coupon_id goes into the link.
        Map<String, Object> coupon = server.area(CouponArea.class).give(uid, "满100减10", 1);
        coupon.put("store_name", "街角面包");
        coupon.put("expire_at", "1700000000");
        coupon.put("qr_key", "k1");

        CouponDetailActivity screen = Robolectric.buildActivity(CouponDetailActivity.class,
                open("coupondetail?user_coupon_id=" + coupon.get("user_coupon_id"))).setup().get();
        TextView name = screen.findViewById(R.id.tv_name_noimg_coupon_detail);
        // The name is filled in only after the server answers, so the other fields are read once
        // it is non-empty.
        TestServer.await(() -> name.getText().length() > 0);

        assertEquals("满100减10", name.getText().toString());
        assertEquals("街角面包", ((TextView) screen.findViewById(R.id.tv_store_name_noimg_coupon_detail)).getText().toString());
        // The expire_at seconds value is shown as a formatted date, and only its start is
        // compared.
        assertTrue(((TextView) screen.findViewById(R.id.tv_expire_coupon_detail)).getText().toString().startsWith("2023-11-1"));
        assertEquals(View.GONE, screen.findViewById(R.id.mask_coupon_detail).getVisibility());
    }

    @Test
    public void anotherUsersCouponIsRefused() {
        // uid + 100 is another owner, so the detail screen's loading view ends in its failed state
        // and the name stays empty.
        Map<String, Object> coupon = server.area(CouponArea.class).give(uid + 100, "别人的券", 1);
        CouponDetailActivity screen = Robolectric.buildActivity(CouponDetailActivity.class,
                open("coupondetail?user_coupon_id=" + coupon.get("user_coupon_id"))).setup().get();
        TestServer.await(() -> screen.mLoadingView.isShowFailed());
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_name_noimg_coupon_detail)).getText().toString());
    }

    @Test
    public void myCouponsLeadToTheHistoryOfUsedCoupons() {
        CouponArea coupons = server.area(CouponArea.class);
        // Two coupons are given, with 2 and with 4, and only the one given with 2 is expected on
        // the history's first page.
        coupons.give(uid, "已用的券", 2);
        coupons.give(uid, "过期的券", 4);

        Activity mine = Robolectric.buildActivity(CouponActivity.class, open("mycoupon")).setup().get();
        mine.findViewById(R.id.tv_coupon_history).performClick();
        CouponHistoryActivity history = Robolectric.buildActivity(CouponHistoryActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // The view pager's first child is the first page's RecyclerView. It is laid out only after
        // the data arrives, using unspecified specs and a 1000 by 1000 frame, so row views exist
        // to read.
        RecyclerView used = (RecyclerView) ((ViewGroup) history.findViewById(R.id.viewpager_coupon_history)).getChildAt(0);
        TestServer.await(() -> used.getAdapter().getItemCount() > 0);
        used.measure(0, 0);
        used.layout(0, 0, 1000, 1000);

        assertEquals(1, used.getAdapter().getItemCount());
        // Each history row is a TextView whose text begins with the coupon's name, and tapping it
        // starts the detail screen.
        TextView row = (TextView) used.getChildAt(0);
        assertTrue(row.getText().toString().startsWith("已用的券"));
        row.performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void historyTabsKeepTheirStatusWhenTheScreenIsRecreated() {
        CouponArea coupons = server.area(CouponArea.class);
        coupons.give(uid, "已用的券", 2);

        Activity mine = Robolectric.buildActivity(CouponActivity.class, open("mycoupon")).setup().get();
        mine.findViewById(R.id.tv_coupon_history).performClick();
        CouponHistoryActivity history = Robolectric.buildActivity(CouponHistoryActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().recreate().get();
        RecyclerView used = (RecyclerView) ((ViewGroup) history.findViewById(R.id.viewpager_coupon_history)).getChildAt(0);
        TestServer.await(() -> used.getAdapter().getItemCount() > 0);
        used.measure(0, 0);
        used.layout(0, 0, 1000, 1000);

        assertTrue(((TextView) used.getChildAt(0)).getText().toString().startsWith("已用的券"));
    }
}
