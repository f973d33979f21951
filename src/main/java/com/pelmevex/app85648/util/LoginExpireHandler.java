package com.pelmevex.app85648.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app85648.activity.LoginActivity;
import com.wangjing.utilslibrary.UserStateUtil;

/**
 * The server no longer accepts the signed-in user's session (ret 401 expired; 2005-2007 signed in elsewhere,
 * account changed or removed): the user is signed out on this device and the login screen opens.
 */
public class LoginExpireHandler {

    public static void handle(int ret) {
        // A user already signed out is left alone, so repeated expired answers open the login
        // screen only once.
        if (!UserManager.getInstance().isLogin()) {
            return;
        }
        AccountUtil.logoutUser(UserManager.getInstance().getUid());
        Activity activity = UserStateUtil.getCurrentActivity();
        Context context = activity != null ? activity : UserStateUtil.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        // An activity starts the screen in its own task. The application context needs NEW_TASK.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // 401 gets the expired text. Every other ret gets the account-changed one.
        Toast.makeText(context, ret == 401 ? "登录已过期，请重新登录" : "账号状态已变化，请重新登录", Toast.LENGTH_SHORT).show();
    }
}
