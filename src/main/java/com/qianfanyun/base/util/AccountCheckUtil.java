package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;

import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.util.UserManager;

/** Checks that a user may act (type 3: reply); a signed-out user is sent to the login screen. */
public class AccountCheckUtil {

    /**
     * type does not change the outcome: only the login state counts.
     */
    public static boolean check(Context context, int type) {
        if (UserManager.getInstance().isLogin()) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        // false right after opening login: the caller must stop its action.
        return false;
    }
}
