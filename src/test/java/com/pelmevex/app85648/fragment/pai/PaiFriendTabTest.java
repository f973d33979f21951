/*
 * Tests the tab labelled 交友 on the main screen against a stub server that holds three users. amy
 * is signed in, and ben and cora are given gender values 1 and 2. Each test opens the tab with
 * openTab, waits for the adapters to fill from the server, and forces a layout with layout before
 * find looks up row text. One test checks the listed people, the notice and the gender filter; the
 * other sends greetings until the single free one is used.
 */
package com.pelmevex.app85648.fragment.pai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app85648.fragment.adapter.JiaoyouFragmentNoticeAdapter;
import com.pelmevex.app85648.fragment.adapter.JiaoyouFragmentTopAdapter;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.wedgit.dialog.ConfirmCallbackDialog;
import com.pelmevex.app85648.wedgit.dialog.HiSendDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;

import java.time.Duration;

import com.wangjing.utilslibrary.ClickUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.DatingArea;
import stubserver.LoginArea;
import stubserver.MeetProfileArea;
import stubserver.StartArea;
import stubserver.StubServer;
import stubserver.Users;

/** The make-friends tab of the main screen: the server's people, the filter and saying hi. */
@RunWith(RobolectricTestRunner.class)
public class PaiFriendTabTest {
    private StubServer mServer;
    private Users.User mBen, mCora;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        // The last tap time is kept across tests while each test's clock starts again: a tap is not "too fast".
        java.lang.reflect.Field lastClick = ClickUtils.class.getDeclaredField("sLastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -500);
        // The modules are replaced by exactly two tabs, 首页 and 交友, and the second is the one
        // openTab taps.
        StartArea start = mServer.area(StartArea.class);
        start.modules.clear();
        start.addModule("首页", "dynamic");
        start.addModule("交友", "make_friend");
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).setConfig("{}");
        mServer.users.add("amy", "pw123456");
        mBen = mServer.users.add("ben", "pw123456");
        mCora = mServer.users.add("cora", "pw123456");
        TestServer.datingChoices(mServer);
        // Gender 1 for ben and 2 for cora is what the filter narrows on, so picking 女 leaves only
        // cora.
        mServer.area(MeetProfileArea.class).profile(mBen.uid).values.put("gender", 1);
        mServer.area(MeetProfileArea.class).profile(mCora.uid).values.put("gender", 2);
        mServer.area(DatingArea.class).notice = "交友请注意安全";
        TestServer.signIn("amy", "pw123456");
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /**
     * Builds the activity named by the launch intent from TestServer.runStart through create,
     * start and resume, then taps the shown text 交友. The cast assumes that activity is a
     * FragmentActivity.
     */
    private FragmentActivity openTab() throws Exception {
        Intent main = TestServer.runStart();
        FragmentActivity screen = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        find(screen.getWindow().getDecorView(), "交友").performClick();
        return screen;
    }

    /**
     * Searches depth-first in child order for the first TextView whose text equals the string
     * exactly and that isShown, meaning it and all its ancestors are visible. Returns null when
     * none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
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

    /**
     * Measures and lays out the whole window at exactly 1080 by 4000 pixels, so the lists bind
     * their rows and views get real sizes for the isShown checks and the height assertions.
     */
    private static void layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    @Test
    public void theTabShowsThePeopleAndTheFilterNarrowsThem() throws Exception {
        FragmentActivity main = openTab();
        RecyclerView people = main.findViewById(R.id.rv_con_jiaoyou);
        JiaoyouFragmentAdapter adapter = (JiaoyouFragmentAdapter) people.getAdapter();
        // Two entries for three users: ben and cora, because the signed-in amy is not listed.
        TestServer.await(() -> adapter.dataList.size() == 2);
        layout(main);
        assertTrue(find(main.getWindow().getDecorView(), "ben") != null);
        assertTrue(find(main.getWindow().getDecorView(), "cora") != null);
        RecyclerView top = main.findViewById(R.id.rv_top_jiaoyou);
        TestServer.await(() -> top.getAdapter().getItemCount() == 2);
        JiaoyouFragmentNoticeAdapter notice = ((JiaoyouFragmentTopAdapter) top.getAdapter())
                .findAdaptersByType(JiaoyouFragmentNoticeAdapter.class).get(0);
        assertEquals("交友请注意安全", notice.getModuleData().content);
        // Laid out again because the top list filled after the first pass, and the notice needs a
        // real height for the check below.
        layout(main);
        View shown = find(main.getWindow().getDecorView(), "交友请注意安全");
        assertTrue(shown != null && shown.getHeight() > 0 && top.getHeight() > 0);

        main.findViewById(R.id.iv_choose_jiaoyou).performClick();
        RecyclerView filters = main.findViewById(R.id.rv_choose_jiaoyou);
        TestServer.await(() -> filters.getAdapter().getItemCount() == 5);
        layout(main);
        find(filters, "女").performClick();
        // Only cora, whose profile gender is 2, remains.
        TestServer.await(() -> adapter.dataList.size() == 1);
        assertEquals("cora", adapter.dataList.get(0).getUsername());
    }

    @Test
    public void sayingHiSendsThePickedGreetingUntilTheFreeOnesAreUsed() throws Exception {
        LoginArea greetings = mServer.area(LoginArea.class);
        // One free greeting means the first hi reaches the server and the second meets the
        // membership prompt.
        greetings.freeHis = 1;
        greetings.greetings.addAll(java.util.List.of("你好，很高兴认识你", "可以交个朋友吗？"));
        FragmentActivity main = openTab();
        RecyclerView people = main.findViewById(R.id.rv_con_jiaoyou);
        JiaoyouFragmentAdapter adapter = (JiaoyouFragmentAdapter) people.getAdapter();
        TestServer.await(() -> adapter.dataList.size() == 2);
        layout(main);

        // Position 0 is ben's row, as the uid check shows, and the second of the two greetings is
        // the one picked.
        sayHi(people, "可以交个朋友吗？");
        TestServer.await(() -> greetings.his.size() == 1);
        assertEquals(mBen.uid, greetings.his.get(0).to);
        assertEquals("可以交个朋友吗？", greetings.his.get(0).text);

        sayHi(people, "你好，很高兴认识你");
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmCallbackDialog);
        // The refused attempt adds nothing to the server's record of greetings.
        assertEquals(1, greetings.his.size());
        assertEquals("今日免费打招呼次数已用完，开通会员可继续打招呼",
                ((ConfirmCallbackDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    /**
     * Runs two seconds of simulated main-looper time, taps the hi icon of the row at position 0,
     * waits for a showing HiSendDialog, picks the greeting by its exact text and taps send. That
     * row must already be laid out, or its view holder is null.
     */
    private void sayHi(RecyclerView people, String greeting) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        people.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_hi_item_jiaoyou).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof HiSendDialog && ShadowDialog.getLatestDialog().isShowing());
        HiSendDialog dialog = (HiSendDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), greeting).performClick();
        dialog.findViewById(R.id.tv_send_hi).performClick();
    }
}
