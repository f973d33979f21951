/*
 * Drives the forum plate screen against a stub server seeded with plate 7, which has tabs 1 and 2,
 * default tab 2 and type 3, plus four threads, three of them in plate 7. Each test builds a screen
 * and then polls threads, which walks the view tree and reads the rows of whichever ListView is
 * actually visible, until the expected lines appear. The expected lines show the server filtering
 * by plate and tab: tab 2 gives threads 14 and 11, and tab 1 gives 12 and 11. openPlateSignedIn
 * adds a signed-in user and one site setting for the publish checks. tearDown clears the
 * AppSettings cache before stopping the server.
 */
package com.pelmevex.app85648.activity.Forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app85648.net.TestServer;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import config.AppSettings;

import stubserver.ForumArea;
import stubserver.ForumThreadArea;
import stubserver.SettingsArea;
import stubserver.StartArea;
import stubserver.StubServer;

/**
 * A forum plate: its name, its tabs and the threads of the server's default tab, as a standalone screen and as a module
 * tab of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumPlateJobsTest {
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        ForumArea.Plate plate = new ForumArea.Plate();
        plate.name = "Lake forum";
        plate.tabs.put(1, "Newest");
        plate.tabs.put(2, "Best");
        // Makes tab 2 the default; of plate 7's threads only 11 and 14 are in it.
        plate.defaultTabId = 2;
        plate.types.put(3, "Fishing");
        mServer.area(ForumArea.class).plates.put("7", plate);
        List<ForumThreadArea.Thread> threads = mServer.area(ForumThreadArea.class).threads;
        // Arguments here are id, plate id, subject, author, the tab ids the thread is listed
        // under, and a type id, where 3 matches the plate's Fishing type.
        threads.add(new ForumThreadArea.Thread(11, "7", "Ice is thin", "ann", Set.of(1, 2), 0));
        threads.add(new ForumThreadArea.Thread(12, "7", "Boats for hire", "bob", Set.of(1), 0));
        // Thread 13 belongs to plate 8 and must not show up in plate 7's lists.
        threads.add(new ForumThreadArea.Thread(13, "8", "Other forum", "cat", Set.of(2), 0));
        threads.add(new ForumThreadArea.Thread(14, "7", "Fish at dawn", "dan", Set.of(2), 3));
    }

    @After
    public void tearDown() {
        // If start threw in setUp, mServer is null and the cleanup is skipped.
        if (mServer != null) {
            AppSettings.getInstance().clearCache();
            mServer.stop();
        }
    }

    /** Signs a user in, sets the site's settings and opens plate 7 with its list loaded. */
    private Activity openPlateSignedIn(String key, Object value) throws Exception {
        // The user and sign-in come first, and the setting is stored on the server before
        // runStart, so the start flow it runs sees both.
        mServer.users.add("ann", "pw");
        TestServer.signIn("ann", "pw");
        mServer.area(SettingsArea.class).baseSetting.put(key, value);
        TestServer.runStart();
        // The class is looked up by name and built through asSubclass, so the test compiles
        // against Activity rather than the concrete screen type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.pelmevex.app85648.activity.Forum.ForumPlateActivity"));
        intent.putExtra("fid", "7");
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Returns only after the visible list has a row, so callers can tap straight away.
        TestServer.await(() -> !threads(screen).isEmpty());
        return screen;
    }

    /**
     * Starts at the decor view; the result is empty while no visible list has rows.
     */
    private static List<String> threads(Activity screen) {
        List<String> shown = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), shown);
        return shown;
    }

    /** The thread lines of the list that is on screen (the pager's other pages are not shown). */
    private static void collect(View view, List<String> shown) {
        // Both visibility checks must pass, and once a list matches, its own children are not
        // searched further.
        if (view instanceof ListView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each item's string form is the subject and author joined by a newline, as the
                // expected lines show.
                shown.add(String.valueOf(list.getAdapter().getItem(i)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    @Test
    public void plateScreenListsTheDefaultTabsThreads() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.pelmevex.app85648.activity.Forum.ForumPlateActivity"));
        intent.putExtra("fid", "7");
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();

        TestServer.await(() -> !threads(screen).isEmpty());
        // Only threads 14 and 11 are both in plate 7 and in tab 2, listed in that order.
        assertEquals(List.of("Fish at dawn\ndan", "Ice is thin\nann"), threads(screen));
        assertEquals("Lake forum", ((TextView) screen.findViewById(R.id.tv_forum_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void plateWithoutADefaultTabListsItsFirstTabsThreads() throws Exception {
        // With default tab 0 the first tab, id 1, is listed, which gives threads 12 and 11; thread
        // 14 is in tab 2 only.
        mServer.area(ForumArea.class).plates.get("7").defaultTabId = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.pelmevex.app85648.activity.Forum.ForumPlateActivity"));
        intent.putExtra("fid", "7");
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();

        TestServer.await(() -> !threads(screen).isEmpty());
        assertEquals(List.of("Boats for hire\nbob", "Ice is thin\nann"), threads(screen));
    }

    @Test
    public void forumModuleTabOfTheMainScreenShowsItsPlate() throws Exception {
        StartArea start = mServer.area(StartArea.class);
        // Clearing the modules makes the forum module the only one the main screen gets.
        start.modules.clear();
        Map<String, Object> module = start.addModule("Lake", "forum");
        module.put("forum_id", "7");
        ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).setConfig("{}");
        // runStart returns the intent the start flow ends with, which is then built as the main
        // activity.
        Intent main = TestServer.runStart();
        Activity screen = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();

        TestServer.await(() -> !threads(screen).isEmpty());
        assertEquals(List.of("Fish at dawn\ndan", "Ice is thin\nann"), threads(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mainTabBar).getVisibility());
        // Inside the main screen the plate's own toolbar is gone, while the main tab bar shows.
        assertEquals(View.GONE, screen.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void publishIsRefusedToANonVipMemberWhereTheSiteKeepsItForVip() throws Exception {
        // vip_limit is set to a list holding 1; going by the test name, ann is not a VIP member,
        // so publishing is refused.
        Activity screen = openPlateSignedIn("vip_limit", List.of(1));

        screen.findViewById(R.id.iv_publish).performClick();
        assertEquals(screen.getString(R.string.vip_permission_denied), ShadowToast.getTextOfLatestToast());
        // The refusal shows a toast and starts no editor.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void publishAsksAnUnverifiedUserForRealNameVerificationFirst() throws Exception {
        // face_auth_limit is set to a list holding 0; going by the test name, ann is unverified
        // and must be asked to verify before publishing.
        Activity screen = openPlateSignedIn("face_auth_limit", List.of(0));

        screen.findViewById(R.id.iv_publish).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((Custom2btnDialog) dialog).getConfirmButton().performClick();
        // Only the dialog's confirm button leads on, and it leads to the identification screen
        // rather than the editor.
        assertEquals(IdentificationInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickingAThreadTypeListsOnlyThatTypeUnderItsName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.pelmevex.app85648.activity.Forum.ForumPlateActivity"));
        intent.putExtra("fid", "7");
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Waiting for both default-tab rows means the later drop to one row can only come from the
        // type filter.
        TestServer.await(() -> threads(screen).size() == 2);

        // Tapping the plate name opens the type popup.
        screen.findViewById(R.id.tv_forum_name).performClick();
        // plateFragment and typePopup are read through getField, which only finds public fields.
        Object plate = screen.getClass().getField("plateFragment").get(screen);
        PopupWindow types = (PopupWindow) plate.getClass().getField("typePopup").get(plate);
        assertTrue(types.isShowing());
        find(types.getContentView(), "Fishing").performClick();
        // Picking Fishing, type 3, leaves only thread 14, and the name line switches to the type's
        // name.
        TestServer.await(() -> threads(screen).size() == 1);
        assertEquals(List.of("Fish at dawn\ndan"), threads(screen));
        assertEquals("Fishing", ((TextView) screen.findViewById(R.id.tv_forum_name)).getText().toString());
        assertTrue(!types.isShowing());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; returns null
     * when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test in the loop condition stops the descent at views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
