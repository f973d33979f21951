/*
 * One shared instance loads the first user row from UserInfoStore's DAO on the first read and
 * keeps it until clear(). Every getter goes through getUserData, so while signed out each call
 * queries the store again and answers 0, "" or false. setGender and setBirthday change only the
 * cached object, while updateUserData also saves it.
 */
package com.pelmevex.app85648.util;

import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;

import database.UserInfoStore;

/**
 * The signed-in user: the one user row UserInfoStore holds (none when signed out), cached in memory.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    /**
     * Null both before loading and when no user is stored; either way the next read queries the
     * store.
     */
    private UserDataEntity mUserData;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public synchronized UserDataEntity getUserData() {
        if (mUserData == null) {
            // When several rows exist, only the first one loaded counts.
            List<UserDataEntity> users = UserInfoStore.getUserDao().loadAll();
            mUserData = users.isEmpty() ? null : users.get(0);
        }
        return mUserData;
    }

    /** Forgets the cached user so that the next read sees what UserInfoStore holds. */
    public synchronized void clear() {
        mUserData = null;
    }

    public boolean isLogin() {
        return getUserData() != null;
    }

    /**
     * isLoggedIn and isEnabled give the same answer as isLogin.
     */
    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isEnabled() {
        return isLogin();
    }

    public int getUid() {
        UserDataEntity user = getUserData();
        // Signed out gives 0.
        return user == null ? 0 : user.getUser_id();
    }

    public int getUserId() {
        return getUid();
    }

    public String getUserName() {
        UserDataEntity user = getUserData();
        return user == null ? "" : user.getUsername();
    }

    public String getAvatar() {
        UserDataEntity user = getUserData();
        return user == null ? "" : user.getAvatar();
    }

    public String getUserAvatar() {
        return getAvatar();
    }

    public String getToken() {
        UserDataEntity user = getUserData();
        return user == null ? "" : user.token;
    }

    public String getSign() {
        UserDataEntity user = getUserData();
        return user == null ? "" : user.sign;
    }

    public String getPhone() {
        UserDataEntity user = getUserData();
        return user == null ? "" : user.phone;
    }

    /** The IM account is the user id. */
    public String getImId() {
        return isLogin() ? String.valueOf(getUid()) : "";
    }

    public String getImPassword() {
        UserDataEntity user = getUserData();
        return user == null ? "" : user.im_password;
    }

    public String getImToken() {
        UserDataEntity user = getUserData();
        return user == null ? "" : user.im_token;
    }

    public boolean isBranchMember() {
        UserDataEntity user = getUserData();
        // Only the value 1 counts as a member; signed out is false.
        return user != null && user.is_branch_member == 1;
    }

    public void setGender(int gender) {
        UserDataEntity user = getUserData();
        if (user != null) {
            user.setGender(gender);
        }
    }

    public void setBirthday(String birthday) {
        UserDataEntity user = getUserData();
        if (user != null) {
            user.setBirthday(birthday);
        }
    }

    /** Takes the profile fields of an update pushed for the signed-in user, and stores the user. */
    public void updateUserData(UserDataEntity update) {
        UserDataEntity user = getUserData();
        // When signed out the update is dropped; it never becomes a new stored user.
        if (user == null) {
            return;
        }
        // Each listed field takes the update's value as it is; id, token, IM password, IM token
        // and branch flag stay as they were.
        user.setUsername(update.getUsername());
        user.setAvatar(update.getAvatar());
        user.setPhone(update.phone);
        user.setSign(update.sign);
        user.setGender(update.getGender());
        user.setBirthday(update.getBirthday());
        user.setEmail(update.email);
        UserInfoStore.getInstance().save(user);
    }
}
