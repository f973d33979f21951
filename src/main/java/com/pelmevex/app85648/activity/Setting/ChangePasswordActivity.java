/*
 * Lets a logged-in user change their password through three fields: old, new and confirm. A shared
 * text watcher enables the submit button only when all three are filled. On submit, a fixed
 * sequence of checks runs, and the first one that fails shows a warning and stops. The request is
 * sent only if every check passes. After the server accepts it, the stored login record gets the
 * new password, the session is logged out, and a dialog that cannot be cancelled sends the user to
 * the main tab screen with a login flag.
 */
package com.pelmevex.app85648.activity.Setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app85648.MainTabActivity;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.util.AccountUtil;
import com.pelmevex.app85648.wedgit.WarningView;
import com.greendao.UserLoginEntityDao;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.LoginConfigUtil;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.StringUtil;

import dialog.ProgressDialogFactory;
import com.pelmevex.app85648.wedgit.dialog.TwoButtonDialog;

import callback.HttpCallback;

import api.ChangePasswordApi;

import network.ApiClient;

import retrofit2.Call;

import database.UserInfoStore;

import com.pelmevex.app85648.util.UserManager;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "ChangePasswordActivity";
    /**
     * The three divider views are underlines recoloured by the focus listeners in
     * setupFocusListeners.
     */
    public View passwordDivider;
    public View confirmAgainDivider;
    public View confirmDivider;
    public EditText oldPasswordEt;
    public EditText newPasswordEt;
    public EditText confirmPasswordEt;
    public WarningView warningView;
    public VariableStateButton nextBtn;
    public LinearLayout findPasswordLayout;
    /**
     * Fetched lazily by touchListener the first time it needs to hide the keyboard.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Created on the first submit and reused for later submits.
     */
    public ProgressDialog progressDialog;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setSlideBack();
        findViews();
        setupFocusListeners();
    }

    @Override
    public void setAppTheme() {

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // The button is disabled before validating, so repeat taps are ignored; after a
                // failed check it stays disabled until a text change runs updateNextButtonState
                // again.
                nextBtn.setEnabled(false);
                final String oldPassword = oldPasswordEt.getText().toString();
                final String newPassword = newPasswordEt.getText().toString();
                final String confirmPassword = confirmPasswordEt.getText().toString();
                // The checks run in this order: old password empty, confirm empty, new password
                // digits-only, letters-only, mismatch, same as old, then length.
                if (TextUtils.isEmpty(oldPassword)) {
                    nextBtn.setEnabled(false);
                    warningView.showWarning("密码输入不能为空");
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    nextBtn.setEnabled(false);
                    warningView.showWarning("密码输入不能为空");
                    return;
                }
                // The pattern also matches an empty string, so an empty new password fails here;
                // "123456" fails too.
                if (newPassword.matches("[0-9]*")) {
                    warningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }

                // Rejects letters-only passwords such as "abcdef"; "abc123" passes this check and
                // the one above.
                if (newPassword.matches("[a-zA-Z]+")) {
                    warningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }

                if (!newPassword.equals(confirmPassword)) {
                    nextBtn.setEnabled(false);
                    warningView.showWarning("两次密码输入不一致");
                    return;
                }
                if (oldPassword.equals(newPassword)) {
                    nextBtn.setEnabled(false);
                    warningView.showWarning("新密码不能和旧密码一致哦");
                    return;
                }
                // The length rule lives in StringUtil; the warning text states the range the user
                // sees.
                if (!StringUtil.isPasswordLengthValid(newPassword)) {
                    nextBtn.setEnabled(false);
                    warningView.showWarning("密码输入在6位到16位之间");
                    return;
                }
                submitChangePassword(oldPassword, newPassword);
                // The button is re-enabled as soon as the request is queued, not when it
                // completes.
                nextBtn.setEnabled(true);
                break;
            case R.id.ll_find_password:
                // The button is disabled before the find-password screen opens.
                nextBtn.setEnabled(false);
                LoginConfigUtil.jumpToFindPassword(ChangePasswordActivity.this);
                break;
        }
    }


    /**
     * One watcher is shared by all three fields, so editing any of them re-evaluates the button.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState();
        }
    };

    public final void updateNextButtonState() {
        // If any field is empty, the button is dimmed to 0.8 alpha and disabled; if all three are
        // filled, it returns to full opacity.
        if (TextUtils.isEmpty(oldPasswordEt.getText()) || TextUtils.isEmpty(newPasswordEt.getText()) || TextUtils.isEmpty(confirmPasswordEt.getText())) {
            nextBtn.setAlpha(0.8f);
            nextBtn.setEnabled(false);
        } else {
            nextBtn.setAlpha(1.0f);
            nextBtn.setEnabled(true);
        }
    }

    /**
     * Must run after findViews, because it uses the views that method assigns.
     */
    public final void setupFocusListeners() {
        nextBtn.setOnClickListener(this);
        findPasswordLayout.setOnClickListener(this);
        oldPasswordEt.addTextChangedListener(textWatcher);
        newPasswordEt.addTextChangedListener(textWatcher);
        confirmPasswordEt.addTextChangedListener(textWatcher);
        oldPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    passwordDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
        // The new-password field drives confirmAgainDivider, and the confirm field below drives
        // confirmDivider.
        newPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmAgainDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmAgainDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
        confirmPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmDivider.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmDivider.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });
    }

    public final void findViews() {
        passwordDivider = findViewById(R.id.v_password_divider);
        confirmDivider = findViewById(R.id.v_confirm);
        confirmAgainDivider = findViewById(R.id.v_confirm_again);
        oldPasswordEt = (EditText) findViewById(R.id.et_password_old);
        newPasswordEt = (EditText) findViewById(R.id.et_password_new);
        confirmPasswordEt = (EditText) findViewById(R.id.et_password_again);
        warningView = (WarningView) findViewById(R.id.warningview);
        nextBtn = (VariableStateButton) findViewById(R.id.btn_next);
        findPasswordLayout = (LinearLayout) findViewById(R.id.ll_find_password);
        // The button starts disabled until the watcher sees all three fields filled.
        nextBtn.setEnabled(false);

        // The find-password row is shown or hidden according to the login configuration.
        if (LoginConfigUtil.isFindPasswordEnabled(this)) {
            findPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            findPasswordLayout.setVisibility(View.GONE);
        }
    }
    // Hides the soft keyboard when a touch starts while a view has focus
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Acts only on ACTION_DOWN and only when some view holds focus with a window token.
            if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the touch unconsumed, so the touched view still handles it
            // normally.
            return false;
        }
    };

    public final void submitChangePassword(String oldPassword, final String newPassword) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();
        ApiClient.getInstance().create(ChangePasswordApi.class).changePassword(oldPassword, newPassword).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {
                progressDialog.dismiss();
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                // Looks up the saved login record for the current uid; if one exists, it stores
                // the new password so saved credentials match the server.
                UserLoginEntity userLoginEntity = UserInfoStore.getInstance().queryUserLogin().where(UserLoginEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).unique();
                if (userLoginEntity != null) {
                    userLoginEntity.setUserPassword(newPassword);
                    UserInfoStore.getInstance().updateUserLogin(userLoginEntity);
                }
                // The logout callbacks are empty, so the dialog below is shown whatever the
                // outcome of the logout.
                AccountUtil.logout(new AccountUtil.LoginResultListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(String errorMsg) {

                    }
                });

                TwoButtonDialog twoButtonDialog = new TwoButtonDialog(mContext);
                // The dialog cannot be cancelled, so leaving it requires the confirm button.
                twoButtonDialog.setCancelable(false);
                twoButtonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ChangePasswordActivity.this, MainTabActivity.class);
                        // The should_login extra is passed to MainTabActivity along with the
                        // intent.
                        intent.putExtra("should_login", true);
                        startActivity(intent);
                    }
                });
                twoButtonDialog.showMessage("修改登录密码成功之后,需要重新登录哟~", "确定");


            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                progressDialog.dismiss();
            }
        });
    }
}
