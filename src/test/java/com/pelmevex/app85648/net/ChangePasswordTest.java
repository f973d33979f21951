/*
 * Robolectric test of the change-password screen against a local StubServer, with bob signed in
 * before each test. submit fills the three fields and taps the button. Three submissions run in
 * turn. A new password that breaks the app's style rule is stopped on the device, and a wrong old
 * password goes to the server and is refused. The correct one changes the password on the server
 * and signs the device out.
 */
package com.pelmevex.app85648.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;


import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Setting.ChangePasswordActivity;
import com.pelmevex.app85648.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private StubServer server;
    private ChangePasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        server.users.add("bob", "old12345");
        TestServer.signIn("bob", "old12345");
        activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The confirm field always gets the same new password, so a mismatch never stops a submission.
     */
    private void submit(String oldPassword, String newPassword) {
        activity.oldPasswordEt.setText(oldPassword);
        activity.newPasswordEt.setText(newPassword);
        activity.confirmPasswordEt.setText(newPassword);
        activity.nextBtn.performClick();
    }

    @Test
    public void changesThePasswordOnTheServerAndSignsOut() throws Exception {
        submit("old12345", "12345678");
        assertEquals(activity.getString(R.string.password_style_msg),
                activity.warningView.getText().toString());
        // The progress dialog is null or hidden, so the rejected style check sent nothing to the
        // server.
        assertTrue(activity.progressDialog == null || !activity.progressDialog.isShowing());

        submit("wrong123", "new12345a");
        assertTrue(activity.progressDialog.isShowing());
        TestServer.await(() -> !activity.progressDialog.isShowing());
        // The server refused the wrong old password and kept the stored one.
        assertEquals("old12345", server.users.byName("bob").password);

        submit("old12345", "new12345a");
        TestServer.await(() -> !UserManager.getInstance().isLogin());
        assertNotNull(ShadowDialog.getLatestDialog());
        // A ret of 1 is the login refusal for the old password, and 0 the success for the new one.
        assertEquals(1, TestServer.signIn("bob", "old12345").getRet());
        assertEquals(0, TestServer.signIn("bob", "new12345a").getRet());
    }
}
