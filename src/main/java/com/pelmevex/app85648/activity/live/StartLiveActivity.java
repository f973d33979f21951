/*
 * Runs a live broadcast in three steps: init starts the camera preview, a start button asks the
 * server for a live, and handleLiveData opens the push session at the address in the answer. The
 * main-thread handler turns the ready message into the info bar and a once-a-second duration
 * clock. Music can be picked before or after the live exists. stopLive, the close button and Back
 * go through confirm dialogs whose listeners act on this activity's public fields.
 */
package com.pelmevex.app85648.activity.live;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.databinding.ActivityStartliveBinding;
import com.pelmevex.app85648.entity.live.LiveEntity;
import com.pelmevex.app85648.util.UserManager;
import com.pelmevex.app85648.wedgit.dialog.live.BottomPopularityDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import java.util.Locale;

import api.LiveApi;
import livecore.LiveSession;
import livecore.MusicPlayer;
import livecore.PreviewController;
import network.ApiClient;

/**
 * Starts the signed-in user's live broadcast: the camera preview first, then the server's live (its push address), then the
 * stream; closing it asks the server to finish the live. The callbacks and listeners of this package work on its members.
 */
public class StartLiveActivity extends BaseActivity {
    /** What the push session sends once the stream is up. */
    static final int MSG_READY = 100;
    /**
     * Posted only by this class to itself; each tick schedules the next one a second later.
     */
    private static final int MSG_TICK = 101;

    public ActivityStartliveBinding binding;
    public PreviewController previewController;
    public ProgressDialog loadingDialog;
    public LiveEntity liveBean;
    public String liveDuration = "00:00:00";
    /**
     * The tick handler checks isLiveStopped, so setting it ends the clock even when a tick is
     * already queued.
     */
    public boolean isLiveStopped, isLiveFinished, isUserClosed;
    public boolean isMusicPlaying, isMusicClosed;
    public String selectedMusic, selectedMusicInfo;
    /**
     * Zero means the clock has not started; it is set once, on the first ready message.
     */
    private long liveStartedAt;

    /**
     * Bound to the main looper, so messages sent from any thread run here, where views may be
     * touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_READY) {
                onStreamReady();
            } else if (msg.what == MSG_TICK && !isLiveStopped) {
                // elapsedRealtime keeps counting during sleep and ignores wall-clock changes. For
                // example, 3725 seconds gives 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5,
                // shown as "01:02:05".
                long seconds = (SystemClock.elapsedRealtime() - liveStartedAt) / 1000;
                liveDuration = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
                binding.liveInfo.tvDuration.setText(liveDuration);
                // The tick reschedules itself; the chain ends when isLiveStopped is set or the
                // messages are removed.
                sendEmptyMessageDelayed(MSG_TICK, 1000);
            }
        }
    };

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        binding = (ActivityStartliveBinding) new ActivityBindingInflater(this).invoke();
        previewController = LiveSession.startPreview(new StreamEventAdapter());
        binding.preview.setOnClickListener(new PreviewClickListener(this));
        // Both start panels are wired the same way; each start button reads the title field of its
        // own panel.
        for (ActivityStartliveBinding.StartPanel panel : new ActivityStartliveBinding.StartPanel[]{binding.startPanel, binding.startPanelSecondary}) {
            panel.startButton.setOnClickListener(v -> requestLive(panel.etTitle.getText().toString().trim()));
            panel.optionButton.setOnClickListener(v -> playMusic());
        }
        // The live's popularity (人气): who gave the anchor the most, the anchor at the foot.
        binding.liveInfo.hotLayout.root.setOnClickListener(v -> {
            LiveEntity.UserEntity anchor = liveBean == null ? null : liveBean.getData().getUser();
            new BottomPopularityDialog(this, 1, UserManager.getInstance().getUid(), anchor == null || anchor.getAvatar() == null
                    ? "" : anchor.getAvatar(), UserManager.getInstance().getUserName()).show();
        });
        binding.musicPanel.setOnClickListener(v -> confirm("关闭背景音乐？", "music", false));
        binding.closeButton.setOnClickListener(v -> {
            // Before a live exists there is nothing to end on the server, so the screen simply
            // closes.
            if (liveBean == null) {
                finish();
            } else {
                confirm("确定结束直播吗？", "closelive", true);
            }
        });
    }

    private void requestLive(String title) {
        if (title.isEmpty()) {
            showToast("请输入直播标题");
            return;
        }
        // All four buttons stay off while the request is out, so a second tap cannot ask for a
        // second live.
        binding.startPanel.startButton.setEnabled(false);
        binding.startPanelSecondary.startButton.setEnabled(false);
        binding.startPanel.optionButton.setEnabled(false);
        binding.startPanelSecondary.optionButton.setEnabled(false);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("正在创建直播...");
        loadingDialog.show();
        ApiClient.getInstance().create(LiveApi.class).startLive(title).enqueue(new LiveRequestCallback(this));
    }

    /** The server's live: pushes to its address. */
    public void handleLiveData(LiveEntity data, boolean resumed) {
        if (data == null || data.getData() == null) {
            return;
        }
        liveBean = data;
        binding.startPanel.root.setVisibility(View.GONE);
        binding.startPanelSecondary.root.setVisibility(View.GONE);
        binding.liveInfo.hotLayout.tvHot.setText(String.valueOf(data.getData().getHot()));
        binding.liveInfo.tvLook.setText(getString(R.string.live_look, data.getData().getLook()));
        LiveSession.startSession(data.getData().getPush_url(), new ReadyNotifyListener(this), new StreamRestartListener());
        // Music picked before the live existed was only played locally by playMusic; here it joins
        // the stream.
        if (isMusicPlaying) {
            LiveSession.openMusic(selectedMusic);
        }
    }

