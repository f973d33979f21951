/*
 * Drives a PLShortVideoRecorder that is prepared on the GL surface and writes to a timestamped
 * file under the publish directory. Each recorded section is mirrored in the section progress bar,
 * and the bar's recorded time decides which controls show. The record button records sections, the
 * bin deletes the last one and the next arrow joins them. The speed buttons set the recorder's
 * speed, and the recorder follows the activity's resume, pause and destroy.
 */
package com.pelmevex.app85648.activity.photo.refactor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.publish.edit.video.NewPublishEditVideoActivity;
import com.pelmevex.app85648.common.AppConstants;
import com.pelmevex.app85648.util.FileUtil;
import com.pelmevex.app85648.wedgit.camera.RecordButton;
import com.pelmevex.app85648.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app85648.wedgit.camera.filter.SingleLoopWrapContentRecyclerView;
import com.pelmevex.app85648.wedgit.camera.progress.SectionProgressBar;
import com.pelmevex.app85648.wedgit.camera.switchwheel.TextSwitchWheelView;
import com.qianfanyun.base.base.BaseActivity;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import butterknife.ButterKnife;

/**
 * The camera (its views as NewCameraActivity_ViewBinding binds them): holding the record button records a section, the
 * bin takes the last section back, and "next" joins the sections into one video for the publish editor.
 */
public class NewCameraActivity extends BaseActivity {
    /** The longest video the camera records, in ms. */
    public static final long MAX_RECORD_DURATION = 15 * 1000;
    /**
     * These views are filled in by ButterKnife.bind in init and are null before it.
     */
    ConstraintLayout clRoot;
    UnClickGLSurfaceView glSurfaceView;
    RelativeLayout rlBack;
    LinearLayout llSwitchCamera;
    ImageView imvCameraBeauty;
    TextView tvCameraBeauty;
    LinearLayout llBeauty;
    LinearLayout llFilter;
    LinearLayout llClock;
    ImageView imvCameraFlash;
    LinearLayout llFlash;
    LinearLayout llCameraParam;
    TextView tvClock;
    TextView tvFilterDesc;
    SingleLoopWrapContentRecyclerView recyclerViewFilter;
    Button btnSpeedVerySlow;
    Button btnSpeedSlow;
    Button btnSpeedStandard;
    Button btnSpeedFast;
    Button btnSpeedVeryFast;
    RecordButton recordButton;
    LinearLayout llSpeed;
    SectionProgressBar sectionProgressBar;
    ImageView imvDeleteSection;
    ImageView imvNextStep;
    TextView tvRecordHint;
    TextSwitchWheelView switchWheelView;
    View wheelIndicator;
    LinearLayout llAlbum;
    ImageView imvAlbum;
    ViewStub viewStubFilter;
    ViewStub viewStubBrightness;
    /**
     * Created in init and used by every listener and lifecycle callback after it.
     */
    private PLShortVideoRecorder mRecorder;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_camera);
        // Must follow setContentView, since binding looks the views up in the layout just set.
        ButterKnife.bind(this);
        // The directory is created before the recorder is handed a file path inside it.
        FileUtil.createDir(AppConstants.publishDir);
        mRecorder = new PLShortVideoRecorder();
        // The millisecond timestamp gives each opening of the camera its own output file.
        mRecorder.prepare(glSurfaceView, new PLRecordSetting().setMaxRecordDuration(MAX_RECORD_DURATION)
                .setVideoFilepath(AppConstants.publishDir + "record_" + System.currentTimeMillis() + ".mp4"));
        // The bar's total equals the recording limit, so each section shows as its share of 15 s.
        sectionProgressBar.setTotalTime(MAX_RECORD_DURATION);
        recordButton.setOnRecordListener(new RecordButton.OnRecordListener() {
            @Override
            public void onRecordStart() {
                // The hint is hidden only when the recorder reports that a section has begun.
                if (mRecorder.beginSection()) {
                    tvRecordHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRecordStop() {
                long length = mRecorder.endSection();
                // Only a non-negative length is added to the bar; any other result leaves the bar
                // and the controls as they were.
                if (length >= 0) {
                    sectionProgressBar.addSection(length);
                    showSectionControls();
                }
            }
        });
        imvDeleteSection.setOnClickListener(v -> {
            // The bar loses a section only when the recorder confirms the delete, which keeps the
            // two in step.
            if (mRecorder.deleteLastSection()) {
                sectionProgressBar.removeLastSection();
                showSectionControls();
            }
        });
        // Success opens the publish editor with the joined file as "video_origin_path" and closes
        // the camera; failure only shows a toast, leaving the sections in place to try again.
        imvNextStep.setOnClickListener(v -> mRecorder.concatSections(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                startActivity(new Intent(NewCameraActivity.this, NewPublishEditVideoActivity.class).putExtra("video_origin_path", path));
                finish();
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                Toast.makeText(NewCameraActivity.this, "视频合成失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSaveVideoCanceled() {
            }

            @Override
            public void onProgressUpdate(float percentage) {
            }
        }));
        // These are parallel arrays: button i sets factors[i], so btnSpeedFast records at 1.5 and
        // btnSpeedVerySlow at 0.5.
        Button[] speeds = {btnSpeedVerySlow, btnSpeedSlow, btnSpeedStandard, btnSpeedFast, btnSpeedVeryFast};
        double[] factors = {0.5, 0.75, 1, 1.5, 2};
        for (int i = 0; i < speeds.length; i++) {
            final int index = i;
            speeds[i].setOnClickListener(v -> {
                mRecorder.setRecordSpeed(factors[index]);
                for (Button speed : speeds) {
                    // Only the tapped button ends up selected.
                    speed.setSelected(speed == v);
                }
            });
        }
        // Standard (1×) is shown selected before any tap.
        btnSpeedStandard.setSelected(true);
        rlBack.setOnClickListener(v -> finish());
        // The album button also just closes the camera.
        llAlbum.setOnClickListener(v -> finish());
        // The bar has no recorded time yet, so this shows the hint and hides the bin and next.
        showSectionControls();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The recorder is resumed and paused along with the activity.
        mRecorder.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRecorder.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the recorder when the screen is destroyed.
        mRecorder.destroy();
    }

    /** The bin and "next" show once a section is recorded; the hint shows until then. */
    private void showSectionControls() {
        // The bar, not the recorder, is consulted, so it must be updated before this is called.
        boolean recorded = sectionProgressBar.getRecordedTime() > 0;
        imvDeleteSection.setVisibility(recorded ? View.VISIBLE : View.GONE);
        imvNextStep.setVisibility(recorded ? View.VISIBLE : View.GONE);
        tvRecordHint.setVisibility(recorded ? View.GONE : View.VISIBLE);
    }
}
