/*
 * Tests the register link and signing up by phone against the test server. The server's
 * RegisterArea holds SMS codes by phone and the image-captcha switch, and LoginArea holds verified
 * phones and genders. openScreen loads settings and builds the phone screen, then waits for its
 * loading view to go. The type and click helpers fill in the phone and tap a view, then run
 * pending main-looper work. The refusal tests check that no SMS code was stored. The full path
 * follows the started Intents from the phone screen through the code screen and user-info screen
 * to the avatar upload.
 */
package app.route;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.login.RegistFillCodeActivity;
import com.pelmevex.app85648.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app85648.activity.login.RegistUploadAvatarActivity;
import com.pelmevex.app85648.activity.login.RegistUserInfoActivity;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;
import com.pelmevex.app85648.wedgit.ConfirmDialog;
import com.pelmevex.app85648.wedgit.dialog.CaptchaDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.LoginArea;
import stubserver.RegisterArea;
import stubserver.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The register link and signing up by phone: the screen's rules, the SMS code the server sends and checks. */
@RunWith(RobolectricTestRunner.class)
public class RegisterRouteTest {
    /**
     * One 11-digit phone used throughout as the valid number.
     */
    private static final String PHONE = "13800000000";
    /**
     * JUnit makes a new instance per test, so every test has its own support object.
     */
    private final RouteTestSupport app = new RouteTestSupport();

    /**
     * Runs after every test to stop that test's support object.
     */
    @After
    public void stopServer() {
        app.stop();
    }

    @Test
    public void registerLinkOpensPhoneSignUp() {
        // Only the target class of the resolved Intent is checked; no activity is built.
        Intent intent = app.open("register");
        assertEquals(RegistIdentifyPhoneActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void signUpSendsSmsCodeAndServerChecksIt() throws Exception {
        RegistIdentifyPhoneActivity screen = openScreen();
        type(screen, PHONE);
        // The privacy box is ticked before tapping next; without the tick a CaptchaDialog appears
        // instead, as the agreement test below shows.
        click(screen, R.id.iv_isselect_privacy_register);
        click(screen, R.id.next);
        // Sending the code goes through the server, so the test waits until the phone screen
        // starts its next activity.
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent fillCode = shadowOf(screen).getNextStartedActivity();
        // The phone reaches the code screen as the regist_phone extra.
        assertEquals(PHONE, fillCode.getStringExtra("regist_phone"));

        RegistFillCodeActivity codeScreen = Robolectric.buildActivity(RegistFillCodeActivity.class, fillCode).setup().get();
        ((EditText) codeScreen.findViewById(R.id.et_code)).setText(app.server.area(RegisterArea.class).smsCodes.get(PHONE));
        // The code typed just before is the one the server stored for this phone, so the check
        // succeeds.
        codeScreen.findViewById(R.id.btn_next).performClick();
        // The code screen finishes once the server accepts the code.
        TestServer.await(codeScreen::isFinishing);
        // An accepted code leaves the phone in LoginArea's verified set.
        assertTrue(app.server.area(LoginArea.class).verifiedPhones.contains(PHONE));
    }

    @Test
    public void badPhoneIsRefusedBeforeAnyCall() throws Exception {
        RegistIdentifyPhoneActivity screen = openScreen();
        // This number is 11 digits long yet refused; no request is made, so no SMS code is stored.
        type(screen, "12345678901");
        click(screen, R.id.iv_isselect_privacy_register);
        click(screen, R.id.next);
        TextView warning = screen.findViewById(R.id.warningview);
        assertEquals(screen.getString(R.string.mobile_num_no_full), warning.getText().toString());
        assertTrue(app.server.area(RegisterArea.class).smsCodes.isEmpty());
    }

    @Test
    public void imageCodeIsNeededWhenCaptchaIsOn() throws Exception {
        app.settings();
        // The captcha switch is set on the server before the screen is opened, so the screen's
        // load sees it and shows the image-code row.
        app.server.area(RegisterArea.class).imageVerifyOpen = 1;
        RegistIdentifyPhoneActivity screen = openScreen();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_check).getVisibility());
        type(screen, PHONE);
        click(screen, R.id.iv_isselect_privacy_register);
        click(screen, R.id.next);
        // With the image code left empty, the warning asks for it and no SMS is sent.
        assertEquals(screen.getString(R.string.input_image_code), ((TextView) screen.findViewById(R.id.warningview)).getText().toString());
        assertTrue(app.server.area(RegisterArea.class).smsCodes.isEmpty());
    }

