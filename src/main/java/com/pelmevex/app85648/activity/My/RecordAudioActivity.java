/*
 * Records, plays and marks for deletion one voice introduction held in the audio field, then posts
 * it on the application bus when the finish view is clicked. A non-null recorder means a recording
 * is running. The record button checks it to decide whether to start or stop, and finishing or
 * destroying the screen stops a running recording first. Each successful recording points the
 * entity at a new file in the cache directory and clears its delete mark, and showAudio redraws
 * the voice bar from the entity after every change.
 */
package com.pelmevex.app85648.activity.My;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;

import java.io.File;
import java.io.IOException;

import butterknife.BindView;
import butterknife.ButterKnife;
import event.ListSelectEvent;

/**
 * Records the dating voice introduction (extra "audio", the current one): the record button starts and stops recording,
 * the voice bar plays it, delete marks it for deletion; finishing hands it back to the profile editor as ListSelectEvent type 15.
 */
public class RecordAudioActivity extends BaseActivity {
    @BindView(R.id.btn_record)
    Button btn_record;
    @BindView(R.id.tv_text_time)
    TextView tv_text_time;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.rl_finish)
    LinearLayout rl_finish;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.img_head)
    ImageView img_head;

    /**
     * Never null after init, because a missing extra is replaced by a new empty entity.
     */
    private AudioInfoEntity audio;
    /**
     * Non-null only between a successful start and the next stop, failure or destroy.
     */
    private MediaRecorder recorder;
    private long recordStart;
    private File recordFile;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_audio);
        ButterKnife.bind(this);
        audio = (AudioInfoEntity) getIntent().getSerializableExtra("audio");
        if (audio == null) {
            audio = new AudioInfoEntity();
        }
        tv_description.setText(audio.getTxt());
        btn_record.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
        showAudio();
    }

    private void showAudio() {
        // The bar and the delete control show only for a non-empty URL that is not marked deleted.
        // The length label is set either way; for example, 7 seconds reads 7''.
        boolean has = !TextUtils.isEmpty(audio.getUrl()) && audio.getIs_delete() == 0;
        ll_yuyintiao.setVisibility(has ? View.VISIBLE : View.GONE);
        ll_delete.setVisibility(has ? View.VISIBLE : View.GONE);
        tv_yuyin_time.setText(audio.getAttach_time() + "''");
    }

    private void startRecording() {
        // A timestamped name gives each take its own AAC file in the cache directory.
        recordFile = new File(getCacheDir(), "voice_intro_" + System.currentTimeMillis() + ".aac");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            Toast.makeText(this, "无法录音", Toast.LENGTH_SHORT).show();
            return;
        }
        recordStart = SystemClock.elapsedRealtime();
        ll_time.setVisibility(View.VISIBLE);
        tv_tips.setText("点击结束录音");
    }

    private void stopRecording() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorder.release();
            recorder = null;
            recordFile.delete();
            ll_time.setVisibility(View.GONE);
            tv_tips.setText("点击开始录音");
            return;
        }
        recorder.release();
        recorder = null;
        // Whole seconds, truncated: a 2.9-second take stores 2.
        int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        ll_time.setVisibility(View.GONE);
        tv_tips.setText("点击开始录音");
        tv_second.setText(String.valueOf(seconds));
        audio.setUrl(recordFile.getAbsolutePath());
        audio.setAttach_time(seconds);
        audio.setIs_delete(0);
        showAudio();
    }

    @Override
    protected void onDestroy() {
        if (recorder != null) {
            try {
                // stop can throw here too, and the recorder is released either way.
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_yuyintiao) {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(audio.getUrl());
                // Each play uses a new player that releases itself when playback completes, or at
                // once if the source fails.
                player.setOnCompletionListener(MediaPlayer::release);
                player.prepare();
                player.start();
            } catch (IOException | RuntimeException e) {
                player.release();
            }
        } else if (id == R.id.ll_delete) {
            // Deleting only sets the flag; the URL and the file stay. The flag goes back to 0
            // after a new recording.
            audio.setIs_delete(1);
            showAudio();
        } else if (id == R.id.rl_finish) {
            // A running recording is stopped and saved first, so the posted entity includes it.
            if (recorder != null) {
                stopRecording();
            }
            ListSelectEvent event = new ListSelectEvent();
            event.setType(15);
            event.setAudio(audio);
            MyApplication.getBus().post(event);
            finish();
        }
    }
}
