/*
 * Drives the main screen that the launcher opens, built from the server's tab modules. The tests
 * check which fragment each tab shows, what tapping a tab does, and whole flows through the
 * community and message tabs. Each test fills the server's StartArea with modules, then startApp
 * runs the launcher through TestServer.runStart and builds the screen from the intent it produced.
 * Tab fragments are looked up by the tags tab0, tab1 and so on. Screen content is found by walking
 * the view tree for exact text, with RecyclerViews laid out by hand so their rows exist.
 */
package com.pelmevex.app85648.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Chat.ChatActivity;
import com.pelmevex.app85648.activity.Forum.ForumPlateActivity;
import com.pelmevex.app85648.activity.Forum.ForumPublishActivity;
import com.pelmevex.app85648.fragment.forum.ForumPlateFragment;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.ChannelUtils;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.skinlibrary.ConfigProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ForumArea;
import stubserver.StartArea;
import stubserver.StubServer;

/**
 * The main screen as the launcher opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMainTabJobsTest {
    private static final String MAIN = "com.pelmevex.app85648.MainTabActivity";
    private StubServer mServer;
    private StartArea mArea;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        mArea = mServer.area(StartArea.class);
        // The server starts with no modules, so each test's tabs are exactly the ones it adds, in
        // the order added.
        mArea.modules.clear();
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).setConfig("{}");
    }

    @After
    public void tearDown() {
        // The null check covers a setUp that failed before the server was assigned.
        if (mServer != null) {
            mServer.stop();
        }
    }

    /** Starts the app from its launcher intent and returns the main screen the launcher opened. */
    private FragmentActivity startApp() throws Exception {
        Intent main = TestServer.runStart();
        assertEquals(MAIN, main.getComponent().getClassName());
        // The screen class is loaded by name and cast to FragmentActivity, since the checks need
        // its support fragment manager.
        return (FragmentActivity) Robolectric.buildActivity(Class.forName(MAIN).asSubclass(Activity.class), main).setup().get();
    }

    private static TextView tab(Activity screen, String name) {
        TextView found = find(screen.getWindow().getDecorView(), name);
        assertNotNull("no tab " + name, found);
        return found;
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text equals the
     * given string exactly. contentEquals compares characters, so styled text matches too. Returns
     * null when nothing matches, and also for a null view, which the waits below rely on before a
     * fragment has its view.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The fragment must exist under its tag and be visible, so asking for a tab that is hidden
     * fails the test.
     */
    private static Fragment shown(FragmentActivity screen, int position) {
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("tab" + position);
        assertNotNull(fragment);
        assertTrue(fragment.isVisible());
        return fragment;
    }

    @Test
    public void tapOnEachConfiguredTabShowsItsModulesFragment() throws Exception {
        mArea.addModule("首页", "dynamic");
        mArea.addModule("社区", "all_forum");
        mArea.addModule("发布", "publish");
        mArea.addModule("消息", "message");
        FragmentActivity main = startApp();

        for (String name : new String[]{"首页", "社区", "发布", "消息"}) {
            tab(main, name);
        }
        // The first tab is shown on start without a tap; its dynamic module is expected as a
        // ChannelFragment for channel id "0".
        assertEquals("ChannelFragment", shown(main, 0).getClass().getSimpleName());
        assertEquals("0", shown(main, 0).getArguments().getString("cid"));
        tab(main, "社区").performClick();
        assertEquals("HomeAllForumFragment", shown(main, 1).getClass().getSimpleName());
        // Switching tabs hides the previous fragment rather than removing it, so tab0 is still
        // found by its tag.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());
        tab(main, "消息").performClick();
        assertEquals("ChatFragment", shown(main, 3).getClass().getSimpleName());
        // The publish tab gets no shown fragment at position 2; its tap starts the publishing
        // screen instead.
        tab(main, "发布").performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith(".ForumPublishActivity"));
    }

    @Test
    public void theServersOwnTabsShowTheHomeAndMyChannelsAndOpenTheEditor() throws Exception {
        // Copies the module list a fresh StartArea holds, so the server answers with its own tabs
        // rather than ones the test added.
        mArea.modules.addAll(new StartArea().modules);
        FragmentActivity main = startApp();
        String empty = main.getString(R.string.loading_view_empty);

        // The built-in channels hold nothing yet: each says so rather than failing.
        TestServer.await(() -> find(shown(main, 0).getView(), empty) != null);
        // The waits poll until the empty-view text appears, since channel content loads after the
        // screen is set up. The tab 我的 sits at position 4 and carries channel id "4".
        tab(main, "我的").performClick();
        TestServer.await(() -> find(shown(main, 4).getView(), empty) != null);
        assertEquals("4", shown(main, 4).getArguments().getString("cid"));
        // Asserting that the failed-loading text is absent tells an empty answer apart from a
        // failed request.
        assertFalse(AppStartTest.textOf(main).contains(main.getString(R.string.loading_view_failed)));

        // The editor opens with no plate chosen; the server's answer says who may publish (a signed-out user may not).
        tab(main, "发布").performClick();
        Activity editor = Robolectric.buildActivity(ForumPublishActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The click is inside the polled condition, so it repeats until the server's answer has
        // arrived and the signed-out toast appears.
        TestServer.await(() -> {
            editor.findViewById(R.id.tv_forum_publish).performClick();
            return "请先登录".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void unknownModuleTypeFallsBackToAnEmptyWebPage() throws Exception {
        mArea.addModule("新玩法", "no_such_type");
        FragmentActivity main = startApp();

        Fragment fragment = shown(main, 0);
        assertEquals("SystemWebViewFragment", fragment.getClass().getSimpleName());
        // An unknown module type still yields a tab: a web fragment with an empty url, under the
        // tab's own label.
        assertEquals("", fragment.getArguments().getString("url"));
        tab(main, "新玩法");
    }

    /** The rows of a tab's list, laid out as on a phone. */
    private static View rows(Fragment tab) {
        // Measured at 1080 wide and at most 1920 tall, then laid out, so the RecyclerView attaches
        // its rows and find can reach their text. This is redone on each call because new rows may
        // have arrived since.
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void theCommunityTabListsAParentsPlatesOpensOneAndShowsAFollowMadeThere() throws Exception {
        mServer.users.add("reader", "secret");
        TestServer.signIn("reader", "secret");
        ForumArea forums = mServer.area(ForumArea.class);
        // Two plates, ids 7 and 8, under the same parent Outdoors, each with one tab Newest as its
        // default. The community tab is expected to list the parent along with both plates.
        for (String[] p : new String[][]{{"7", "Lake forum"}, {"8", "Hill forum"}}) {
            ForumArea.Plate plate = new ForumArea.Plate();
            plate.name = p[1];
            plate.parent = "Outdoors";
            plate.tabs.put(1, "Newest");
            plate.defaultTabId = 1;
            forums.plates.put(p[0], plate);
        }
        mArea.addModule("社区", "all_forum");
        FragmentActivity main = startApp();

        // Community is the only module, so its fragment is tab0.
        TestServer.await(() -> find(rows(shown(main, 0)), "Hill forum") != null);
        assertNotNull(find(rows(shown(main, 0)), "Outdoors"));
        assertNotNull(find(rows(shown(main, 0)), "Lake forum"));
        // The tapped row's plate id, 8 for Hill forum, is expected as the fid extra of the plate
        // screen.
        find(rows(shown(main, 0)), "Hill forum").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("8", opened.getStringExtra("fid"));

        // The plate's share sheet follows it; the tab's row shows the follow.
        ForumPlateActivity plate = Robolectric.buildActivity(ForumPlateActivity.class, opened).setup().get();
        ForumPlateFragment page = (ForumPlateFragment) plate.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ForumPlateFragment).findFirst().get();
        // The share tap waits until the plate's details have loaded and no load is running.
        TestServer.await(() -> page.forumDetail != null && !page.loading);
        plate.findViewById(R.id.icon_share).performClick();
        RecyclerView grid = page.shareDialog.findViewById(R.id.recyclerView);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        ((View) find(grid, "收藏").getParent()).findViewById(R.id.icon_share_cus).performClick();
        // Tapping the icon of the 收藏 cell follows the plate. The community row then reads the
        // name, two spaces and 已关注, while Lake forum's row keeps its plain name.
        TestServer.await(() -> find(rows(shown(main, 0)), "Hill forum  已关注") != null);
        assertNotNull(find(rows(shown(main, 0)), "Lake forum"));
    }

    @Test
    public void theMessageTabListsAReceivedChatOpensItAndEmptiesOnClearingTheRecords() throws Exception {
        // Clears stored conversations so chats from earlier tests do not appear as rows.
        ImManager.clearAll();
        mServer.users.add("chatter", "secret");
        TestServer.signIn("chatter", "secret");
        mArea.addModule("消息", "message");
        // A first start: agreeing to the terms starts the IM, and the main screen signs the user in to it.
        FragmentActivity main = startApp();

        QfMessage hello = new QfMessage();
        hello.setFrom("5");
        hello.setChat_type(1);
        hello.setContent("hi there");
        hello.putExt("from_nickname", "Lin");
        // One message from user 5 with nickname Lin arrives through ImManager. The message tab
        // should show one row for it, with its content and an unread count of 1.
        ImManager.INSTANCE.receive(hello);
        TestServer.await(() -> find(rows(shown(main, 0)), "Lin") != null);
        // The nickname text sits directly in the row view, so its parent is the row that holds the
        // content and unread fields.
        View row = (View) find(rows(shown(main, 0)), "Lin").getParent();
        assertEquals("hi there", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());

        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("uid"));
        assertEquals("Lin", opened.getStringExtra("nickname"));
        // Setting up the chat screen alone is expected to mark the conversation read, which hides
        // the row's unread count.
        Robolectric.buildActivity(ChatActivity.class, opened).setup();
        TestServer.await(() -> ((View) find(rows(shown(main, 0)), "Lin").getParent()).findViewById(R.id.tv_unread).getVisibility() == View.GONE);

        // The clearallrecords link shows a confirm dialog; confirming is expected to empty the
        // message list.
        ChannelUtils.openUrl(main, "pelmevex://clearallrecords", false);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> ((RecyclerView) rows(shown(main, 0))).getAdapter().getItemCount() == 0);
    }
}
