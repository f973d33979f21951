package com.pelmevex.app85648.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.SystemPostActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

import database.UserInfoStore;
import stubserver.RedPacketArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletRecordsTest {
    private StubServer server;
    private RedPacketArea wallets;
    private int uid;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.users.add("gus", "pw");
        uid = TestServer.signIn("gus", "pw").getData().getUser_id();
        wallets = server.area(RedPacketArea.class);
        wallets.wallet(uid).put("balance", "8.00");
        wallets.wallet(uid).put("gold_name", "银豆");
    }

    @After
    public void tearDown() {
        server.stop();
        // Signed out again, so that no later test starts with this user.
        UserInfoStore.getUserDao().deleteAll();
        UserManager.getInstance().clear();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void goldOnTheWalletOpensItsRecords() {
        wallets.assetRecords.put(uid, new ArrayList<>());
        wallets.assetRecords.get(uid).add(Map.of("type", 2, "id", 0, "title", "签到", "amount", "+5", "date", "2026-12-01", "balance", "5", "tips", ""));
        wallets.assetRecords.get(uid).add(Map.of("type", 0, "id", 0, "title", "充值", "amount", "+8.00", "date", "2026-12-02", "balance", "8.00", "tips", ""));

        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        TextView gold = wallet.findViewById(R.id.tv_gold);
        TestServer.await(() -> gold.getText().length() > 0);
        gold.performClick();
        Intent started = shadowOf(wallet).getNextStartedActivity();
        MyAssetDetailActivity records = Robolectric.buildActivity(MyAssetDetailActivity.class, started).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_content);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("银豆明细", ((TextView) records.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("签到", ((TextView) laidOut(list).getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void rewardRecordsOpenWhatWasRewarded() {
        Map<String, Object> reward = Map.of("user", Map.of("username", "hal", "avatar", "", "is_vip", 0), "date", "2026-12-03",
                "desc", "打赏了你的帖子", "amount", "+2.00", "sourcetype", 1, "sourceid", 31, "sourcelink", "");
        wallets.rewardRecords.put(uid, new ArrayList<>(java.util.List.of(reward)));

        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        wallet.findViewById(R.id.tv_reward_detail).performClick();
        MyRewardDetailActivity records = Robolectric.buildActivity(MyRewardDetailActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_content);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);

        laidOut(list).getChildAt(0).performClick();
        Intent post = shadowOf(records).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("31", post.getStringExtra("tid"));
    }
}
