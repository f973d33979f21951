/*
 * Starts the dating screens one at a time with the intents the app builds, lets the local server
 * answer them, and checks what they show and which screen they open next. setUp resets the tap
 * throttle's last-tap time, adds three users, signs amy in and loads the dating choices. The
 * helpers work together. start builds a screen and lays it out. await keeps laying the screen out
 * until a shown TextView holds the text, using find for the depth-first search. click advances the
 * main clock two seconds before it taps. Likes, blocks, cards and orders live in DatingArea, and
 * the tests read them back to check the requests.
 */
package com.pelmevex.app85648.activity.dating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.DatingGiftPopularityActivity;
import com.pelmevex.app85648.activity.DatingHomeActivity;
import com.pelmevex.app85648.activity.MeetBlackListActivity;
import com.pelmevex.app85648.activity.PairSuccessActivity;
import com.pelmevex.app85648.activity.PrivilegeDescripActivity;
import com.pelmevex.app85648.activity.My.DatingFootprintActivity;
import com.pelmevex.app85648.activity.My.MyMeetActivity;
import com.pelmevex.app85648.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.dialog.ConfirmCallbackDialog;

import com.wangjing.utilslibrary.ClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.DatingArea;
import stubserver.GiftArea;
import stubserver.MeetProfileArea;
import stubserver.StubServer;
import stubserver.Users;

