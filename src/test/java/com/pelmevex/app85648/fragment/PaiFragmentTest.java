package com.pelmevex.app85648.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app85648.activity.Pai.Pai_WeekorMonthHotWithChooseActivity;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.db.helper.DbHelper;
import com.pelmevex.app85648.net.TestServer;
import com.wangjing.dbhelper.model.Pai_PublishEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubserver.PaiArea;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The pai page: its head (recommended topics) from the server, and its first tab's posts, newest first. */
@RunWith(RobolectricTestRunner.class)
public class PaiFragmentTest {
    private StubServer mServer;

    @After
    public void tearDown() {
        if (mServer != null) {
            mServer.stop();
        }
    }

    @Test
    public void showsTopicsAndLatestPostsFromServer() throws Exception {
        mServer = TestServer.start();
        PaiArea pai = mServer.area(PaiArea.class);
        pai.topics.add(Map.of("id", 7, "name", "晨跑", "icon", "", "direct", ""));
        pai.addPost(1, 0, "阿明", "晨跑打卡", 0, 2);
        pai.addPost(2, 0, "小红", "午后咖啡", 0, 1);
        pai.addPost(3, 1, "老王", "好友的帖子", 0, 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiFragment page = new PaiFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        TestServer.await(() -> text(page.getView()).contains("#晨跑#") && text(page.getView()).contains("午后咖啡\n晨跑打卡"));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ll_recommend_top).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.ll_recommend_hot).getVisibility());
        assertFalse(text(page.getView()).contains("好友的帖子"));
    }

    /** The hot row (shown with the server's hot bars) opens the week's hot posts, most liked first. */
    @Test
    public void hotRowOpensTheWeeksHotPosts() throws Exception {
        mServer = TestServer.start();
        PaiArea pai = mServer.area(PaiArea.class);
        pai.bars.add(Map.of("name", "本周热帖", "direct", ""));
        pai.addPost(1, "阿明", "江边日落", 5, 2);
        pai.addPost(2, "小红", "老街早餐", 40, 20);
        pai.addPost(3, "老王", "山顶云海", 12, 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaiFragment page = new PaiFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TestServer.await(() -> text(page.getView()).contains("本周热帖"));

        page.getView().findViewById(R.id.rl_recommend_hot_top).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Pai_WeekorMonthHotWithChooseActivity.class.getName(), opened.getComponent().getClassName());
        FragmentActivity hot = Robolectric.buildActivity(Pai_WeekorMonthHotWithChooseActivity.class, opened).setup().get();
        View root = hot.findViewById(android.R.id.content);
        TestServer.await(() -> text(root).contains("山顶云海") && text(root).indexOf("山顶云海") < text(root).indexOf("江边日落"));
        assertFalse(text(root).contains("老街早餐"));
    }

    /** With no upload service running, the signed-in user's uploads (state 1 or 2) are stopped (4); others' rows stay. */
    @Test
    public void resumeStopsOwnUnfinishedUploadsWhenNoUploadRuns() throws Exception {
        mServer = TestServer.start();
        DbHelper.getPaiPublishDao().deleteAll();
        DbHelper.getPaiPublishDao().insert(upload(1, 0, 1));
        DbHelper.getPaiPublishDao().insert(upload(2, 0, 3));
        DbHelper.getPaiPublishDao().insert(upload(3, 5, 2));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PaiFragment()).commitNow();

        assertEquals(4, DbHelper.getPaiPublishDao().load(1L).getState());
        assertEquals(3, DbHelper.getPaiPublishDao().load(2L).getState());
        assertEquals(2, DbHelper.getPaiPublishDao().load(3L).getState());
    }

    private static Pai_PublishEntity upload(long id, long uid, int state) {
        Pai_PublishEntity entity = new Pai_PublishEntity();
        entity.id = id;
        entity.uid = uid;
        entity.state = state;
        return entity;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }
}
