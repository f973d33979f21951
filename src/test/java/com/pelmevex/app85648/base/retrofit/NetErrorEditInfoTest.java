/*
 * Checks that NetErrorHandler.handleRet, given ret 1560, shows a dialog holding the server's text,
 * and that confirming the dialog starts PayMakeFriendsActivity from the activity in front.
 * UserStateUtil is initialised and an activity is built before the handler runs.
 */
package com.pelmevex.app85648.base.retrofit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app85648.activity.My.VerifyBindPhoneActivity;
import com.wangjing.utilslibrary.UserStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NetErrorEditInfoTest {

    @Test
    public void vipRetAsksAndOpensThePaidDatingScreen() {
        UserStateUtil.init(RuntimeEnvironment.getApplication());
        // Built and set up so there is a current activity to show the dialog on; its shadow later
        // reports the intent it was asked to start.
        Activity current = Robolectric.buildActivity(VerifyBindPhoneActivity.class).setup().get();

        NetErrorHandler.handleRet(1560, "开通VIP后可继续查看", "meet/user-list");

        assertEquals("开通VIP后可继续查看", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        // Clicking ok is the step that starts the next screen; the shadow records the intent
        // instead of launching it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent next = shadowOf(current).getNextStartedActivity();
        assertEquals(PayMakeFriendsActivity.class.getName(), next.getComponent().getClassName());
    }
}
