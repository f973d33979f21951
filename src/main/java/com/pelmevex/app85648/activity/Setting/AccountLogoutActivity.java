/*
 * Shows the account-deletion screen and sends the deletion request. The agreement text comes from
 * the launching intent, or from a status request when none was passed. Tapping the check icon
 * flips the agreed state, and the submit button is enabled only while that state is on. A
 * successful request shows a review notice. Confirming that notice logs the user out locally,
 * clears the cache, posts two logout events on the app bus and closes the screen.
 */
package com.pelmevex.app85648.activity.Setting;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.AccountUtil;
import com.pelmevex.app85648.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.my.PrivateStatusEntity;
import com.qianfanyun.base.util.UserDataSaver;

import dialog.LoadingHelper;
import dialog.ProgressDialogFactory;

import callback.HttpCallback;

import api.AccountDeleteApi;

import api.MeetFriendsApi;

import network.ApiClient;

import event.LogoutSuccessEvent;

import retrofit2.Call;

import com.pelmevex.app85648.util.CacheManager;

import com.pelmevex.app85648.util.UserManager;

public class AccountLogoutActivity extends BaseActivity {
    @BindView(R.id.toolbar_logout)
    Toolbar toolbar;
    @BindView(R.id.tv_con)
    TextView conTv;
    @BindView(R.id.iv_check)
    ImageView checkIv;
    @BindView(R.id.applyBtn_logout)
    TextView btn_logout;
    /**
     * Created in init and dismissed in every callback of the deletion request.
     */
    public ProgressDialog progressDialog;
    /**
     * HTML text of the deletion agreement, taken from the intent or from getData; null means none
     * has arrived yet.
     */
    public String deleteAgreement = null;
    /**
     * Address that agreeClick opens; set at the same moments as deleteAgreement.
     */
    public String deleteLink;
    /**
     * Mirrors the check icon, and it is flipped only by the checkIv listener.
     */
    public boolean agreed = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accountlogout);
        setSlideBack();
        // Binding has to follow setContentView, because ButterKnife finds the views in the
        // window's decor view; the toolbar call below depends on it.
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        // A logged-out user gets a toast and the activity finishes; the return stops the rest of
        // init from running against a closing screen.
        if (!UserManager.getInstance().isLogin()) {
            Toast.makeText(mContext, "未登录用户不可注销,请先登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (getIntent() != null) {
            getIntent().getIntExtra("delete_user_mobile", 0);
            deleteAgreement = getIntent().getStringExtra("delete_user_agreement");
            deleteLink = getIntent().getStringExtra("delete_user_agreement_link");
            // The empty-string concatenation means fromHtml never gets null; a missing extra
            // becomes the literal text "null" until getData replaces it.
            conTv.setText(Html.fromHtml("" + deleteAgreement));
        }

        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("注销中...");
        // The tap sends the request at once, and the enabled state set by the check icon is the
        // only gate.
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLogout();
            }
        });
        // Each tap flips agreed and updates the icon, the enabled flag and the text colour
        // together, so the button is usable only while agreed is true.
        checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreed) {
                    agreed = false;
                    checkIv.setImageResource(R.mipmap.icon_checkbox_unselect);
                    btn_logout.setEnabled(false);
                    btn_logout.setTextColor(Color.parseColor("#CCCBCB"));
                } else {
                    agreed = true;
                    checkIv.setImageResource(R.mipmap.icon_checked);
                    btn_logout.setEnabled(true);
                    btn_logout.setTextColor(Color.parseColor("#4B8DFF"));
                }
            }
        });

        // A null extra counts as empty, so opening the screen with no extras, for example,
        // triggers the server fetch.
        if (TextUtils.isEmpty(deleteAgreement)) {
            getData();
        }

    }

    /**
     * On success it overwrites both agreement fields and renders the text again; failures and
     * other return codes leave the current text in place.
     */
    public final void getData() {
        ApiClient.getInstance().create(MeetFriendsApi.class).getPrivateStatus().enqueue(new HttpCallback<BaseEntity<PrivateStatusEntity.Data>>() {
            @Override
            public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable t, int ret) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<PrivateStatusEntity.Data> status) {
                deleteAgreement = status.getData().getDelete_user_agreement();
                deleteLink = status.getData().getDelete_user_agreement_link();
                conTv.setText(Html.fromHtml("" + deleteAgreement));
            }

            @Override
            public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> t, int ret) {

            }
        });
    }

    @Override
    public void setAppTheme() {

    }

    public void agreeClick(View view) {
        // Opens the agreement link in the in-app web view; a null link is passed as the string
        // "null".
        SystemWebviewActivity.jump(this, "" + deleteLink);
    }

    public void backClick(View view) {
        finish();
    }


    public final void requestLogout() {
        //请求服务器注销账号
        submitDeleteRequest();


    }

    public final void submitDeleteRequest() {
        ApiClient.getInstance().create(AccountDeleteApi.class).deleteAccount().enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {

            }

            // Only the confirm button of this review notice triggers the local logout, so the
            // session stays active until the user acknowledges it.
            @Override
            public void onSuc(BaseEntity<String> entity) {
                progressDialog.dismiss();
                LoadingHelper helper = new LoadingHelper(mContext);
                helper.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helper.dismiss();
                        logout();
                    }
                });
                helper.showMessage("审核中", "您的申请我们已经收到，我们会在3-5个工作日内审核完成。", "好的");
            }

            // A non-success code shows the server's message text in a dialog whose button only
            // closes it; the user stays logged in.
            @Override
            public void onOtherRet(BaseEntity<String> t, int ret) {
                progressDialog.dismiss();
                String text = t.getText();
                LoadingHelper helper = new LoadingHelper(mContext);
                helper.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helper.dismiss();
                    }
                });
                helper.showMessage("提示", text, "好的");
            }

            // A transport failure shows a generic toast, and the screen stays open so the user can
            // try again.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "注销账号出错了", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void logout() {
        // The current user name is saved before logout starts.
        UserDataSaver.saveUserName(mContext, UserManager.getInstance().getUserName());
        AccountUtil.logout(new AccountUtil.LoginResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess() {
                // The cache is cleared and both events are posted before finish, so other screens
                // learn of the logout while this one closes.
                CacheManager.getInstance().clear();
                MyApplication.getBus().post(new LogoutSuccessEvent());
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }

            @Override
            public void onFailure(String errorMsg) {
                // The failure toast is posted to the UI thread so it works whatever thread the
                // callback arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty or null errorMsg gives the plain failure text; otherwise the
                        // message is appended after a comma.
                        String s = TextUtils.isEmpty(errorMsg) ? "退出登录失败..." : "退出登录失败," + errorMsg;
                        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }


}
