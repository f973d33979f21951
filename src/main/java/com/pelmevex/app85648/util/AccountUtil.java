package com.pelmevex.app85648.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.greendao.UserLoginEntityDao;
import com.pelmevex.app85648.MyApplication;
import com.qianfan.qfim.core.QfImClient;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.List;

import database.UserInfoStore;
import preferences.MiniProgramPreferences;

/**
 * Signing the user in and out on this device.
 */
public class AccountUtil {

    /**
     * onStart always comes first, then exactly one of onSuccess or onFailure.
     */
    public interface LoginResultListener {
        void onStart();

        void onSuccess();

        void onFailure(String errorMsg);
    }

    /** Forgets the signed-in user on this device. */
    public static void logout(LoginResultListener listener) {
        listener.onStart();
        // A RuntimeException from any step ends in onFailure with no onSuccess; the steps already
        // done are not undone.
        try {
            UserInfoStore.getUserDao().deleteAll();
            UserManager.getInstance().clear();
            // Cleared last, so the flag still says signed in if an earlier step fails.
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
        // Only the chat sign-in happens here; the stored user is not touched.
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
        // The uid ties the stored third-party identity to the account it signed up.
        prefs.putInt("third_login_uid", user.getUser_id());
    }

    /** Stores the user as the signed-in one and remembers the name. */
    public static void saveUserInfo(UserDataEntity user) {
        UserInfoStore.getInstance().save(user);
        MiniProgramPreferences.getInstance().putString("last_user_name", user.getUsername());
    }

    /** Stores the user who just signed in or up as the signed-in one, and the sign-in for the account list of the sign-in page. */
    public static void saveLoginUser(UserDataEntity user, String password) {
        saveUserInfo(user);
        // The name, not the phone, is the account-list entry for a password sign-in.
        rememberLogin(user.getUser_id(), user.getUsername(), password);
    }

    /** After a sign-in with name and password: keeps it as saveLoginUser does and tells the screens (afterLogin). */
    public static void saveLoginInfo(UserDataEntity user, String password) {
        saveLoginUser(user, password);
        // The user is stored before the screens hear of the sign-in, so subscribers find the new
        // user.
        afterLogin(user);
    }

    /** After an SMS sign-in: the user, and the sign-in under the phone it used (no password). */
    public static void saveLoginAccount(UserDataEntity user, String phone) {
        saveUserInfo(user);
        // The phone stands as the account name and no password is kept, so this entry can't sign
        // in again by itself.
        rememberLogin(user.getUser_id(), phone, null);
    }

    private static void rememberLogin(int uid, String name, String password) {
        UserLoginEntity login = new UserLoginEntity();
        login.uid = uid;
        login.userName = name;
        login.setUserPassword(password);
        // The time orders getLoginList; saving the same account again moves it to the top.
        login.time = System.currentTimeMillis();
        UserInfoStore.getInstance().saveUserLogin(login);
    }

    /** The sign-ins saved on this device, the latest first. */
    public static List<UserLoginEntity> getLoginList() {
        // Copied into a new list so sorting leaves the query's own list as it was.
        List<UserLoginEntity> list = new ArrayList<>(UserInfoStore.getInstance().queryUserLogin().list());
        // Newest first: times 5 and 9 come out as 9, then 5.
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    /** A saved sign-in that can't sign in again by itself (it holds no password). */
    public static boolean isInvalid(int uid) {
        UserLoginEntity login = UserInfoStore.getInstance().queryUserLogin().where(UserLoginEntityDao.Properties.Uid.eq(uid)).unique();
        // An account with no saved sign-in also counts as invalid.
        return login == null || TextUtils.isEmpty(login.getDecodeUserPassword());
    }

    public static void removeAccount(int uid) {
        UserInfoStore.getInstance().deleteUserLogin(uid);
    }

    /** Whether signing in as this account stops here: it is the one signed in already (the user is told). */
    public static boolean isLoginBlocked(Context context, String userName) {
        // The name must match exactly, letter case included.
        boolean blocked = UserManager.getInstance().isLogin() && UserManager.getInstance().getUserName().equals(userName);
        if (blocked) {
            Toast.makeText(context, "该账号已登录", Toast.LENGTH_SHORT).show();
        }
        return blocked;
    }

    /** As isLoginBlocked, for the phone ("+86 138..." or "138...") of an SMS sign-in. */
    public static boolean shouldBlockLogin(Context context, String phone) {
        String mine = UserManager.getInstance().getPhone();
        // Only the part after the last space is compared: "+86 138..." and "138..." match; a phone
        // with no space compares whole, since lastIndexOf gives -1.
        boolean blocked = UserManager.getInstance().isLogin() && !TextUtils.isEmpty(mine)
                && mine.substring(mine.lastIndexOf(' ') + 1).equals(phone.substring(phone.lastIndexOf(' ') + 1));
        if (blocked) {
            Toast.makeText(context, "该账号已登录", Toast.LENGTH_SHORT).show();
        }
        return blocked;
    }

    /** Whether the sign-up page may open (a site that takes sign-ups); this app always takes them. */
    public static boolean canRegister(Context context) {
        return true;
    }

    /** Logs the signed-in user in to the chat server (as login). */
    public static void loginIm(LoginResultListener listener) {
        login(listener);
    }

    public static void prepareLogin(LoginResultListener listener) {
        login(listener);
    }

    /** Keeps how the user signed in: a third-party platform, or null with their own account. */
    public static void setThirdType(String type, int uid) {
        // A null type is stored as "", under one key per user, e.g. "third_type_42".
        MiniProgramPreferences.getInstance().putString("third_type_" + uid, type == null ? "" : type);
    }

    /** Counts a sign-in of the given kind ("SMS", ...) for the statistics. */
    public static void reportLogin(String type, int uid) {
        Log.d("AccountUtil", "login type=" + type + " uid=" + uid);
    }

    /** Marks the device signed in and tells the screens on the event bus. */
    public static void afterLogin(UserDataEntity user) {
        MiniProgramPreferences.getInstance().putBoolean("is_logined", true);
        // The flag is set before the event, so subscribers already see the device signed in.
        MyApplication.getBus().post(new LoginEvent());
    }

    /** Forgets the user on this device if it is the signed-in one. */
    public static void logoutUser(int uid) {
        // Any other uid leaves everything as it is; unlike logout, the is_logined flag is not
        // touched.
        if (UserManager.getInstance().getUid() == uid) {
            UserInfoStore.getUserDao().deleteAll();
            UserManager.getInstance().clear();
        }
    }

    public static void showTipDialog(Activity activity, String msg) {
        // runOnUiThread lets this be called from any thread; the dialog itself is built on the
        // main thread.
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("知道了", null).show());
    }

    /** Keeps the avatar the server accepted on the stored user (isVerify: whether it still awaits review, 0 no). */
    public static void saveAvatarVerify(int isVerify, String avatar) {
        // Nothing is stored when there is no signed-in user.
        UserDataEntity user = UserManager.getInstance().getUserData();
        if (user != null) {
            user.setAvatar(avatar);
            UserInfoStore.getInstance().save(user);
        }
    }
}
