package com.pelmevex.app85648.wedgit.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.util.UserManager;
import com.qianfanyun.base.entity.EveryButtonData;

import com.wangjing.utilslibrary.UserStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import database.UserInfoStore;

@RunWith(RobolectricTestRunner.class)
public class BottomReplayComponentTest {

    private static EveryButtonData button(String icon, int login, String callBack) {
        EveryButtonData data = new EveryButtonData();
        data.icon = icon;
        data.msg = callBack;
        data.login = login;
        data.callBack = callBack;
        return data;
    }

    @Test
    public void signInButtonsSendALoggedOutUserToLoginAndOthersCallThePageBack() {
        // As the application does at start: the signed-in user is read from the app's store (empty here).
        UserStateUtil.init(RuntimeEnvironment.getApplication());
        UserInfoStore.getUserDao().deleteAll(); // signed out, whatever an earlier test left
        UserManager.getInstance().clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomReplayComponent bar = new BottomReplayComponent(activity);
        activity.setContentView(bar);
        List<EveryButtonData> buttons = new ArrayList<>();
        buttons.add(button("input-pencil", 1, "onReply"));
        for (int i = 0; i < 5; i++) {
            buttons.add(button("share", 0, "onShare" + i));
        }
        List<String> calls = new ArrayList<>();
        bar.setButtons(buttons, (function, result) -> calls.add(function + " " + result));

        // At most five cells; the input cell shows its hint, the pen and no icon button.
        assertEquals(5, bar.container.getChildCount());
        EveryButton input = (EveryButton) bar.container.getChildAt(0);
        assertEquals(View.GONE, input.normalButton.getVisibility());
        assertEquals(View.VISIBLE, input.penIcon.getVisibility());
        assertEquals("onReply", input.hintText.getText().toString());

        input.performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, calls.size());

        bar.container.getChildAt(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(List.of("onShare1 {\"data\":{},\"status\":1}"), calls);
    }
}
