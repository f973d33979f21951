/*
 * Runs the video edit screen. It binds the views, builds a presenter from the "video_origin_path"
 * intent extra, and passes clicks, filter swipe gestures and bottom-sheet choices to that
 * presenter. The presenter calls back through the contract to supply the preview surface, open the
 * filter and cover sheets, flash filter captions and show or hide a progress spinner. Resume and
 * pause are forwarded to the presenter. The back key and the back control both notify the
 * presenter before finishing. While either sheet is open, the overlay controls are hidden, and
 * they return when the sheet is dismissed.
 */
package com.pelmevex.app85648.activity.publish.edit.video;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.business.photo.CameraConfig;
import com.pelmevex.app85648.activity.publish.edit.video.contract.PublishEditVideoContract;
import com.pelmevex.app85648.base.BaseActivity;
import com.pelmevex.app85648.util.ImmersiveUtil;
import com.pelmevex.app85648.wedgit.ScreenUtil;
import com.pelmevex.app85648.wedgit.camera.UnClickGLSurfaceView;
import com.pelmevex.app85648.wedgit.camera.filter.FilterGestureDetector;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

public class PublishEditVideoActivity extends BaseActivity implements View.OnClickListener, PublishEditVideoContract.View {
    @BindView(R.id.glSurfaceView)
    UnClickGLSurfaceView glSurfaceView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.ll_cover)
    LinearLayout llCover;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_filter_desc)
    TextView tvFilterDesc;
    private PublishEditVideoContract.Presenter presenter;
    private com.pelmevex.app85648.wedgit.camera.filter.FilterBottomSheetDialog filterDialog;
    private com.pelmevex.app85648.wedgit.camera.cover.CoverBottomSheetDialog coverDialog;
    private FilterGestureDetector filterGestureDetector;
    private ProgressDialog progressDialog;

    @Override
    protected void initPage(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks views up by id. The
        // presenter is created only after binding, so every bound field is set before it can call
        // back into this view.
        setContentView(R.layout.activity_publish_edit_video);
        ImmersiveUtil.applyImmersive(this);
        ButterKnife.bind(this);
        String videoPath = getIntent().getStringExtra("video_origin_path");
        presenter = new com.pelmevex.app85648.activity.publish.edit.video.presenter.PublishEditVideoPresenter(this, this, videoPath);
        presenter.init();
        adjustSurfaceSize(glSurfaceView);
        bindClickListeners();
    }

    /**
     * Sizes the surface to a height:width ratio of 1024:576 (about 1.778). One side always equals
     * the screen and the other may exceed it. For example, a 1080x2340 screen has ratio 2.167 ≥
     * 1.778, which gives 1316x2340. A 1200x1600 screen has ratio 1.333, which gives 1200x2133.
     */
    private void adjustSurfaceSize(GLSurfaceView surfaceView) {
        Pair<Integer, Integer> windowSize = ScreenUtil.getScreenSize(this);
        // 16:9 = 1:1.777777
        int width = windowSize.first;
        int height = windowSize.second;
        float ratio = (float) 1024 / 576;
        //瘦长?矮胖?
        float windowRatio = (float) height / width;
        // The cast assumes the surface's parent is a ConstraintLayout; any other parent throws
        // ClassCastException here.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) surfaceView.getLayoutParams();
        // A screen at least as tall as the target ratio keeps its full height and scales the width
        // from it. Otherwise it keeps the full width and scales the height.
        if (windowRatio >= ratio) {
            // 瘦长 容器高度为屏幕高度,宽度按比例缩放
            params.width = (int) (height / ratio);
            params.height = height;
        } else {
            // 矮胖 容器宽度为屏幕宽度 高度按比例缩放
            params.width = width;
            params.height = (int) (width * ratio);
        }
        surfaceView.setLayoutParams(params);
    }

    private void bindClickListeners() {
        rlBack.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llCover.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);
    }


    @Override
    protected void hideStatusBar() {
        setBarStatus(false);
    }

    @Override
    protected void onResume() {
        ImmersiveUtil.applyImmersive(this);
        // Immersive mode is reapplied on every resume, not only at creation.
        presenter.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public GLSurfaceView getSurface() {
        return glSurfaceView;
    }

    @Override
    public void detectFilterGesture() {
        // Must run before any touch reaches the listener set in dispatchTouchEvent, which calls
        // this detector without a null check. A swipe's direction is passed on to the presenter
        // unchanged.
        filterGestureDetector = new FilterGestureDetector(this);
        filterGestureDetector.setOnFilterGestureListener(new FilterGestureDetector.OnFilterGestureListener() {
            @Override
            public void onFilterGesture(int direction) {
                presenter.onFilterGesture(direction);
            }
        });
    }

    @Override
    public void showFilterBottomSheet(PLBuiltinFilter[] filters, String selectedName) {
        // The sheet is built once and reused. Later opens only sync the highlighted filter to
        // selectedName, and the listeners stay attached from the first build.
        if (filterDialog == null) {
            filterDialog = new com.pelmevex.app85648.wedgit.camera.filter.FilterBottomSheetDialog(context, filters, selectedName);
            filterDialog.setOnFilterSelectedListener(new com.pelmevex.app85648.wedgit.camera.filter.FilterBottomSheetDialog.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(int index, String filterName) {
                    // A pick shows the caption right away and then hands the choice to the
                    // presenter, which applies it.
                    showFilterDesc(filterName);
                    presenter.selectFilter(filterName);
                }
            });
            filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setControlsVisible(true);
                }
            });
        } else {
            filterDialog.setSelectedFilter(selectedName);
        }
        // The controls are hidden on every open. Only the dismiss listener brings them back.
        setControlsVisible(false);
        filterDialog.show();
    }

    @Override
    public void dispatchTouchEvent() {
        // The listener returns true for every event, so the surface consumes the whole touch
        // stream. Because of that, a click is fired by hand on ACTION_UP. Every event, including
        // ACTION_UP, also goes to the filter gesture detector.
        glSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        glSurfaceView.performClick();
                        break;
                    default:
                        break;
                }
                filterGestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    @Override
    public void showFilterDesc(String filterName) {
        // The caption is set fully opaque, then fades to 0 after an 800 ms delay over 400 ms,
        // about 1.2 s in all. Setting alpha back to 1 makes a repeat call visible again even if an
        // earlier fade is still running.
        tvFilterDesc.setText(CameraConfig.getFilterDesc(filterName));
        tvFilterDesc.setAlpha(1f);
        tvFilterDesc.animate()
                .alpha(0f)
                .setStartDelay(800)
                .setDuration(400)
                .start();
    }

    @Override
    public void showCoverBottomSheet(String videoPath, long totalDurationMs, long videoLength) {
        // Like the filter sheet, this sheet is built once. setVideo runs only at that first build,
        // so the arguments of later calls are not used.
        if (coverDialog == null) {
            coverDialog = new com.pelmevex.app85648.wedgit.camera.cover.CoverBottomSheetDialog(context);
            coverDialog.setOnCoverChangeListener(new com.pelmevex.app85648.wedgit.camera.cover.CoverBottomSheetDialog.OnCoverChangeListener() {
                @Override
                public void onCoverPreview(int index) {
                    presenter.previewCover(index);
                }

                @Override
                public void onCoverSelected(int index) {
                    presenter.selectCover(index);
                }
            });
            coverDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    setControlsVisible(true);
                    // Closing the sheet restores the controls and also tells the presenter the
                    // cover choice is over.
                    presenter.onCoverDismiss();
                }
            });
            coverDialog.setVideo(videoPath, totalDurationMs, videoLength);
        }
        setControlsVisible(false);
        coverDialog.show();
    }

    @Override
    public void showProgress(final String msg) {
        // Posted to the UI thread so the presenter may call it from any thread. A single spinner
        // dialog is created lazily and reused, and only its message changes between calls.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage(msg);
                progressDialog.show();
                // Applied after show, so it acts on the dialog as displayed.
                ImmersiveUtil.applyImmersiveToDialog(progressDialog);
            }
        });
    }

    @Override
    public void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check makes a dismiss before any showProgress a no-op.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * The four overlay controls always switch together. GONE also frees their layout space while a
     * sheet is up.
     */
    private void setControlsVisible(boolean visible) {
        if (visible) {
            rlBack.setVisibility(View.VISIBLE);
            llCover.setVisibility(View.VISIBLE);
            llFilter.setVisibility(View.VISIBLE);
            btnNextStep.setVisibility(View.VISIBLE);
        } else {
            rlBack.setVisibility(View.GONE);
            llCover.setVisibility(View.GONE);
            llFilter.setVisibility(View.GONE);
            btnNextStep.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the on-screen back control: first presenter.onBack,
        // then finish.
        presenter.onBack();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                presenter.showFilter();
                break;
            case R.id.rl_back:
                presenter.onBack();
                finish();
                break;
            case R.id.ll_cover:
                presenter.showCover();
                break;
            case R.id.btn_next_step:
                presenter.nextStep(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied on every focus change, gained or lost, such as when a sheet or dialog closes.
        ImmersiveUtil.applyImmersiveToWindow(getWindow());
    }
}
