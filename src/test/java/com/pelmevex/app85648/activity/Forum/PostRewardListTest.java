/*
 * Robolectric tests that drive the post screen against a stub server started for each test. setUp
 * seeds one gift costing 10 gold, a user "ann" holding 25 gold and post 42, then signs her in and
 * runs start-up. The first test pays rewards through ApiRequest.sendGift, then fires the page's
 * reward-list event and follows the started RankListActivity to the rows of its RewardListDialog.
 * The second test opens the gift dialog from a 564 activity result, gives a gift, and checks the
 * dialog that announces it and the gold taken.
 */
package com.pelmevex.app85648.activity.Forum;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.api.ApiRequest;
import com.pelmevex.app85648.callback.ApiCallback;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.dialog.RewardListDialog;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.GiftArea;
import stubserver.PostArea;
import webevent.RewardListEvent;
import stubserver.StubServer;

/** The reward list the post page opens (RankListActivity, RewardListDialog): a reward paid from gold is listed, one the gold cannot pay is not. */
@RunWith(RobolectricTestRunner.class)
public class PostRewardListTest {
    /**
     * Stopped in tearDown, so every test gets a freshly seeded server.
     */
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        GiftArea gifts = mServer.area(GiftArea.class);
        gifts.gifts.add(Map.of("gid", 1, "name", "Rose", "cover", "", "gold", 10));
        // 25 gold is enough for two of the 10-gold gifts but not three, which the first test
        // relies on.
        gifts.gold.put(mServer.users.add("ann", "pw").uid, 25);
        TestServer.signIn("ann", "pw");
        PostArea.Post post = new PostArea.Post();
        post.html = "<p>Rewarded</p>";
        mServer.area(PostArea.class).posts.put(42, post);
        // Runs after sign-in, so start-up sees ann as the current user.
        TestServer.runStart();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Sends num of the seeded gift through the app's API and blocks until onAfter has run once;
     * the outcome is read from the server's gold afterwards, not from the callback.
     */
    private void reward(int num) {
        // Atomic, because the waiting lambda reads the counter while the callback increments it.
        AtomicInteger done = new AtomicInteger();
        new ApiRequest<>().sendGift(1, num, 1, 42, 7, 0, new ApiCallback() {
            @Override
            public void onAfter() {
                done.incrementAndGet();
            }
        });
        TestServer.await(() -> done.get() == 1);
    }

    /**
     * Opens post 42 by its tid, which is passed as a string extra, and returns once the web view
     * has been handed page data, so the page bridge is ready.
     */
    private static SystemPostActivity openPost() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemPostActivity.class).putExtra("tid", "42");
        SystemPostActivity post = Robolectric.buildActivity(SystemPostActivity.class, intent).setup().get();
        TestServer.await(() -> shadowOf(post.getIWebview().getWebView()).getLastLoadDataWithBaseURL() != null);
        return post;
    }

    @Test
    public void rewardPaidFromGoldIsListedAndAnUnpaidOneIsNot() {
        // 2 × 10 = 20 of the 25 gold is paid, which leaves 5; the second reward needs 10 of those
        // 5, so the balance stays 5.
        reward(2);
        reward(1);
        assertEquals(5, (int) mServer.area(GiftArea.class).gold.get(mServer.users.byName("ann").uid));

        SystemPostActivity post = openPost();
        // The page's reward list link, as its web bridge tells the page.
        MyApplication.getBus().post(new RewardListEvent(post.appUrl, "打赏榜", "2", "20"));
        // The event makes the post screen start an activity; its intent is captured here and built
        // into the list screen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RankListActivity screen = Robolectric.buildActivity(RankListActivity.class, next).setup().get();
        // Commits the dialog's fragment transaction now, so the lookup by tag finds it.
        screen.getSupportFragmentManager().executePendingTransactions();
        RewardListDialog dialog = (RewardListDialog) screen.getSupportFragmentManager().findFragmentByTag("RewardListDialog");
        RecyclerView list = dialog.getView().findViewById(R.id.recyclerView);
        // Two items: the one paid reward and the end-of-list footer.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // Without a measure and layout pass the RecyclerView has no child views, and rows() would
        // return an empty list.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // 20 is the 2 gifts × 10 gold paid from ann's balance; the refused reward adds no row.
        assertEquals(List.of("ann 打赏了 20 金币", "没有更多了"), rows(list));
    }

    @Test
    public void aGiftGivenOnThePostIsAnnouncedWithItsCount() {
        SystemPostActivity post = openPost();
        // The page's gift request comes back (564): the gift dialog over the post's author.
        post.onActivityResult(564, Activity.RESULT_OK, null);
        // Runs the pending commit of the gift dialog so that it can be found by tag.
        post.getSupportFragmentManager().executePendingTransactions();
        View gifts = post.getSupportFragmentManager().findFragmentByTag("GiftDialog").getView();
        // The give button is enabled only after the dialog has finished loading; clicking earlier
        // would do nothing.
        TestServer.await(() -> gifts.findViewById(R.id.btn_give).isEnabled());
        gifts.findViewById(R.id.btn_give).performClick();
        // The display dialog appears only once the server has answered the gift.
        TestServer.await(() -> post.getSupportFragmentManager().findFragmentByTag("GiftDisplayDialog") != null);

        View shown = post.getSupportFragmentManager().findFragmentByTag("GiftDisplayDialog").getView();
        assertEquals("×1", ((TextView) shown.findViewById(R.id.tv_gift_num)).getText().toString());
        assertEquals("ann", ((TextView) shown.findViewById(R.id.tv_user_name)).getText().toString());
        // One 10-gold gift taken from 25 leaves 15.
        assertEquals(15, (int) mServer.area(GiftArea.class).gold.get(mServer.users.byName("ann").uid));
        // Moves the main looper 3 seconds ahead, past the time the display dialog stays up, so it
        // should have removed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, post.getSupportFragmentManager().findFragmentByTag("GiftDisplayDialog"));
    }

    /**
     * Reads the text of the children that the last layout created, in order; every child is
     * expected to be a TextView, and rows outside the 1000 × 2000 area are not included.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }
}
