/*
 * Covers the user home pages and their data tab. Two entry routes are checked, a privacyuser link
 * and a bare uid, and both lead to a page that shows the privacy block and hides the pager;
 * neither route needs a server. DataListFragment is then checked to show the dating profile the
 * stub server holds, and, when that profile is hidden, to show empty fields and a privacy dialog.
 * Only the tests that call lilysProfile start the server, so server can still be null at tearDown,
 * which checks for that.
 */
package com.pelmevex.app85648.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.person.DataListFragment;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.ChannelUtils;
import com.pelmevex.app85648.util.UserManager;
import com.pelmevex.app85648.wedgit.CustomItemDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import database.UserInfoStore;
import stubserver.MeetProfileArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonHomeJobsTest {
    private StubServer server;

    @After
    public void tearDown() {
        // Posted main-thread work is run before the server stops and the user is cleared.
        shadowOf(Looper.getMainLooper()).idle();
        if (server != null) {
            server.stop();
        }
        UserInfoStore.getUserDao().deleteAll();
        UserManager.getInstance().clear();
    }

    /** The header's user row, once the header list has laid out. */
    private static View headerRow(Activity screen) {
        RecyclerView header = screen.findViewById(R.id.rv_header);
        // An exact width of 1080 and a height of at most 1920 let the header list size itself to
        // its content. Laying it out at that measured height then creates the row holding the user
        // name.
        header.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        header.layout(0, 0, 1080, header.getMeasuredHeight());
        return header.findViewById(R.id.tv_header_username);
    }

    @Test
    public void privacyUserLinkShowsTheNameAndThePrivacyNotice() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The link's scheme is built from the app_name_pinyin string, so the link matches whatever
        // that resource holds.
        ChannelUtils.openUrl(host, host.getString(R.string.app_name_pinyin) + "://privacyuser?username=小鹿&avatar=a.png&gender=1", false);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AnonymousPersonHomeActivity.class.getName(), started.getComponent().getClassName());

        // The started intent is handed to a new activity so that the link's username and avatar
        // extras reach the page.
        AnonymousPersonHomeActivity screen = Robolectric.buildActivity(AnonymousPersonHomeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("小鹿", ((TextView) headerRow(screen)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_blacklist).getVisibility());
        assertEquals("对方设置了隐私保护，\n您无法查看他的信息", ((TextView) screen.findViewById(R.id.tv_black_msg)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.viewpager).getVisibility());
    }

    @Test
    public void aUsersHomePageOpenedByUidIsThePrivacyProtectedPage() {
        // As the chat, nearby and meet lists open it: the user's id only.
        Intent intent = new Intent().putExtra("uid", "42");
        PersonHomeActivity screen = Robolectric.buildActivity(PersonHomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("用户名", ((TextView) headerRow(screen)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_blacklist).getVisibility());
    }

    /** A dating profile for lily (a woman born 1990-05-20, 本科, with a declaration) seen by a signed-in viewer who joined too. */
    private int lilysProfile() throws Exception {
        // The server is started here instead of in a setUp, which is why tearDown checks it for
        // null.
        server = TestServer.start();
        int uid = server.users.add("lily", "pw").uid;
        server.users.add("viewer", "pw");
        TestServer.datingChoices(server);
        MeetProfileArea area = server.area(MeetProfileArea.class);
        area.profile(uid).values.put("gender", 2);
        area.profile(uid).values.put("education", 4);
        area.profile(uid).values.put("birthday", 643132800);
        area.profile(uid).values.put("declaration", "爱好旅行");
        // The viewer's user id comes from the sign-in reply and is used to give the viewer a
        // profile of their own, with gender 1.
        int me = TestServer.signIn("viewer", "pw").getData().getUser_id();
        area.profile(me).values.put("gender", 1);
        return uid;
    }

    /** The data list tab, built as the home page builds its type-3 tab, once its profile has loaded. */
    private static FragmentActivity dataList(int uid) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be looked up on the very next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DataListFragment.newInstance(uid)).commitNow();
        TextView declaration = host.findViewById(R.id.tv_declaration);
        // The declaration text is the signal that the profile reply has been shown.
        TestServer.await(() -> "爱好旅行".contentEquals(declaration.getText()));
        return host;
    }

    @Test
    public void dataListShowsTheProfileTheServerHolds() throws Exception {
        FragmentActivity host = dataList(lilysProfile());

        // The expected labels follow from the seeded values: gender 2, education 4 and the
        // birthday value. The "more" view is expected to stay hidden while the profile is visible.
        assertEquals("女", ((TextView) host.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals("金牛座", ((TextView) host.findViewById(R.id.tv_constellation)).getText().toString());
        assertEquals("本科", ((TextView) host.findViewById(R.id.tv_education)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.tv_more).getVisibility());
    }

    @Test
    public void aProfileHiddenFromAllShowsNoDetailsAndSaysWhy() throws Exception {
        int uid = lilysProfile();
        // With privacy_status 2 on the profile, the test expects the server to send none of the
        // details.
        server.area(MeetProfileArea.class).profile(uid).values.put("privacy_status", 2);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DataListFragment.newInstance(uid)).commitNow();
        // Here the wait is for the declaration row to hide, since no declaration text will ever
        // arrive.
        TestServer.await(() -> host.findViewById(R.id.tv_declaration).getVisibility() == View.GONE);

        // The server sent none of lily's details: no declaration, gender or age.
        assertEquals("", ((TextView) host.findViewById(R.id.tv_gender)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.ll_age).getVisibility());
        // The education row is absent from the layout altogether, so findViewById returns null
        // rather than an empty view.
        assertNull(host.findViewById(R.id.tv_education));
        // With the profile hidden, tapping "more" is expected to open a CustomItemDialog. The
        // looper is run so the dialog is shown before it is read.
        host.findViewById(R.id.tv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomItemDialog tip = (CustomItemDialog) ShadowDialog.getLatestDialog();
        assertEquals("对不起，该用户设置了隐私", tip.getText1View().getText().toString());
    }
}
