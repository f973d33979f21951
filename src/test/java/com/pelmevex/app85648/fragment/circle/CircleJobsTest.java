/*
 * Robolectric tests of the branch screens, run against a server where tribe 5 has two tabs of
 * channel modules and the start configuration holds a single tribe module. The member's tribeId is
 * set before sign-in. With 5 the main screen shows DangZhiBuFragment for that branch, and with 0
 * it shows ZhiBuListFragment. The tests reuse startApp and lines from ChannelJobsTest to launch
 * the main screen and read list rows. They check tab titles and pages, a link that selects a tab,
 * a party list filtered by tribe, and paging when a tab's list is scrolled to its end.
 */
package com.pelmevex.app85648.fragment.circle;

import static com.pelmevex.app85648.home.ChannelJobsTest.lines;
import static com.pelmevex.app85648.home.ChannelJobsTest.startApp;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app85648.activity.circle.PartyActivity;
import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.skinlibrary.ConfigProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import stubserver.ChannelArea;
import stubserver.StartArea;
import stubserver.StubServer;
import stubserver.TribeArea;

@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {
    private StubServer server;
    private TribeArea tribes;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        tribes = server.area(TribeArea.class);
        // Tribe 5 gets tab 1 and tab 2, each holding one module of type 111 with its own title.
        TribeArea.Tribe tribe = tribes.addTribe(5, "第一支部");
        tribe.addTab(1, "动态", ChannelArea.module(111, "支部通知"));
        tribe.addTab(2, "活动", ChannelArea.module(111, "植树活动"));
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).setConfig("{}");
        StartArea start = server.area(StartArea.class);
        // With the existing modules cleared, the tribe module added next is the only one the start
        // configuration holds.
        start.modules.clear();
        start.addModule("支部", "tribe").put("bar_color", List.of("#C81E1E"));
    }

    @After
    public void tearDown() {
        server.stop();
        // Signed out again for the tests after this one.
        database.UserInfoStore.getUserDao().deleteAll();
        com.pelmevex.app85648.util.UserManager.getInstance().clear();
    }

    private void signIn(int tribeId) throws Exception {
        // add returns the user's record, and its tribeId is set before sign-in so that the server
        // reports this membership.
        server.users.add("member", "secret").tribeId = tribeId;
        TestServer.signIn("member", "secret");
    }

    /**
     * Returns the first fragment of the given type attached to the activity's support fragment
     * manager. It throws an AssertionError naming the type when there is none.
     */
    private static <F extends Fragment> F shown(FragmentActivity screen, Class<F> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void memberTabIsTheirBranchWithItsTabPages() throws Exception {
        signIn(5);
        FragmentActivity main = startApp();
        DangZhiBuFragment branch = shown(main, DangZhiBuFragment.class);
        // The title and the pages are read only once the adapter exists. Tabs keep the order they
        // were added in, so page 1 is the second tab.
        TestServer.await(() -> branch.adapter != null);
        assertEquals("第一支部", branch.titleView.getText().toString());
        assertEquals(2, branch.adapter.getCount());
        assertEquals("活动", branch.adapter.getPageTitle(1).toString());
        // Idling runs pending main-thread work, so the child fragment for page 0 is created before
        // it is read.
        ShadowLooper.idleMainLooper();
        DangZhiBuChildFragment page = (DangZhiBuChildFragment) branch.adapter.getItem(0);
        // Page 0 shows tab 1's single module.
        TestServer.await(() -> lines(page.recyclerView.getRecycleView()).size() == 1);
        assertEquals(List.of("支部通知"), lines(page.recyclerView.getRecycleView()));
    }

    @Test
    public void nonMemberTabIsTheBranchList() throws Exception {
        signIn(0);
        FragmentActivity main = startApp();
        shown(main, ZhiBuListFragment.class);
    }

    @Test
    public void branchLinkOpensItsTab() throws Exception {
        signIn(5);
        // The link's tid of 2 selects the tab with id 2, which sits at pager index 1.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://dangzhibu?tid=2"))
                .setClass(RuntimeEnvironment.getApplication(), DangZhiBuActivity.class);
        DangZhiBuActivity screen = Robolectric.buildActivity(DangZhiBuActivity.class, link).setup().get();
        TestServer.await(() -> screen.fragment.adapter != null);
        assertEquals(1, screen.fragment.viewPager.getCurrentItem());
        ShadowLooper.idleMainLooper();
        DangZhiBuChildFragment page = (DangZhiBuChildFragment) screen.fragment.adapter.getItem(1);
        TestServer.await(() -> lines(page.recyclerView.getRecycleView()).size() == 1);
        assertEquals(List.of("植树活动"), lines(page.recyclerView.getRecycleView()));
    }

    @Test
    public void partyPageListsTheBranchParties() throws Exception {
        // One party is added for tribe 5 and one for tribe 6. The screen is opened for tribe 5, so
        // only the first may appear.
        tribes.addParty(5, "1", "植树活动");
        tribes.addParty(6, "1", "别的支部活动");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://party?tribe_id=5&title=支部活动"))
                .setClass(RuntimeEnvironment.getApplication(), PartyActivity.class);
        PartyActivity screen = Robolectric.buildActivity(PartyActivity.class, link).setup().get();
        android.view.View list = screen.findViewById(com.pelmevex.app85648.R.id.recyclerView);
        TestServer.await(() -> lines(list).size() == 1);
        assertEquals(List.of("植树活动"), lines(list));
    }

    @Test
    public void branchTabPageAsksForItsNextPageAtTheEnd() throws Exception {
        // PAGE_SIZE + 2 modules are more than one page holds, so some of them appear only after
        // the list asks for more.
        Map<String, Object>[] modules = new Map[TribeArea.PAGE_SIZE + 2];
        for (int i = 0; i < modules.length; i++) {
            modules[i] = ChannelArea.module(111, "通知" + i);
        }
        // The modules go to tribe 5 under tab id 1, the tab shown on page 0.
        tribes.tribes.get(5).addTab(1, "动态", modules);
        signIn(5);
        FragmentActivity main = startApp();
        DangZhiBuFragment branch = shown(main, DangZhiBuFragment.class);
        TestServer.await(() -> branch.adapter != null);
        ShadowLooper.idleMainLooper();
        DangZhiBuChildFragment page = (DangZhiBuChildFragment) branch.adapter.getItem(0);
        TestServer.await(() -> lines(page.recyclerView.getRecycleView()).contains("通知0"));
        // A screen shorter than the first page: scrolled to its end, the list asks for the next page.
        View list = page.recyclerView.getRecycleView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 400);
        // The scroll is far larger than the list, which takes it to the end. The wait passes once
        // a module from beyond the first page is listed.
        list.scrollBy(0, 100000);
        TestServer.await(() -> lines(page.recyclerView.getRecycleView()).contains("通知11"));
    }
}
