/*
 * Robolectric tests of publishing a thread from forum plate 7. Before each test, the server is set
 * up with plate 7, one existing thread by bob and the site setting that requires a title. ann is
 * signed in and the app start is run. openEditorFromPlate opens the plate, taps its publish button
 * and opens the started editor, whose web page it marks as finished. The tests type a title and
 * body and tap publish, which spaces its taps a second apart. threads then reads the items of the
 * visible lists on a reopened plate screen.
 */
package com.pelmevex.app85648.newforum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Forum.ForumPlateActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.newforum.widget.RichEditor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import config.AppSettings;

import stubserver.ForumArea;
import stubserver.ForumPublishArea;
import stubserver.ForumThreadArea;
import stubserver.SettingsArea;
import stubserver.StubServer;

/** Publishing a thread from a forum plate through the thread editor, and the plate listing it. */
@RunWith(RobolectricTestRunner.class)
public class ForumPublishJobsTest {
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        // The last tap time is kept across tests while each test's clock starts again: a tap is not "too fast".
        java.lang.reflect.Field lastClick = com.wangjing.utilslibrary.ClickUtils.class.getDeclaredField("sLastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -500);
        ForumArea.Plate plate = new ForumArea.Plate();
        plate.name = "Lake forum";
        plate.tabs.put(1, "Newest");
        plate.defaultTabId = 1;
        mServer.area(ForumArea.class).plates.put("7", plate);
        // Thread 11 by bob sits in plate 7 under tab 1, the default tab, so a fresh plate screen
        // lists it.
        mServer.area(ForumThreadArea.class).threads.add(new ForumThreadArea.Thread(11, "7", "Ice is thin", "bob", Set.of(1), 0));
        mServer.users.add("ann", "pw");
        TestServer.signIn("ann", "pw");
        mServer.area(SettingsArea.class).baseSetting.put("publish_mode", 1);
        // With title_required set, the editor refuses to publish without a title, as the first
        // test checks.
        mServer.area(SettingsArea.class).baseSetting.put("title_required", 1);
        // runStart loads these base settings before any editor reads them.
        TestServer.runStart();
    }

    @After
    public void tearDown() {
        // The cached settings are cleared so the next test's app start fetches its own.
        AppSettings.getInstance().clearCache();
        mServer.stop();
    }

    /** Plate 7's publish button opens the thread editor; its page is loaded. */
    private static Activity openEditorFromPlate() {
        Intent plateIntent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class).putExtra("fid", "7");
        Activity plate = Robolectric.buildActivity(ForumPlateActivity.class, plateIntent).setup().get();
        // The plate screen is ready once its list shows the existing thread.
        TestServer.await(() -> !threads(plate).isEmpty());
        plate.findViewById(R.id.iv_publish).performClick();
        // The editor is built from the intent the publish button started, so it carries the
        // plate's extras.
        Activity editor = Robolectric.buildActivity(NewForumPublish2Activity.class, shadowOf(plate).getNextStartedActivity()).setup().get();
        RichEditor web = editor.findViewById(R.id.rich_webView);
        ShadowWebView page = shadowOf(web);
        TestServer.await(() -> page.getLastLoadedUrl() != null);
        // The shadow WebView records loads but raises no page events, so the finished-page
        // callback is called by hand with the loaded URL.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        return editor;
    }

    @Test
    public void threadPublishedFromThePlateIsListedThere() throws Exception {
        Activity editor = openEditorFromPlate();
        ShadowWebView page = shadowOf((RichEditor) editor.findViewById(R.id.rich_webView));

        // The site requires a title: nothing goes to the server without one.
        tap(editor);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        // Still one thread on the server: the refused tap sent nothing.
        assertEquals(1, mServer.area(ForumThreadArea.class).threads.size());
        assertNull(shadowOf(editor).getNextStartedActivity());

        ((EditText) editor.findViewById(R.id.et_title)).setText("Dawn fishing");
        ((RichEditor.JsBridge) page.getJavascriptInterface(RichEditor.BRIDGE)).onTextChange("<p>Calm water</p>", "Calm water", 10);
        tap(editor);
        assertTrue(editor.isFinishing());
        Intent back = shadowOf(editor).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), back.getComponent().getClassName());
        Activity listed = Robolectric.buildActivity(ForumPlateActivity.class, back).setup().get();
        TestServer.await(() -> threads(listed).size() == 2);
        // The new thread is listed before bob's older thread, each item as title, newline, author.
        assertEquals(List.of("Dawn fishing\nann", "Ice is thin\nbob"), threads(listed));
    }

    @Test
    public void aThreadInAPayingPlateIsListedOnceItsOrderIsPaid() throws Exception {
        // A price of "2" makes plate 7 a paying plate, so publishing creates an order.
        mServer.area(ForumArea.class).plates.get("7").publishPrice = "2";
        Activity editor = openEditorFromPlate();
        ShadowWebView page = shadowOf((RichEditor) editor.findViewById(R.id.rich_webView));
        ((EditText) editor.findViewById(R.id.et_title)).setText("Paid fishing");
        ((RichEditor.JsBridge) page.getJavascriptInterface(RichEditor.BRIDGE)).onTextChange("<p>Deep water</p>", "Deep water", 10);
        tap(editor);
        List<Map<String, Object>> orders = mServer.area(ForumPublishArea.class).orders;
        TestServer.await(() -> orders.size() == 1);

        // Unpaid, the thread is in no list.
        Intent plateIntent = new Intent(RuntimeEnvironment.getApplication(), ForumPlateActivity.class).putExtra("fid", "7");
        Activity unpaid = Robolectric.buildActivity(ForumPlateActivity.class, plateIntent).setup().get();
        TestServer.await(() -> !threads(unpaid).isEmpty());
        // While the order is unpaid, only bob's thread is listed.
        assertEquals(List.of("Ice is thin\nbob"), threads(unpaid));

        // Marking the order paid on the server makes the thread listable on the next load.
        orders.get(0).put("paid", true);
        Activity paid = Robolectric.buildActivity(ForumPlateActivity.class, plateIntent).setup().get();
        TestServer.await(() -> threads(paid).size() == 2);
        assertEquals(List.of("Paid fishing\nann", "Ice is thin\nbob"), threads(paid));
    }

    private static void tap(Activity editor) {
        // Advancing the clock one second before each tap keeps two taps from counting as one too
        // fast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.tv_forum_publish).performClick();
    }

    /**
     * Lists what the screen's visible lists hold, one string per item in adapter order.
     */
    private static List<String> threads(Activity screen) {
        List<String> shown = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), shown);
        return shown;
    }

    private static void collect(View view, List<String> shown) {
        // Only lists that are shown and have a visible area count, so lists of hidden tabs are
        // skipped. Each item is turned into text with String.valueOf.
        if (view instanceof ListView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                shown.add(String.valueOf(list.getAdapter().getItem(i)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