/** The dating screens of the signed-in user amy, each started as Android starts it, answered by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DatingScreensTest {
    private StubServer mServer;
    private DatingArea mArea;
    private Users.User mAmy, mBen, mCora;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        // The last tap time is kept across tests while each test's clock starts again: a tap is not "too fast".
        java.lang.reflect.Field lastClick = ClickUtils.class.getDeclaredField("sLastClick");
        lastClick.setAccessible(true);
        // With the last tap set to -500, a test's first tap is at least 500 ms after it, even when
        // the clock reads zero.
        lastClick.setLong(null, -500);
        mArea = mServer.area(DatingArea.class);
        mAmy = mServer.users.add("amy", "pw123456");
        mBen = mServer.users.add("ben", "pw123456");
        mCora = mServer.users.add("cora", "pw123456");
        TestServer.signIn("amy", "pw123456");
        // Fills the server's dating choice lists before any screen asks for them.
        TestServer.datingChoices(mServer);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private static <A extends Activity> A start(Class<A> screen, Intent intent) {
        // setClassName points the intent at the screen in the app's package, so a bare Intent can
        // be passed in. The screen is laid out once right away.
        A activity = Robolectric.buildActivity(screen, intent.setClassName("com.pelmevex.app85648", screen.getName())).setup().get();
        layout(activity);
        return activity;
    }

    private static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // A height of 4000 px gives views further down the page a size and position too.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The shown view with this text, after the answers arrived and the screen was laid out. */
    private static View await(Activity screen, String text) {
        // A one-element array lets the lambda pass the found view out, because a captured local
        // must be effectively final.
        View[] found = new View[1];
        TestServer.await(() -> {
            // Layout is repeated on every poll, because answers can add views after the last
            // layout.
            layout(screen);
            found[0] = find(screen.getWindow().getDecorView(), text);
            return found[0] != null;
        });
        return found[0];
    }

    private static View find(View view, String text) {
        // Only shown views match, which rules out text inside hidden views or hidden ancestors.
        // contains also allows a partial match.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View view) {
        // Two seconds of main clock let the tap throttle accept the tap and run any queued work
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    @Test
    public void theMeetListShowsMutualLikesAndAskedToChatWithoutMembershipOffersIt() {
        // Amy and ben like each other, while amy's like of cora is one-sided, so only ben belongs
        // in the mutual list.
        mArea.like(mAmy.uid, mBen.uid);
        mArea.like(mBen.uid, mAmy.uid);
        mArea.like(mAmy.uid, mCora.uid);
        // The meet lists open from the myencounter link.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        com.pelmevex.app85648.util.ChannelUtils.openUrl(from, "pelmevex://myencounter", false);
        Intent opened = shadowOf(from).getNextStartedActivity();
        // The intent is resolved through the package manager, which confirms the link leads to
        // MyMeetActivity.
        assertEquals(MyMeetActivity.class.getName(), opened.resolveActivity(from.getPackageManager()).getClassName());
        MyMeetActivity meet = start(MyMeetActivity.class, opened);

        // Page 0 of the pager is the mutual list, and searching its view keeps the checks to that
        // page.
        View mutual = meet.pagerAdapter.getItem(0).getView();
        await(meet, "ben");
        assertNotNull(find(mutual, "ben"));
        assertNull(find(mutual, "cora"));
        click(find(mutual, "发消息"));
        // The test expects a confirm dialog from the chat tap instead of a chat.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmCallbackDialog);
    }

    @Test
    public void openingADatingPageLeavesAFootprint() {
        // Education 4 is expected to show as the label awaited below, which also confirms that the
        // page loaded.
        mServer.area(MeetProfileArea.class).profile(mBen.uid).values.put("education", 4);
        DatingHomeActivity home = start(DatingHomeActivity.class, new Intent().putExtra("user_id", "" + mBen.uid));
        await(home, "本科");

        // Opening ben's page above is what puts ben in amy's footprint list.
        await(start(DatingFootprintActivity.class, new Intent()), "ben");

        mArea.look(mCora.uid, mAmy.uid);
        mArea.look(mCora.uid, mAmy.uid);
        // Type 1 is expected to list who looked at amy, and cora's two looks give the count
        // awaited.
        await(start(DatingFootprintActivity.class, new Intent().putExtra("type", "1")), "浏览2次");
    }

    @Test
    public void aUserPutOnTheBlackListLeavesThePeopleAndCanBeTakenOff() {
        DatingHomeActivity home = start(DatingHomeActivity.class, new Intent().putExtra("user_id", "" + mBen.uid));
        click(await(home, "加入黑名单"));
        await(home, "移出黑名单");
        // Exactly one block is stored after the tap.
        assertEquals(1, mArea.blocks.size());

        MeetBlackListActivity blackList = start(MeetBlackListActivity.class, new Intent());
        await(blackList, "ben");
        click(await(blackList, "移出黑名单"));
        TestServer.await(() -> mArea.blocks.isEmpty());
        // Once its only entry is removed, the list shows its empty view.
        TestServer.await(() -> blackList.mLoadingView.isEmptyShown());
    }

    @Test
    public void aMutualLikeOpensPairSuccessWhoseChatButtonOpensTheChat() {
        // Ben already likes amy, so amy's like makes the pair mutual.
        mArea.like(mBen.uid, mAmy.uid);
        DatingHomeActivity home = start(DatingHomeActivity.class, new Intent().putExtra("user_id", "" + mBen.uid));
        click(await(home, "喜欢"));
        // The pair screen is started only after the server answers, so the test polls for it.
        TestServer.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent pair = shadowOf(home).getNextStartedActivity();
        assertEquals(PairSuccessActivity.class.getName(), pair.getComponent().getClassName());
        // Here uid is an int extra, while the chat intent below carries it as a string.
        assertEquals(mBen.uid, pair.getIntExtra("uid", 0));

        PairSuccessActivity success = start(PairSuccessActivity.class, pair);
        assertEquals("你和 ben 互相喜欢了对方", success.getBinding().tvPairTip.getText().toString());
        click(success.getBinding().btnChat);
        Intent chat = shadowOf(success).getNextStartedActivity();
        assertTrue(chat.getComponent().getClassName().endsWith(".ChatActivity"));
        assertEquals("" + mBen.uid, chat.getStringExtra("uid"));
    }

    @Test
    public void thePrivilegeScreenPagesThroughFourPagesAndCloses() {
        PrivilegeDescripActivity privilege = start(PrivilegeDescripActivity.class, new Intent());
        ViewPager pages = privilege.getBinding().viewPager;
        // There are four pages, and moving to the last one before closing checks that close works
        // from there.
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(3);
        privilege.getBinding().btnClose.performClick();
        assertTrue(privilege.isFinishing());
    }

    @Test
    public void thePopularityListRanksGiftSendersAndShowsMyPlace() {
        GiftArea gifts = mServer.area(GiftArea.class);
        // Ben gave 30 gold and cora 10, so ben is expected to rank above cora.
        gifts.given.add(gift(mCora.uid, 10));
        gifts.given.add(gift(mBen.uid, 30));
        DatingGiftPopularityActivity popularity = start(DatingGiftPopularityActivity.class, new Intent().putExtra("uid", "0"));
        await(popularity, "ben");
        // Amy gave nothing, and the bottom bar is awaited showing her place as 0.
        TestServer.await(() -> "0".contentEquals(popularity.getBinding().tvRankBottom.getText()));
        assertEquals("amy", popularity.getBinding().tvNameBottom.getText().toString());
    }

    @Test
    public void buyingACardNeedsTheAgreementAndAnswersUnpaid() {
        // Card id 3 is the card selected below, so the order must carry it as card_id.
        mArea.cards.add(java.util.Map.of("id", 3, "name", "年卡", "price", "240元", "average", "20元/月"));
        PayMakeFriendsActivity pay = start(PayMakeFriendsActivity.class, new Intent());
        // The card is selected by tapping the parent of its name view.
        click(((View) await(pay, "年卡").getParent()));
        // Without the agreement ticked, the pay tap only shows a toast and no order is stored.
        click(pay.findViewById(R.id.iv_openpay_dating));
        assertEquals("请先阅读并同意会员协议", ShadowToast.getTextOfLatestToast());
        assertTrue(mArea.orders.isEmpty());

        // Ticks the agreement. The following click advances the clock before paying.
        pay.findViewById(R.id.iv_check_agreement_vip).performClick();
        click(pay.findViewById(R.id.iv_openpay_dating));
        TestServer.await(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, mArea.orders.get(0).get("card_id"));
        // is_pay 0 records the order as unpaid, which matches the toast.
        assertEquals(0, mArea.orders.get(0).get("is_pay"));
    }

    /**
     * Builds one gift record from a sender to amy, keeping its keys in insertion order, stamped
     * with the current wall-clock time.
     */
    private Map<String, Object> gift(int from, int gold) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("from", from);
        gift.put("to", mAmy.uid);
        gift.put("gold", gold);
        gift.put("at", System.currentTimeMillis());
        return gift;
    }
}
