package com.pelmevex.app85648.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.pelmevex.app85648.MyApplication;
import com.qianfan.qfim.core.QfImClient;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.wangjing.dbhelper.model.UserDataEntity;

import database.UserInfoStore;
import preferences.MiniProgramPreferences;

/**
 * Signing the user in and out on this device.
 */
public class AccountUtil {

    public interface LoginResultListener {
        void onStart();

        void onSuccess();

        void onFailure(String errorMsg);
    }

    /** Forgets the signed-in user on this device. */
    public static void logout(LoginResultListener listener) {
        listener.onStart();
        try {
            UserInfoStore.getUserDao().deleteAll();
            UserManager.getInstance().clear();
            MiniProgramPreferences.getInstance().putBoolean("is_logined", false);
        } catch (RuntimeException e) {
            listener.onFailure(e.getMessage());
            return;
        }
        listener.onSuccess();
    }

    /** Logs the signed-in user in to the chat server. */
    public static void login(LoginResultListener listener) {
        listener.onStart();
        if (QfImClient.INSTANCE.login()) {
            listener.onSuccess();
        } else {
            listener.onFailure("IM login failed");
        }
    }

    /** Keeps the third-party identity (type: qq, wechat, sinaweibo) the user signed up with. */
    public static void saveThirdLoginInfo(UserDataEntity user, String type, String openId, String unionId) {
        MiniProgramPreferences prefs = MiniProgramPreferences.getInstance();
        prefs.putString("third_login_type", type);
        prefs.putString("third_login_open_id", openId);
        prefs.putString("third_login_union_id", unionId);
        prefs.putInt("third_login_uid", user.getUser_id());
    }

    /** Stores the user as the signed-in one and remembers the name. */
    public static void saveUserInfo(UserDataEntity user) {
        UserInfoStore.getInstance().save(user);
        MiniProgramPreferences.getInstance().putString("last_user_name", user.getUsername());
    }

    /** Stores the user who just signed in or up as the signed-in one (the password is not kept on the device). */
    public static void saveLoginUser(UserDataEntity user, String password) {
        saveUserInfo(user);
    }

    /** Marks the device signed in and tells the screens on the event bus. */
    public static void afterLogin(UserDataEntity user) {
        MiniProgramPreferences.getInstance().putBoolean("is_logined", true);
        MyApplication.getBus().post(new LoginEvent());
    }

    /** Forgets the user on this device if it is the signed-in one. */
    public static void logoutUser(int uid) {
        if (UserManager.getInstance().getUid() == uid) {
            UserInfoStore.getUserDao().deleteAll();
            UserManager.getInstance().clear();
        }
    }

    public static void showTipDialog(Activity activity, String msg) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("知道了", null).show());
    }

    /** Keeps the avatar the server accepted on the stored user (isVerify: whether it still awaits review, 0 no). */
    public static void saveAvatarVerify(int isVerify, String avatar) {
        UserDataEntity user = UserManager.getInstance().getUserData();
        if (user != null) {
            user.setAvatar(avatar);
            UserInfoStore.getInstance().save(user);
        }
    }
}
