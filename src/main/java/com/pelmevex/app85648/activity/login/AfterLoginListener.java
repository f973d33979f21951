/*
 * Finishes a third-party registration once the account login step reports back.
 * RegisterResponseCallback creates one with itself and the user record returned by the server,
 * then passes it to AccountUtil.login. The success path and the failure path both store the
 * third-party binding and the user info, request the IM account, and open
 * RegistUploadAvatarActivity. They read the activity, ids, avatar and gender from the shared
 * callback.
 */
package com.pelmevex.app85648.activity.login;

import android.content.Intent;

import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.util.AccountUtil;
import com.wangjing.dbhelper.model.UserDataEntity;

public class AfterLoginListener implements AccountUtil.LoginResultListener {

    private final RegisterResponseCallback callback;

    private final UserDataEntity userData;

    public AfterLoginListener(RegisterResponseCallback callback, UserDataEntity userData) {
        this.callback = callback;
        this.userData = userData;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        // Runs the same steps as onFailure and differs only in the context accessor it uses, so a
        // failed login still ends on the avatar screen.
        AccountUtil.saveThirdLoginInfo(userData, callback.thirdPartyType, callback.openId, callback.unionId);
        AccountUtil.saveUserInfo(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.contextForSuccessIntent(callback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", callback.usericon);
        intent.putExtra("regist_key_gender", callback.gender);
        intent.putExtra("type", "third");
        callback.activity.startActivity(intent);
    }

    @Override
    public void onFailure(String message) {
        AccountUtil.saveThirdLoginInfo(userData, callback.thirdPartyType, callback.openId, callback.unionId);
        AccountUtil.saveUserInfo(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.contextForFailureIntent(callback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", callback.usericon);
        intent.putExtra("regist_key_gender", callback.gender);
        intent.putExtra("type", "third");
        callback.activity.startActivity(intent);
    }

}
