/*
 * Hosts the red packet sending form. init registers on the app event bus, shows loading, reads the
 * SendPacketEntity extra and requests the base settings. onBaseSettingReceived then loads the
 * person or group sending fragment, or shows a failure view that retries the request. A
 * PayResultEvent with code 9000 posts a SendRedPacketEvent for the packet's target and closes the
 * screen, and onDestroy unregisters from the bus.
 */
package com.pelmevex.app85648.activity.redpacket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.chat.sendGroupRedPacketFragment;
import com.pelmevex.app85648.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import config.AppSettings;

import event.SendRedPacketEvent;

import settings.BaseSettingListener;

public class SendRedPacketActivity extends BaseActivity implements BaseSettingListener {
    public Toolbar toolbar;
    public static final String TAG = "SendRedPacketActivity";
    /**
     * Read in initView and passed unchanged to the fragment under the same "red_packet_entity"
     * key.
     */
    public SendPacketEntity packetEntity;

    /**
     * Static so the anonymous click listener in initView can hide the keyboard.
     */
    public static void hideKeyboardOf(SendRedPacketActivity activity) {
        activity.hideSoftKeyboard();
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_send_red_packet);
        setSlideBack();
        // Registered before anything loads so payment results reach onEvent; this is paired with
        // the unregister in onDestroy.
        MyApplication.getBus().register(this);
        LoadingView mLoadingView = this.mLoadingView;
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        // initToolbar must run before initView, because initView hands the toolbar to
        // setBaseBackToolbar.
        initToolbar();
        initView();

    }

    public final void initView() {
        if (getIntent() != null) {
            packetEntity = (SendPacketEntity) getIntent().getSerializableExtra("red_packet_entity");
        }

        // Without an entity the screen closes before requesting settings, so no fragment is
        // loaded.
        if (packetEntity == null) {
            finish();
            return;
        }

        // Chat and group targets get the plain title, and every other target type gets the share
        // title.
        if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT || packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP) {
            setBaseBackToolbar(toolbar, "发红包");
        } else {
            setBaseBackToolbar(toolbar, "发分享红包");
        }

        AppSettings.getInstance().loadBaseSetting(this);

        // Tapping the empty container area hides the soft keyboard.
        findViewById(R.id.fl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboardOf(SendRedPacketActivity.this);
            }
        });

    }

    public final void initToolbar() {
        toolbar = findViewById(R.id.tool_bar);
    }

    @Override
    public void onBackPressed() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void onBaseSettingReceived(boolean settingReceived) {
        if (settingReceived) {
            LoadingView mLoadingView = this.mLoadingView;
            if (mLoadingView != null) {
                mLoadingView.dismissLoadingView();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("red_packet_entity", packetEntity);
            // Only chat targets get the person fragment; group and every other target type get the
            // group fragment.
            if (packetEntity.getTargetType() == SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT) {
                loadRootFragment(R.id.fl_container, sendPersonRedPacketFragment.newInstance(bundle));
            } else {
                loadRootFragment(R.id.fl_container, sendGroupRedPacketFragment.newInstance(bundle));
            }

        } else {
            LoadingView mLoadingView = this.mLoadingView;
            if (mLoadingView != null) {
                // On failure the loading view shows code 9998, and tapping it repeats the settings
                // request, which comes back to this method.
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppSettings.getInstance().loadBaseSetting(SendRedPacketActivity.this);
                    }
                });
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    // 支付成功后发送事件并关闭页面
    public void onEvent(PayResultEvent payResultEvent) {
        if (payResultEvent != null) {
            // Only result code 9000 counts as success; any other code leaves the screen open.
            if (payResultEvent.getResultCode() == 9000) {
                if (packetEntity != null) {
                    MyApplication.getBus().post(new SendRedPacketEvent(packetEntity.getTargetType(), packetEntity.getTargetId()));
                }
                finish();
            }
        }
    }


}