    @Test
    public void agreementMustBeAcceptedBeforeSending() throws Exception {
        RegistIdentifyPhoneActivity screen = openScreen();
        type(screen, PHONE);
        // The privacy box is not ticked here, so next leads to the CaptchaDialog.
        click(screen, R.id.next);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CaptchaDialog && dialog.isShowing());
        // Nothing is sent while the dialog is only showing; confirming it is what sends the code.
        assertTrue(app.server.area(RegisterArea.class).smsCodes.isEmpty());
        ((CaptchaDialog) dialog).getConfirmButton().performClick();
        // Confirming sends the code, which the test waits for in the server's stored codes.
        TestServer.await(() -> app.server.area(RegisterArea.class).smsCodes.containsKey(PHONE));
    }

    @Test
    public void registeredPhoneOffersSignIn() throws Exception {
        app.settings();
        // An existing account now owns the phone, so the server refuses to send a code for it.
        app.server.users.add("taken", "x").phone = PHONE;
        RegistIdentifyPhoneActivity screen = openScreen();
        type(screen, PHONE);
        click(screen, R.id.iv_isselect_privacy_register);
        click(screen, R.id.next);
        // The refusal comes back from the server, so the test waits for the ConfirmDialog to
        // appear.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals("该手机已被注册", ((ConfirmDialog) ShadowDialog.getLatestDialog()).contentView.getText().toString());
        // No code is stored for a phone that is already registered.
        assertFalse(app.server.area(RegisterArea.class).smsCodes.containsKey(PHONE));
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        app.settings();
        app.server.area(RegisterArea.class).smsCodes.put(PHONE, "123456");
        // The code is seeded straight on the server and the code screen is built directly with
        // regist_phone, which skips the phone screen.
        Intent intent = new Intent(app.host, RegistFillCodeActivity.class).putExtra("regist_phone", PHONE);
        RegistFillCodeActivity codeScreen = Robolectric.buildActivity(RegistFillCodeActivity.class, intent).setup().get();
        ((EditText) codeScreen.findViewById(R.id.et_code)).setText("654321");
        codeScreen.findViewById(R.id.btn_next).performClick();
        // A wrong code brings back an error toast, which the test waits for.
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The phone is not marked verified after a wrong code.
        assertFalse(app.server.area(LoginArea.class).verifiedPhones.contains(PHONE));
    }

    @Test
    public void rightCodeLeadsToSignUpThatServerHoldsAndSignsIn() throws Exception {
        app.settings();
        app.server.area(RegisterArea.class).smsCodes.put(PHONE, "123456");
        Intent intent = new Intent(app.host, RegistFillCodeActivity.class).putExtra("regist_phone", PHONE);
        RegistFillCodeActivity codeScreen = Robolectric.buildActivity(RegistFillCodeActivity.class, intent).setup().get();
        ((EditText) codeScreen.findViewById(R.id.et_code)).setText("123456");
        codeScreen.findViewById(R.id.btn_next).performClick();
        TestServer.await(codeScreen::isFinishing);
        // A correct code leads to the user-info screen.
        Intent details = shadowOf(codeScreen).getNextStartedActivity();
        assertEquals(RegistUserInfoActivity.class.getName(), details.getComponent().getClassName());

        RegistUserInfoActivity screen = Robolectric.buildActivity(RegistUserInfoActivity.class, details).setup().get();
        // The user-info screen loads from the server first, so the test waits for its loading view
        // to go.
        TestServer.await(() -> screen.mLoadingView.getVisibility() == View.GONE);
        ((EditText) screen.findViewById(R.id.username)).setText("newbie");
        ((EditText) screen.findViewById(R.id.password)).setText("abc123");
        screen.findViewById(R.id.btn_next).performClick();
        TestServer.await(screen::isFinishing);
        Users.User user = app.server.users.byName("newbie");
        assertEquals(PHONE, user.phone);
        assertEquals("abc123", user.password);
        // The test picks no gender, yet 2 is expected as the gender stored for the new uid.
        assertEquals(2, (int) app.server.area(LoginArea.class).genders.get(user.uid));
        // The phone's verified mark is expected to be used up by the sign-up.
        assertFalse(app.server.area(LoginArea.class).verifiedPhones.contains(PHONE));
        // After sign-up the app's UserManager is signed in as the new account.
        assertEquals(user.uid, UserManager.getInstance().getUid());
        // The last step started is the avatar upload screen.
        assertEquals(RegistUploadAvatarActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The sign-up screen once the site settings and its captcha setting have loaded. */
    private RegistIdentifyPhoneActivity openScreen() throws Exception {
        // Settings are loaded before the screen is built so its setup can read them.
        app.settings();
        RegistIdentifyPhoneActivity screen = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup().get();
        // The loading view goes once settings and captcha state have loaded; asserting earlier
        // would read a half-set screen.
        TestServer.await(() -> screen.mLoadingView.getVisibility() == View.GONE);
        return screen;
    }

    /**
     * Sets the phone field only; nothing is sent until next is tapped.
     */
    private static void type(RegistIdentifyPhoneActivity screen, String phone) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
    }

    /**
     * Taps a view, then runs pending main-looper work, so warnings and dialogs posted by the tap
     * exist before the caller asserts.
     */
    private static void click(RegistIdentifyPhoneActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
