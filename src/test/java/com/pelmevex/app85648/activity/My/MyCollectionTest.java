/*
 * Robolectric test of MyCollectionActivity against a stub server where user "fay" is signed in and
 * has collected post 11. The test waits for the collection list to hold that post, switches to the
 * folder tab, waits for its empty state, creates the folder "旅行" through the dialog, and checks
 * both the list and the server's stored folders. tearDown stops the server and also clears the
 * stored user and UserManager, so no signed-in state carries over into later tests.
 */
package com.pelmevex.app85648.activity.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import database.UserInfoStore;
import stubserver.CollectArea;
import stubserver.PostArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
        // Signed out again, so that no later test starts with this user.
        UserInfoStore.getUserDao().deleteAll();
        // Clears the in-memory user as well as the stored one, so the next test starts signed out.
        UserManager.getInstance().clear();
    }

    @Test
    public void listsCollectionsAndFoldersAndAddsAFolder() throws Exception {
        server = TestServer.start();
        server.users.add("fay", "pw");
        // The sign-in reply gives the user id, which is used both for the collect and for looking
        // up folders.
        int uid = TestServer.signIn("fay", "pw").getData().getUser_id();
        PostArea.Post post = new PostArea.Post();
        post.title = "周末去爬山";
        // Marking fay as a collector is what puts post 11 into her collection list.
        post.collectors.add(uid);
        server.area(PostArea.class).posts.put(11, post);

        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Lets the first tab's fragment attach before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the fragment container is taken as the collection list.
        RecyclerView all = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.fragment_container)).getChildAt(0);
        TestServer.await(() -> all.getAdapter().getItemCount() == 1);

        screen.findViewById(R.id.tv_folder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView folders = screen.findViewById(R.id.recycler_view);
        // Loaded: the page says it holds no folder.
        TestServer.await(() -> shows(screen.folderFragment.getView(), screen.getString(R.string.loading_view_empty)));
        // The empty state alone is not enough; the folder list must also hold no items before one
        // is added.
        assertEquals(0, folders.getAdapter().getItemCount());

        screen.findViewById(R.id.tv_new_collect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_folder_name)).setText("旅行");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The new folder appears in the list only after the server has answered the create
        // request.
        TestServer.await(() -> folders.getAdapter().getItemCount() == 1);

        // The server keeps folders per user id, as a list of maps in the order they were created.
        List<Map<String, Object>> saved = server.area(CollectArea.class).folders.get(uid);
        assertEquals("旅行", saved.get(0).get("name"));
    }

    /**
     * Depth-first search for a visible TextView showing exactly the given text; isShown also
     * requires that every ancestor is visible, so a hidden empty view does not count.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
