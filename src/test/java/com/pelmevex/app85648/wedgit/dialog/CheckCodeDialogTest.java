package com.pelmevex.app85648.wedgit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.net.TestServer;
import com.pelmevex.app85648.util.UserManager;
import com.pelmevex.app85648.wedgit.dialog.RedPacketDialog.CheckCodeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import database.UserInfoStore;
import stubserver.RedPacketArea;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CheckCodeDialogTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
        // Signed out again, so that no later test starts with this user.
        UserInfoStore.getUserDao().deleteAll();
        UserManager.getInstance().clear();
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneOpensThePacket() throws Exception {
        server = TestServer.start();
        server.users.add("carol", "pw");
        int uid = TestServer.signIn("carol", "pw").getData().getUser_id();
        RedPacketArea packets = server.area(RedPacketArea.class);
        packets.codes.put(7, "芝麻开门");

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CheckCodeDialog dialog = new CheckCodeDialog();
        dialog.showForRedPacket(7, host.getSupportFragmentManager(), "code");
        shadowOf(Looper.getMainLooper()).idle();
        EditText code = dialog.getView().findViewById(R.id.et_code);

        code.setText("错的");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> "领奖暗号不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isAdded());
        assertEquals(null, packets.codeVerified.get(7));

        code.setText("芝麻开门");
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        TestServer.await(() -> !dialog.isAdded());
        assertEquals(List.of(uid), packets.codeVerified.get(7));
    }
}
