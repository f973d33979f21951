package com.pelmevex.app85648.wedgit.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.api.ApiRequest;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.GiftArea;
import stubserver.StubServer;

/** The reward records of a thread: a reward paid from gold is listed, one the gold cannot pay is not. */
@RunWith(RobolectricTestRunner.class)
public class RewardListDialogTest {
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        GiftArea gifts = mServer.area(GiftArea.class);
        gifts.gifts.add(Map.of("gid", 1, "name", "Rose", "cover", "", "gold", 10));
        gifts.gold.put(mServer.users.add("ann", "pw").uid, 25);
        TestServer.signIn("ann", "pw");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private void reward(int num) {
        AtomicInteger done = new AtomicInteger();
        new ApiRequest<>().sendGift(1, num, 1, 42, 7, 0, new ApiCallback() {
            @Override
            public void onAfter() {
                done.incrementAndGet();
            }
        });
        TestServer.await(() -> done.get() == 1);
    }

    @Test
    public void rewardPaidFromGoldIsListedAndAnUnpaidOneIsNot() {
        reward(2);
        reward(1);
        assertEquals(5, (int) mServer.area(GiftArea.class).gold.get(mServer.users.byName("ann").uid));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RewardListDialog dialog = new RewardListDialog();
        Bundle args = new Bundle();
        args.putInt("id", 42);
        args.putInt("type", 1);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "rewards");
        host.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(List.of("ann 打赏了 20 金币", "没有更多了"), rows(list));
    }

    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }
}
