package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.dbhelper.model.UserDataEntity;

import database.UserInfoStore;
import preferences.MiniProgramPreferences;

/**
 * Saves a signed-in user and the name last used to sign in.
 */
public class UserDataSaver {

    /** Stores the user as the signed-in one; loginType says how they signed in ("password", "phone", "qq", ...). */
    public static void save(Context context, UserDataEntity user, String loginType) {
        // The user record and the "login_type" key are written one after the other.
        UserInfoStore.getInstance().save(user);
        MiniProgramPreferences.getInstance().putString("login_type", loginType);
    }

    /**
     * Same as save: stores the user and the login type.
     */
    public static void saveUser(Context context, UserDataEntity user, String loginType) {
        save(context, user, loginType);
    }

    /**
     * Only the name is stored, under "last_user_name"; the signed-in user is left as it is.
     */
    public static void saveUserName(Context context, String userName) {
        MiniProgramPreferences.getInstance().putString("last_user_name", userName);
    }

    /**
     * Same as save.
     */
    public static void saveUserData(Context context, UserDataEntity user, String loginType) {
        save(context, user, loginType);
    }
}
