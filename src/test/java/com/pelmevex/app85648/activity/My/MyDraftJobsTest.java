/*
 * Exercises the drafts screen against a stub server with a signed-in user. Each test first writes
 * drafts, either through DraftUtil or straight into the draft database tables, and only then
 * builds MyDraftActivity, so the data is already stored when the screen is set up. The tests then
 * drive the screen's list rows, its delete action, deleteDateById and uploadForum, and check both
 * the views and the stored rows. setUp starts the server and signs in before every test, and
 * tearDown stops the server.
 */
package com.pelmevex.app85648.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.ForumPlateActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.newforum.activity.NewForumPublish2Activity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.ImageEntity;
import com.wangjing.dbhelper.model.ImagePathEntity;
import com.wangjing.dbhelper.model.MyDraftEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.Pai_PublishEntity;
import com.wangjing.dbhelper.model.PublishVideoEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import database.UserInfoStore;
import draft.DraftUtil;
import drafts.DraftDataManager;
import stubserver.ForumArea;
import stubserver.ForumThreadArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyDraftJobsTest {
    /**
     * Started fresh for each test. Tests also reach into its areas, both to seed plates and to
     * read back the threads it recorded.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The user has to exist on the stub server before signIn can succeed, so it is added
        // first.
        server.users.add("drafter", "secret");
        TestServer.signIn("drafter", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void draftsScreenListsAStoredDraftAndDeletingItRemovesItFromTheStore() {
        PublishForumPageData thread = new PublishForumPageData();
        thread.title = "周末骑行路线";
        // The returned entity is kept so the store can later be searched for this exact draft id,
        // not just counted.
        NewDraftEntity saved = DraftUtil.saveDraft(-1L, 1, JSON.toJSONString(thread), 0);

        MyDraftActivity screen = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
        // Running the main looper lets the posted loading work fill the list before any view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment of the screen holds the draft list; the RecyclerView that the
        // assertions need sits inside the PullRefreshRecycleView wrapper.
        RecyclerView list = ((PullRefreshRecycleView) screen.fragments.get(0).getView().findViewById(R.id.pull_recyclerView)).getRecycleView();
        // Measuring and then laying out inside a 1080x1920 frame makes the RecyclerView create its
        // child rows; without this, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("周末骑行路线", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // Tapping the row itself is expected to open the publish editor. Tapping the delete view
        // inside the row does not.
        list.getChildAt(0).performClick();
        assertEquals(NewForumPublish2Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();

        assertEquals(0, list.getAdapter().getItemCount());
        // Besides the adapter, the store itself is checked by matching on the saved draft's id, so
        // a draft that is only hidden from the list would still fail here.
        assertTrue(DraftDataManager.getDrafts(0).stream().noneMatch(d -> d.getDraftId().equals(saved.getDraftId())));
    }

    @Test
    public void aSecondTapOnDeleteBeforeTheRowIsGoneDeletesNoOtherDraft() {
        // Two drafts are stored, so a delete that goes too far would show as a drop from two
        // drafts to none.
        for (String title : new String[]{"周末骑行路线", "湖边露营"}) {
            PublishForumPageData thread = new PublishForumPageData();
            thread.title = title;
            DraftUtil.saveDraft(-1L, 1, JSON.toJSONString(thread), 0);
        }

        MyDraftActivity screen = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((PullRefreshRecycleView) screen.fragments.get(0).getView().findViewById(R.id.pull_recyclerView)).getRecycleView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The delete view is fetched once and clicked twice. The second click therefore reaches
        // the same view even after its row has been removed, and the test expects one draft still
        // left in both the adapter and the store.
        View delete = list.getChildAt(0).findViewById(R.id.tv_delete);
        delete.performClick();
        delete.performClick();

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, DraftDataManager.getDrafts(0).size());
    }

    @Test
    public void deletingAnOlderDraftRemovesItsPublishVideoAndImagesButNoOtherDraftsRows() {
        // Builds a draft chain by hand: draft 5 points through pid to publish row 50, and publish
        // row 50 points to video 500.
        MyDraftEntity draft = new MyDraftEntity();
        draft.id = 5L;
        draft.pid = 50L;
        UserInfoStore.getMyDraftDb().insert(draft);
        Pai_PublishEntity publish = new Pai_PublishEntity();
        publish.id = 50L;
        publish.video = 500L;
        UserInfoStore.getPaiPublishDb().insert(publish);
        PublishVideoEntity video = new PublishVideoEntity();
        video.id = 500L;
        UserInfoStore.getPublishVideoDb().insert(video);
        // Two image-path and image pairs. Path 1 belongs to publish 50 and path 2 to publish 60.
        // Each image's pid is paiPublish / 10, so 50 gives 5, which is this draft's id, and 60
        // gives 6, which belongs to no stored draft.
        for (long[] ids : new long[][]{{1, 50}, {2, 60}}) {
            ImagePathEntity path = new ImagePathEntity();
            path.id = ids[0];
            path.paiPublish = ids[1];
            UserInfoStore.getImagePathDb().insert(path);
            ImageEntity image = new ImageEntity();
            image.id = ids[0];
            image.pid = ids[1] / 10;
            UserInfoStore.getImageDb().insert(image);
        }

        // Called directly on a screen that has been set up, not through a list row.
        Robolectric.buildActivity(MyDraftActivity.class).setup().get().deleteDateById(5L);

        assertNull(UserInfoStore.getMyDraftDb().load(5L));
        assertEquals(0, UserInfoStore.getPaiPublishDb().count());
        assertEquals(0, UserInfoStore.getPublishVideoDb().count());
        // Only the rows tied to publish 60 and pid 6 should survive. This shows that the deletion
        // followed the links from draft 5 and nothing else.
        assertEquals(60L, (long) UserInfoStore.getImagePathDb().loadAll().get(0).paiPublish);
        assertEquals(1, UserInfoStore.getImagePathDb().count());
        assertEquals(6L, (long) UserInfoStore.getImageDb().loadAll().get(0).pid);
        assertEquals(1, UserInfoStore.getImageDb().count());
    }

    @Test
    public void publishingFromTheDraftsScreenRecordsTheThreadOpensItsPlateAndDropsTheWaitingDraft() {
        ForumArea.Plate plate = new ForumArea.Plate();
        plate.name = "湖边";
        // Plate "7" has to exist on the server, because the test expects the published thread's
        // plate page to open with that fid.
        server.area(ForumArea.class).plates.put("7", plate);
        // The waiting draft row, id 9, is the one uploadForum receives; it is expected to be gone
        // once the thread is posted.
        MyDraftEntity waiting = new MyDraftEntity();
        waiting.id = 9L;
        UserInfoStore.getMyDraftDb().insert(waiting);
        PublishForumPageData thread = new PublishForumPageData();
        thread.target_fid = 7;
        thread.forum_name = "湖边";
        thread.title = "冰面很薄";

        MyDraftActivity screen = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
        screen.uploadForum(thread, 9L);
        // The upload finishes asynchronously. peekNextStartedActivity waits for the start without
        // consuming it, so the next line can still take the intent.
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent plateScreen = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), plateScreen.getComponent().getClassName());
        assertEquals("7", plateScreen.getStringExtra("fid"));
        // The stub server's thread list records what was posted, so the subject is checked on the
        // server side, not on screen.
        assertEquals("冰面很薄", server.area(ForumThreadArea.class).threads.get(0).subject);
        assertNull(UserInfoStore.getMyDraftDb().load(9L));
    }
}
