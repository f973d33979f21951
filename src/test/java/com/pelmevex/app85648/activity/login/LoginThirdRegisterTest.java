/*
 * Drives the third-party sign-up form under Robolectric against a test server that is started
 * before each test and stopped after it. open() builds the activity from an intent carrying
 * QQ-type profile extras and, optionally, a phone number. next() clicks the next button and drains
 * the main looper, so a toast or dialog it raises can be asserted straight away. Each test then
 * checks the queued activity intent, dialogs and toasts, or the server's users and LoginArea
 * records. One test registers the instance on the app bus so onEvent collects VerifyRefreshEvent
 * posts into refreshes.
 */
package com.pelmevex.app85648.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;
import com.pelmevex.app85648.wedgit.dialog.CaptchaDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import event.VerifyRefreshEvent;
import stubserver.LoginArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginThirdRegisterTest {
    /**
     * Created afresh in setUp for every test; tests read server.users and
     * server.area(LoginArea.class) to see what the activity sent.
     */
    private StubServer server;
    /**
     * Filled only while this instance is registered on the app bus; JUnit makes a new instance per
     * test, so the list starts empty each time.
     */
    private final List<VerifyRefreshEvent> refreshes = new ArrayList<>();

    /**
     * Called by the app bus while this test is registered, recording each refresh event posted.
     */
    public void onEvent(VerifyRefreshEvent event) {
        refreshes.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Always sends type "qq", open id "oid-1", union id, nickname, gender text and avatar URL; a
     * non-null phone also adds the "phone" extra, which changes the path the first click takes.
     */
    private ThirdLoginFillUserInfoActivity open(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdLoginFillUserInfoActivity.class)
                .putExtra("third_login_username", "小明").putExtra("third_login_gender", "女")
                .putExtra("third_login_type", "qq").putExtra("third_login_open_id", "oid-1")
                .putExtra("third_login_unionId", "union-1").putExtra("third_login_usericon", "http://img/a.png");
        if (phone != null) {
            intent.putExtra("phone", phone);
        }
        // setup() runs the activity through create, start and resume, so its views and click
        // listeners exist before the test touches them.
        return Robolectric.buildActivity(ThirdLoginFillUserInfoActivity.class, intent).setup().get();
    }

    private void next(ThirdLoginFillUserInfoActivity activity) {
        activity.btn_next.performClick();
        // Runs work posted by the click, so a resulting toast or dialog is visible to the next
        // assertion; server replies still need TestServer.await.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void agreeingToTheTermsRegistersTheThirdPartyUserAndOpensTheAvatarStep() {
        // With no phone extra, the first click brings up the terms dialog instead of a server
        // reply.
        ThirdLoginFillUserInfoActivity activity = open(null);
        // Choosing male is why gender 1 is expected both in the avatar intent's extra and in
        // area.genders.
        activity.icon_regist_male.performClick();
        next(activity);
        CaptchaDialog terms = (CaptchaDialog) ShadowDialog.getLatestDialog();
        terms.getConfirmButton().performClick();

        // Registration completes asynchronously, so wait until a start is queued; peek leaves it
        // in place for getNextStartedActivity below.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent avatar = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistUploadAvatarActivity.class.getName(), avatar.getComponent().getClassName());
        assertEquals("third", avatar.getStringExtra("type"));
        assertEquals(1, avatar.getIntExtra("regist_key_gender", -1));
        assertEquals("http://img/a.png", avatar.getStringExtra("THIRD_AVATER"));
        // The server-assigned uid keys both the stored gender and the "qq:oid-1" identity (type
        // plus open id from the extras), and the signed-in user must carry the same uid.
        int uid = server.users.byName("小明").uid;
        LoginArea area = server.area(LoginArea.class);
        assertEquals(1, (int) area.genders.get(uid));
        assertEquals(uid, (int) area.thirdIdentities.get("qq:oid-1"));
        assertEquals(uid, UserManager.getInstance().getUid());
    }

    @Test
    public void aBlankNameOrNoGenderIsRefusedBeforeAnyCall() {
        ThirdLoginFillUserInfoActivity activity = open("13800000000");
        activity.mUsernameEditText.setText("   ");
        next(activity);
        assertEquals(activity.getString(R.string.input_username), ShadowToast.getTextOfLatestToast());

        activity.mUsernameEditText.setText("小明");
        // Clearing all three flags directly, with a valid name, reaches the gender check without
        // touching the icons; neither check may create the user.
        activity.maleSelected = activity.femaleSelected = activity.secretSelected = false;
        next(activity);
        assertEquals(activity.getString(R.string.warn_regist_select_gender), ShadowToast.getTextOfLatestToast());
        assertNull(server.users.byName("小明"));
    }

    @Test
    public void aBlankNameLeavesTheFormOpenToCorrect() {
        ThirdLoginFillUserInfoActivity activity = open("13800000000");
        activity.mUsernameEditText.setText("   ");
        next(activity);
        assertEquals(activity.getString(R.string.input_username), ShadowToast.getTextOfLatestToast());
        // Both stay enabled, so the user can correct the name and submit again on the same page.
        assertTrue(activity.mUsernameEditText.isEnabled());
        assertTrue(activity.btn_next.isEnabled());
    }

    @Test
    public void anExpiredCodeSendsTheUserBackForANewOne() {
        // Registered before the click so the refresh event posted on confirm is captured, and
        // unregistered right after confirming.
        MyApplication.getBus().register(this);
        ThirdLoginFillUserInfoActivity activity = open("13800000000");
        // Unlike aRefusedNameLetsTheUserRetry, the phone is not put in verifiedPhones, and the
        // expected outcome is the expired-code dialog with next disabled.
        next(activity);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        Custom2btnDialog expired = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("验证码已失效，请返回重新获取", expired.getContentView().getText().toString());
        assertFalse(activity.btn_next.isEnabled());

        // Confirming must post exactly one refresh event and finish the page, with no user
        // created.
        expired.getConfirmButton().performClick();
        MyApplication.getBus().unregister(this);
        assertEquals(1, refreshes.size());
        assertTrue(activity.isFinishing());
        assertNull(server.users.byName("小明"));
    }

    @Test
    public void aRefusedNameLetsTheUserRetry() {
        // Taking the name beforehand while marking the phone verified makes the server refuse the
        // name rather than the code.
        server.users.add("小明", "x");
        server.area(LoginArea.class).verifiedPhones.add("13800000000");
        ThirdLoginFillUserInfoActivity activity = open("13800000000");
        next(activity);
        // The progress dialog closing marks the end of the request; after it the form must be
        // usable again, the page still open and nothing started.
        TestServer.await(() -> !activity.progressDialog.isShowing());

        assertTrue(activity.btn_next.isEnabled());
        assertTrue(activity.mUsernameEditText.isEnabled());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
