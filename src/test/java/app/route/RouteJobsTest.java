package app.route;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** One link per job, opened from a running screen through the app's link dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {
    private final RouteTestSupport app = new RouteTestSupport();

    @Test
    public void articleSquareOpensMultiTab() throws Exception {
        assertTrue(RouteTestSupport.screenText(app.open("tabs_yun_info")).contains("资讯广场\ntype: MULTI_TAB"));
    }

    @Test
    public void hotGamesPassesShowType() throws Exception {
        String text = RouteTestSupport.screenText(app.open("hot_games?type=2"));
        assertEquals("云游戏\nhistory: 0\nshow_type: 2", text);
    }

    @Test
    public void playedGamesOpensHistory() throws Exception {
        assertEquals("云游戏\nhistory: 1", RouteTestSupport.screenText(app.open("played_games")));
    }

    @Test
    public void couponDetailOpensCoupon() throws Exception {
        assertEquals("卡券详情\ncoupon_id: 42", RouteTestSupport.screenText(app.open("coupondetail?user_coupon_id=42")));
    }

    @Test
    public void meetProfileOpensDatingHome() throws Exception {
        assertEquals("交友主页\nuser_id: 7", RouteTestSupport.screenText(app.open("meetprofile?uid=7")));
    }

    @Test
    public void joinForumNeedsUid() throws Exception {
        assertNull(app.open("joinForum"));
        assertEquals("加入版块\nuid: 9", RouteTestSupport.screenText(app.open("joinForum?uid=9")));
    }

    @Test
    public void novelOpensNovelScreen() throws Exception {
        assertEquals("小说", RouteTestSupport.screenText(app.open("novel")));
    }

    @Test
    public void tagFeedPrefixesZero() throws Exception {
        assertEquals("标签话题\ntag_id: 012\ntype: 01", RouteTestSupport.screenText(app.open("tagFeed?tag_id=12&type=1")));
    }

    @Test
    public void videoListOpensPayVideoList() throws Exception {
        Intent intent = app.open("videoList");
        assertEquals("付费视频", RouteTestSupport.screenText(intent));
    }
}
