/*
 * Checks that each link host, opened through ChannelUtils.openUrl from the plain host activity
 * held by RouteTestSupport, either starts the expected screen with the expected extras or starts
 * nothing. Most tests read the next started Intent that app.open returns. Some then build that
 * screen and compare its visible text, which screenText joins with newlines. Tests that need
 * server data or a signed-in user first call signIn or settings, and the @After hook stops the
 * server when one was started. When a link starts its screen only after a server reply, open
 * returns null, so the test waits for the host's next started activity instead.
 */
package app.route;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.ForumSearchActivity;
import com.pelmevex.app85648.activity.MiPushActivity;
import com.pelmevex.app85648.activity.Pai.PaiFriendActivity;
import com.pelmevex.app85648.activity.Pai.PaiFriendMeetActivity;
import com.pelmevex.app85648.activity.PayVideoListActivity;
import com.pelmevex.app85648.activity.My.identification.IdentificationFinishActivity;
import com.pelmevex.app85648.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app85648.activity.live.StartLiveActivity;
import com.pelmevex.app85648.activity.pangolin.UserCollectVideoActivity;

import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.RouteArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One link per job, opened from a running screen through the app's link dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {
    /**
     * A new support object for each test. Its constructor wipes the stored and cached user, so
     * every test begins signed out, and it builds the host activity that links are opened from.
     */
    private final RouteTestSupport app = new RouteTestSupport();

    @After
    public void stopServer() {
        // stop does nothing when the test never started a server, so tests that only check a link
        // need no server.
        app.stop();
    }

    @Test
    public void articleSquareOpensMultiTab() throws Exception {
        // This uses contains rather than equals because the screen shows more text after these two
        // lines.
        assertTrue(RouteTestSupport.screenText(app.open("tabs_yun_info")).contains("资讯广场\ntype: MULTI_TAB"));
    }

    @Test
    public void hotGamesPassesShowType() throws Exception {
        String text = RouteTestSupport.screenText(app.open("hot_games?type=2"));
        // history is 0 here, while the played_games link below gives 1. show_type carries the
        // link's type value of 2.
        assertEquals("云游戏\nhistory: 0\nshow_type: 2", text);
    }

    @Test
    public void liveLinkOpensRoomWithDefaultLiveId() throws Exception {
        // The link's id of 9 shows up as roomId. liveId is not in the link and shows as -1.
        assertEquals("直播间\nliveId: -1\nroomId: 9", RouteTestSupport.screenText(app.open("live?id=9")));
    }

    @Test
    public void miniProgramLinkDuringStartIsSavedForLater() throws Exception {
        // Here the link is opened from a MiPushActivity instead of the host. The assertions check
        // that the link is saved in MiniProgramPreferences as a true flag and as the full link
        // string.
        android.app.Activity starting = org.robolectric.Robolectric.buildActivity(MiPushActivity.class).setup().get();
        com.pelmevex.app85648.util.ChannelUtils.openUrl(starting, app.link("gominiprogram?pid=p1&path=a/b&x=1"), false);
        assertTrue(preferences.MiniProgramPreferences.getInstance().getBoolean("gominiprogram", false));
        assertEquals(app.link("gominiprogram?pid=p1&path=a/b&x=1"),
                preferences.MiniProgramPreferences.getInstance().getString("miniprogram", ""));
    }

    @Test
    public void miniProgramLinkWithoutPathOpensTheMiniProgram() throws Exception {
        // Registers a WeChat activity that accepts VIEW intents with the weixin scheme, so the
        // package manager can resolve the mini-program launch Intent that open returns.
        android.content.ComponentName wechat = new android.content.ComponentName(app.host, "com.tencent.mm.WeChat");
        shadowOf(app.host.getPackageManager()).addActivityIfNotPresent(wechat);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("weixin");
        shadowOf(app.host.getPackageManager()).addIntentFilterForActivity(wechat, filter);
        Intent launched = app.open("gominiprogram?pid=p1");
        // pid p1 becomes the appid query parameter. A link without a path gives an empty path
        // parameter, not a missing one.
        assertEquals("p1", launched.getData().getQueryParameter("appid"));
        assertEquals("", launched.getData().getQueryParameter("path"));
    }

    @Test
    public void playedGamesOpensHistory() throws Exception {
        assertEquals("云游戏\nhistory: 1", RouteTestSupport.screenText(app.open("played_games")));
    }

    @Test
    public void meetProfileOpensDatingHome() throws Exception {
        Intent intent = app.open("meetprofile?uid=7");
        // The target class is named by string, so this check does not import DatingHomeActivity.
        assertEquals("com.pelmevex.app85648.activity.DatingHomeActivity", intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("user_id"));
    }

    @Test
    public void joinForumNeedsUid() throws Exception {
        // Without a uid the link starts no screen and open returns null. With uid=9 it starts
        // JoinBoardActivity with "9" as a string extra.
        assertNull(app.open("joinForum"));
        android.content.Intent joinBoard = app.open("joinForum?uid=9");
        assertEquals(com.pelmevex.app85648.activity.My.JoinBoardActivity.class.getName(), joinBoard.getComponent().getClassName());
        assertEquals("9", joinBoard.getStringExtra("uid"));
    }

    @Test
    public void novelOpensNovelScreen() throws Exception {
        assertEquals("小说", RouteTestSupport.screenText(app.open("novel")));
    }

    @Test
    public void tagFeedPrefixesZero() throws Exception {
        // tag_id 12 and type 1 arrive as "012" and "01", so a zero is put in front of each value.
        assertEquals("标签话题\ntag_id: 012\ntype: 01", RouteTestSupport.screenText(app.open("tagFeed?tag_id=12&type=1")));
    }

    @Test
    public void videoListOpensThePaidVideosByCategory() throws Exception {
        // With no key-value pairs, settings only starts the server and runs the app's start before
        // the link is opened.
        app.settings();
        // Adds one paid video at price 9.9 in category 美食. The list screen shows the category as a
        // heading above the title and price, which gives the expected text below.
        app.server.area(stubserver.PayVideoArea.class).addVideo(1, "做菜入门", "", "9.9", "", "v1.mp4").category = "美食";
        Intent intent = app.open("videoList");
        assertEquals(PayVideoListActivity.class.getName(), intent.getComponent().getClassName());
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(PayVideoListActivity.class, intent).setup().get();
        // The list fills from a server reply, so the test waits for the title to appear before
        // comparing the full text.
        TestServer.await(() -> RouteTestSupport.text(screen).contains("做菜入门"));
        assertEquals("美食\n做菜入门  ¥9.9", RouteTestSupport.text(screen));
    }

    @Test
    public void encounterOpensTheMeetCardsAndFriendTheMakeFriendsPage() throws Exception {
        app.signIn();
        // A second user named ben, so both the meet cards and the friend list have someone other
        // than the signed-in user to show.
        app.server.users.add("ben", "secret");
        Intent meet = app.open("encounter");
        // resolveActivity asks the package manager which screen this Intent would start, rather
        // than reading a component field.
        assertEquals(PaiFriendMeetActivity.class.getName(), meet.resolveActivity(app.host.getPackageManager()).getClassName());
        android.app.Activity cards = org.robolectric.Robolectric.buildActivity(PaiFriendMeetActivity.class, meet).setup().get();
        TestServer.await(() -> RouteTestSupport.text(cards).contains("ben"));

        Intent friend = app.open("friend");
        assertEquals(PaiFriendActivity.class.getName(), friend.resolveActivity(app.host.getPackageManager()).getClassName());
        android.app.Activity people = org.robolectric.Robolectric.buildActivity(PaiFriendActivity.class, friend).setup().get();
        TestServer.await(() -> RouteTestSupport.text(people).contains("ben"));
    }

    @Test
    public void chatLinkSendsGuestToLogin() throws Exception {
        // No user is signed in, so the chat link lands on the password login screen instead of a
        // chat.
        assertTrue(RouteTestSupport.screenText(app.open("chat?uid=3")).startsWith("账号密码登录"));
    }

    @Test
    public void charmRankOpensWithOwnUid() throws Exception {
        int uid = app.signIn();
        Intent intent = app.open("meetcharmrank");
        assertEquals("com.pelmevex.app85648.activity.DatingGiftPopularityActivity", intent.getComponent().getClassName());
        // The extra holds the signed-in user's own uid as an int. A missing extra would read as 0
        // and fail the check.
        assertEquals(uid, intent.getIntExtra("uid", 0));
    }

    @Test
    public void goldRechargeOpensWalletPurchase() throws Exception {
        app.signIn();
        assertEquals("钱包充值\n支付", RouteTestSupport.screenText(app.open("gold_recharge")));
    }

    @Test
    public void myCouponOpensCouponList() throws Exception {
        app.signIn();
        assertEquals("我的卡券\n历史卡券", RouteTestSupport.screenText(app.open("mycoupon")));
    }

    @Test
    public void chatGroupListOpensMyGroups() throws Exception {
        app.signIn();
        assertEquals("我的群组", RouteTestSupport.screenText(app.open("chatgrouplist")));
    }

    @Test
    public void paiMyTopicPassesUid() throws Exception {
        assertEquals(5, app.open("paimytopic?uid=5").getIntExtra("uid", 0));
    }

    @Test
    public void forumSearchOpensPowerfulSearchWithKeyword() throws Exception {
        // With search_type 2, the forumsearch link passes its keyword through as a string extra.
        app.settings("search_type", 2);
        assertEquals("kw", app.open("forumsearch?keyword=kw").getStringExtra("keyword"));
    }

    @Test
    public void powerfulSearchOpensForumSearch() throws Exception {
        // With search_type 1, the powerfulsearch link starts ForumSearchActivity.
        app.settings("search_type", 1);
        assertEquals(ForumSearchActivity.class.getName(), app.open("powerfulsearch").getComponent().getClassName());
    }

    @Test
    public void customSearchOpensItsPage() throws Exception {
        // With search_type 3, the same link opens the page set in search_url and passes that
        // address in the url extra.
        app.settings("search_type", 3, "search_url", "https://search.example/s");
        assertEquals("https://search.example/s", app.open("powerfulsearch").getStringExtra("url"));
    }

    @Test
    public void encounterIsBlockedInEnterpriseMode() throws Exception {
        // With enterprise_mode set to 1 the encounter link starts nothing, and a toast shows the
        // app's enterprise message.
        app.settings("enterprise_mode", 1);
        assertNull(app.open("encounter"));
        assertEquals(app.host.getString(R.string.is_enterprise_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelHostOpensItsChannelLink() throws Exception {
        // "forum" becomes the channel link with cid 5, which the screen declaring it opens.
        app.declare("channel", MiPushActivity.class);
        assertEquals(app.link("channel?cid=5"), app.open("forum").getDataString());
    }

    @Test
    public void sideLinkOpensPaiDetail() throws Exception {
        // title and toComment are not in the link and show as "null". sid 8 becomes id, and isForm
        // is true.
        assertEquals("动态详情\nid: 8\nisForm: true\nreply_id: 2\nscenario: feed\ntitle: null\ntoComment: null",
                RouteTestSupport.screenText(app.open("side?sid=8&reply_id=2&scenario=feed")));
    }

    @Test
    public void createLiveOpensStartLive() throws Exception {
        assertEquals(StartLiveActivity.class.getName(), app.open("create_live").getComponent().getClassName());
    }

    @Test
    public void newGroupOpensWithServerCounts() throws Exception {
        int uid = app.signIn();
        // The server reports that this user has 1 group. The group screen starts only after that
        // reply, so open returns null and the test waits for the host, expecting now 1 and max 3.
        app.server.area(RouteArea.class).groups.put(uid, 1);
        assertNull(app.open("newgroup"));
        TestServer.await(() -> shadowOf(app.host).peekNextStartedActivity() != null);
        assertEquals("创建群组\nlimit: 0\nmax: 3\nnow: 1",
                RouteTestSupport.screenText(shadowOf(app.host).getNextStartedActivity()));
    }

    @Test
    public void collectVideoOpensFavourites() throws Exception {
        assertEquals(UserCollectVideoActivity.class.getName(), app.open("collect_video").getComponent().getClassName());
    }

    @Test
    public void takeoutOpensBoundPlatformLink() throws Exception {
        int uid = app.signIn();
        RouteArea area = app.server.area(RouteArea.class);
        // Binds the user to platform 3 and gives platform 3 a direct address. The link names the
        // platform as elm, and the url checked below is platform 3's address.
        area.takeoutBound.add(uid + ":3");
        area.takeoutMiniDirect.put(3, "https://takeout.example/elm");
        assertNull(app.open("tbk-takeout?platform=elm"));
        TestServer.await(() -> shadowOf(app.host).peekNextStartedActivity() != null);
        assertEquals("https://takeout.example/elm", shadowOf(app.host).getNextStartedActivity().getStringExtra("url"));
    }

    /** The face-auth link opens the real-name form; a wrong ID number is refused, a right one passes to the finish page. */
    @Test
    public void faceAuthFormLeadsToTheFinishPage() throws Exception {
        int uid = app.signIn();
        // The real-name form also starts after a server round trip, so open returns null and the
        // Intent is taken from the host once it arrives.
        assertNull(app.open("user_face_authentication"));
        TestServer.await(() -> shadowOf(app.host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app.host).getNextStartedActivity();
        assertEquals(IdentificationInfoActivity.class.getName(), intent.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(IdentificationInfoActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_id_card)).setText("110101199003070000");
        // The first ID number is refused. A toast is shown and the form starts no screen.
        form.findViewById(R.id.btn_submit).performClick();
        TestServer.await(() -> "姓名或身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.et_id_card)).setText("110101199003070011");
        // The second number is accepted. The form starts the finish page, finishes itself, and
        // sets face_auth to 1 both on the server and in the cached user data.
        form.findViewById(R.id.btn_submit).performClick();
        TestServer.await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent finish = shadowOf(form).getNextStartedActivity();
        assertEquals(IdentificationFinishActivity.class.getName(), finish.getComponent().getClassName());
        assertTrue(form.isFinishing());
        assertEquals(Integer.valueOf(1), app.server.area(RouteArea.class).faceAuthStatus.get(uid));
        assertEquals(1, UserManager.getInstance().getUserData().face_auth);
        Activity done = Robolectric.buildActivity(IdentificationFinishActivity.class, finish).setup().get();
        // Idles the main looper so the finish page sets its countdown text. Only the suffix is
        // checked, not the number of seconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) done.findViewById(R.id.tv_countdown)).getText().toString().endsWith("s后自动返回"));
    }

    @Test
    public void readNovelsOpensReadingRecord() throws Exception {
        // Only the start of the text is checked, because the reading record screen shows more
        // below its title.
        assertTrue(RouteTestSupport.screenText(app.open("read_novels")).startsWith("阅读记录"));
    }
}