    private void onStreamReady() {
        binding.liveInfo.root.setVisibility(View.VISIBLE);
        // A later ready message, such as after the stream restarts, only shows the info bar again
        // and keeps the clock and its single tick chain.
        if (liveStartedAt == 0) {
            liveStartedAt = SystemClock.elapsedRealtime();
            handler.sendEmptyMessage(MSG_TICK);
        }
    }

    private void playMusic() {
        selectedMusic = "live_music.mp3";
        selectedMusicInfo = "背景音乐";
        MusicPlayer.play(selectedMusic);
        isMusicPlaying = true;
        isMusicClosed = false;
        // Without a live the session is not open yet; handleLiveData adds the music once it is,
        // because isMusicPlaying is set.
        if (liveBean != null) {
            LiveSession.openMusic(selectedMusic);
        }
        binding.musicInfo.setText(selectedMusicInfo);
        binding.musicInfo.setVisibility(View.VISIBLE);
        binding.musicPanel.setVisibility(View.VISIBLE);
    }

    private void confirm(String content, String action, boolean exit) {
        Custom2btnDialog dialog = new Custom2btnDialog(this);
        dialog.showInfo(content, "确定", "取消");
        // exit picks which listener the confirm button gets; the action string goes to that
        // listener.
        dialog.getConfirmButton().setOnClickListener(exit ? new ExitDialogClickListener(dialog, action, this)
                : new ConfirmDialogClickListener(dialog, action, this));
    }

    /** Ends the live on the server; skipResult leaves at once, without the result screen. */
    public void stopLive(boolean skipResult) {
        // Set before anything else, so a tick already in the queue stops instead of rescheduling.
        isLiveStopped = true;
        handler.removeMessages(MSG_TICK);
        ApiClient.getInstance().create(LiveApi.class).finishLive(liveBean.getData().getLive_id())
                .enqueue(new LiveFinishCallback(skipResult, this));
        // With skipResult the session stops and the screen closes without waiting for the server;
        // otherwise the finish request's callback takes over.
        if (skipResult) {
            LiveSession.stopSession();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (liveBean != null && !isLiveStopped) {
            confirm("正在直播，确定离开吗？", "living", true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops every pending tick or ready message, so none reaches the views after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        previewController.pausePreview();
        super.onDestroy();
    }
}
