package com.pelmevex.app85648.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.wedgit.dialog.PrivacyDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.tencent.mmkv.MMKV;

import api.ConfigApi;
import callback.HttpCallback;
import config.AppSettings;
import config.AppState;
import network.ApiClient;
import preferences.MiniProgramPreferences;
import retrofit2.Call;

/**
 * The launcher: asks once for the privacy terms, fetches the app configuration from the server, stores it, asks for the site's
 * base settings and opens the main screen. Opened with "again_open_ad" it is the start ad shown again on return from the
 * background, which has nothing to show here and closes; opened with "update_config" (back in the foreground three hours after
 * the configuration was read) it reads the configuration again and closes, back on the screen the user was on.
 */
public class StartActivity extends BaseActivity {
    private TextView mStatus;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Closes before any view is set, so the user sees nothing.
        if (getIntent().getBooleanExtra("again_open_ad", false)) {
            finish();
            return;
        }
        mStatus = new TextView(this);
        mStatus.setGravity(Gravity.CENTER);
        mStatus.setTextSize(22);
        mStatus.setText(R.string.app_name);
        // A tap retries only while showRetry has made the status clickable.
        mStatus.setOnClickListener(v -> loadConfig());
        setContentView(mStatus);
        // The dialog appears only until the user has answered once, either way.
        if (AppSettings.agreedPrivacyPolicy || AppState.useBaseFunctionMode) {
            loadConfig();
        } else {
            askPrivacy();
        }
    }

    /**
     * The third-party SDKs start only once the privacy terms are agreed (MyApplication.lateInit); declining keeps the
     * app in its base function mode. Either answer is kept for later starts.
     */
    private void askPrivacy() {
        PrivacyDialog dialog = new PrivacyDialog(this);
        dialog.showPermissionDialog();
        dialog.getPositiveButton().setOnClickListener(v -> {
            dialog.dismiss();
            // Kept in preferences for later starts and in memory for this run.
            MiniProgramPreferences.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
            AppSettings.agreedPrivacyPolicy = true;
            ((MyApplication) getApplication()).lateInit();
            loadConfig();
        });
        dialog.getNegativeButton().setOnClickListener(v -> {
            dialog.dismiss();
            // Declining is kept in MMKV, separately from the agreement flag.
            MMKV.defaultMMKV().encode("useBaseFunctionMode", true);
            AppState.useBaseFunctionMode = true;
            loadConfig();
        });
    }

    private void loadConfig() {
        // Blocks repeated taps while a request is in flight.
        mStatus.setClickable(false);
        ApiClient.getInstance().create(ConfigApi.class).getConfig().enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                ConfigProvider.getInstance(StartActivity.this).setConfig(entity.getData().toJSONString());
                MyApplication.mIsConfigFirstConfig = false;
                // The time the configuration was read, from which the three-hour refresh is
                // measured.
                MyApplication.mConfigLastUpdateTime = System.currentTimeMillis();
                // The main screen opens without waiting for the base settings.
                AppSettings.getInstance().loadBaseSetting(success -> {
                });
                openMain();
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                showRetry(entity.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int httpCode) {
                showRetry("网络连接失败");
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Without a fresh configuration the one stored last time still opens the app; with none stored the user can retry.
     */
    private void showRetry(String reason) {
        // A stored configuration with layout modules opens the main screen instead of asking to
        // retry.
        if (!ConfigProvider.getInstance(this).getConfig().getLayout_setting().getModules().isEmpty()) {
            openMain();
            return;
        }
        mStatus.setText(reason + "，点击重试");
        mStatus.setClickable(true);
    }

    private void openMain() {
        // A refresh only reads the configuration; closing returns to the screen the user was on.
        if (getIntent().getBooleanExtra("update_config", false)) {
            finish();
            return;
        }
        Intent intent = new Intent().setClassName(this, "com.pelmevex.app85648.MainTabActivity");
        // An existing main screen is brought back with the screens above it cleared, rather than
        // opened twice.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
