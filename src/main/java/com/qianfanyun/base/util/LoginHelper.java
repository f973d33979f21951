package com.qianfanyun.base.util;

import com.pelmevex.app85648.util.UserManager;
import com.wangjing.dbhelper.model.UserDataEntity;

/** The signed-in user's data that pages are given, or null when nobody is signed in. */
public class LoginHelper {

    public static UserDataEntity getLoginData() {
        // The sign-in state is checked first, so when nobody is signed in the stored user data is
        // never handed out.
        return UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserData() : null;
    }
}
