/*
 * Drives a person's content-works link and the matchmaker link through RouteTestSupport, then
 * checks the Intents and screens they lead to. The content-works test seeds articles for two users
 * in PersonArea. It reads the article titles back out of the RecyclerView with a helper that
 * forces a layout first. The matchmaker tests change matchmaker_type and related keys in the site
 * settings. Type 1 leads to a screen showing a WeChat account and QR code. Type 2 leads to a chat
 * Intent for a signed-in user, or to the login screen for a guest.
 */
package app.route;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Chat.ChatActivity;
import com.pelmevex.app85648.activity.My.PersonArticleActivity;
import com.pelmevex.app85648.net.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.PersonArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The links to a person's content works and to the site's matchmaker, opened through the app's link dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class PersonRouteTest {
    /**
     * JUnit builds a fresh instance per test, so each test gets its own support object.
     */
    private final RouteTestSupport app = new RouteTestSupport();

    /**
     * Runs after every test, so whatever the test started through the support object is stopped.
     */
    @After
    public void stopServer() {
        app.stop();
    }

    /** contentWorks opens the user's articles: the titles the server holds for that user, newest first. */
    @Test
    public void contentWorksListsTheUsersArticles() throws Exception {
        // This test neither signs in nor loads settings, so it starts the server itself and sets
        // it on app.server, where the area lookups below read it.
        app.server = TestServer.start();
        int uid = app.server.users.add("writer", "pw").uid;
        int other = app.server.users.add("other", "pw").uid;
        PersonArea area = app.server.area(PersonArea.class);
        area.addArticle(uid, "First article");
        // An article by another user sits between the two, so the list must filter by uid, not
        // just show everything.
        area.addArticle(other, "Not mine");
        area.addArticle(uid, "Second article");
        // The uid from the query string reaches the screen as a String extra, not an int.
        Intent intent = app.open("contentWorks?uid=" + uid);
        assertEquals(String.valueOf(uid), intent.getStringExtra("uid"));
        PersonArticleActivity screen = Robolectric.buildActivity(PersonArticleActivity.class, intent).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_article);
        // Articles arrive from the server after setup, so the test waits until both titles are
        // laid out.
        TestServer.await(() -> titles(rows).size() == 2);
        // The articles were added first then second, and they are expected back reversed, newest
        // first.
        assertEquals(List.of("Second article", "First article"), titles(rows));
        assertEquals("writer的内容作品", ((TextView) screen.findViewById(R.id.username_article)).getText().toString());
    }

    @Test
    public void contentWorksWithoutUidOpensNothing() {
        // An empty uid value makes the link resolve to no Intent at all.
        assertNull(app.open("contentWorks?uid="));
    }

    /** Type 1 opens the matchmaker screen with her WeChat account; a long press on her QR code offers the picture menu. */
    @Test
    public void matchmakerShowsWeChatAccountAndQrMenu() throws Exception {
        app.settings("matchmaker_type", 1, "matchmaker_wx_account", "mp2024", "matchmaker_qr_code", "http://127.0.0.1:1/qr.png");
        Intent intent = app.open("meetmatchmaker");
        // Type 1 resolves to a screen whose whole text is the title line followed by the account
        // line.
        assertEquals("媒婆\n微信号：mp2024", RouteTestSupport.screenText(intent));
        com.pelmevex.app85648.activity.MatchmakerActivity screen =
                Robolectric.buildActivity(com.pelmevex.app85648.activity.MatchmakerActivity.class, intent).setup().get();
        // The long press goes to the QR image view, and the dialog it opens is the latest one
        // Robolectric recorded.
        screen.findViewById(R.id.iv_code_matchmaker).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
    }

    /** Other types open a chat with the matchmaker's account for a signed-in user. */
    @Test
    public void matchmakerChatForSignedInUser() throws Exception {
        app.signIn();
        // The matchmaker uid is stored as the number 31, but the chat Intent below carries it as
        // the String "31".
        app.settings("matchmaker_type", 2, "matchmaker_uid", 31, "matchmaker_nickname", "Aunt Li", "matchmaker_head_image", "li.png");
        Intent intent = app.open("meetmatchmaker");
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("31", intent.getStringExtra("uid"));
        assertEquals("Aunt Li", intent.getStringExtra("nickname"));
        assertEquals("li.png", intent.getStringExtra("headimagename"));
    }

    @Test
    public void matchmakerChatSendsGuestToLogin() throws Exception {
        // No sign-in here, so the same type-2 setting leads to the login screen instead of the
        // chat; the check only matches the start of that screen's text.
        app.settings("matchmaker_type", 2);
        assertTrue(RouteTestSupport.screenText(app.open("meetmatchmaker")).startsWith("账号密码登录"));
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out, so the helper
     * forces an exact 480×1600 layout first; only rows that fit in that height are read.
     */
    private static List<String> titles(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row's titles sit in its ll_items group, and rows without that group are skipped
            // by the null check.
            ViewGroup items = rows.getChildAt(i).findViewById(R.id.ll_items);
            for (int j = 0; items != null && j < items.getChildCount(); j++) {
                // Every child of ll_items is assumed to be a TextView.
                titles.add(((TextView) items.getChildAt(j)).getText().toString());
            }
        }
        return titles;
    }
}
