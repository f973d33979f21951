/*
 * Robolectric tests of the account deletion screen against a local StubServer. Before each test,
 * the server is given a deletion notice and the user carol, and the device signs in as carol. The
 * screen loads the notice. The user ticks the check and taps the apply button, and the test waits
 * for the server's answer to show as a dialog. A first request records the deletion and signs out.
 * A request made when one is already recorded shows the server's refusal and leaves the screen
 * open.
 */
package com.pelmevex.app85648.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Setting.AccountLogoutActivity;
import com.pelmevex.app85648.util.UserManager;

import dialog.LoadingHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AccountArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The screen loads this notice from the server into tv_con, and the first test waits for
        // it.
        server.area(AccountArea.class).deleteAgreement = "注销须知：资料将被清除";
        server.users.add("carol", "pass1234");
        TestServer.signIn("carol", "pass1234");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Gathers the text of every TextView under the view, depth first, each followed by a newline.
     * Any view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void requestsDeletionAndShowsTheServersAnswer() {
        AccountLogoutActivity activity = Robolectric.buildActivity(AccountLogoutActivity.class).setup().get();
        TestServer.await(() -> ((TextView) activity.findViewById(R.id.tv_con)).getText().toString().contains("注销须知"));

        activity.findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.applyBtn_logout).performClick();
        // Both conditions are awaited together: the server records the request before it answers,
        // and the dialog only appears once the answer has reached the main thread.
        TestServer.await(() -> server.users.byName("carol").deletionRequestedAt != 0 && ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("您的申请我们已经收到"));

        ((LoadingHelper) dialog).getConfirmButton().performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondRequestShowsTheServersRefusal() {
        // A non-zero deletionRequestedAt marks an earlier request, so the server refuses this one.
        server.users.byName("carol").deletionRequestedAt = 1;
        AccountLogoutActivity activity = Robolectric.buildActivity(AccountLogoutActivity.class).setup().get();
        activity.findViewById(R.id.iv_check).performClick();
        activity.findViewById(R.id.applyBtn_logout).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("正在审核中"));
        assertFalse(activity.isFinishing());
    }
}
