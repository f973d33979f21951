/*
 * Handles the server reply to the third-party registration request built in
 * ThirdLoginFillUserInfoActivity.registerUser. The public final fields keep the activity and the
 * third-party values so that AfterLoginListener and DismissDialogClickListener can reuse them
 * later. On a successful reply it saves the returned user. It then either goes through
 * AccountUtil.login or runs the save, IM and avatar-screen steps directly. Failures close the
 * progress dialog and re-enable the form.
 */
package com.pelmevex.app85648.activity.login;

import android.content.Intent;

import com.pelmevex.app85648.activity.LoginActivity;
import com.pelmevex.app85648.util.AccountUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserDataSaver;
import com.wangjing.dbhelper.model.UserDataEntity;

import dialog.LoadingHelper;

import callback.HttpCallback;

import com.pelmevex.app85648.util.UserManager;

import retrofit2.Call;

public class RegisterResponseCallback extends HttpCallback<BaseEntity<UserDataEntity>> {

    /**
     * Holds the activity until the request finishes, because its progress dialog and view state
     * are driven from here.
     */
    public final ThirdLoginFillUserInfoActivity activity;
    public final String thirdPartyType;
    public final String openId;
    public final String unionId;
    public final String usericon;
    public final int gender;

    public RegisterResponseCallback(ThirdLoginFillUserInfoActivity activity, String thirdPartyType, String openId, String unionId, String usericon, int gender) {
        this.activity = activity;
        this.thirdPartyType = thirdPartyType;
        this.openId = openId;
        this.unionId = unionId;
        this.usericon = usericon;
        this.gender = gender;
    }

    @Override
    public void onAfter() {
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
        // Re-enables the inputs that were disabled before submit, so the user can retry.
        activity.setViewEnableStatus(true);
        if (ThirdLoginFillUserInfoActivity.getProgressDialog(activity) != null && ThirdLoginFillUserInfoActivity.getProgressDialog(activity).isShowing()) {
            ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> result, int ret) {
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // For ret 10004 the form stays disabled and the dialog's confirm button closes the whole
        // screen. Any other code only re-enables the form.
        if (ret == 10004) {
            LoadingHelper loadingHelper = new LoadingHelper(ThirdLoginFillUserInfoActivity.contextForDialog(activity));
            loadingHelper.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
            loadingHelper.getConfirmButton().setOnClickListener(new DismissDialogClickListener(this, loadingHelper));
        } else {
            activity.setViewEnableStatus(true);
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
        int ret = baseEntity.getRet();
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        if (ret == 0) {
            // Maps the third-party type to the tag passed to UserDataSaver: qq and wechat keep
            // their names, sinaweibo becomes sina, and any other type leaves an empty string.
            String versionId = "";
            if ("qq".equals(thirdPartyType)) {
                versionId = "qq";
            } else if ("wechat".equals(thirdPartyType)) {
                versionId = "wechat";
            } else if ("sinaweibo".equals(thirdPartyType)) {
                versionId = "sina";
            }
            UserDataEntity data = baseEntity.getData();
            UserDataSaver.save(ThirdLoginFillUserInfoActivity.contextForSave(activity), data, versionId);
            // When UserManager is enabled, the final steps wait for AccountUtil.login and run in
            // AfterLoginListener. Otherwise they run here at once with the same extras.
            if (UserManager.getInstance().isEnabled()) {
                AccountUtil.login(new AfterLoginListener(this,data));
            } else {
                AccountUtil.saveThirdLoginInfo(data, thirdPartyType, openId, unionId);
                AccountUtil.saveUserInfo(data);
                LoginActivity.getImAccount(false, data.getUser_id());
                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.contextForOtherIntent(activity), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", usericon);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }
        }
    }
}
