/*
 * Lets the user pick a time window of a local video and produces a cut copy of it. At start, a
 * background task reads the video's stored thumbnail to learn its size. The UI thread then sizes
 * the player, sets up the two-handle seek bar and builds a horizontal strip of frame cells. Each
 * cell's image is extracted on demand on a shared thread pool. Moving the handles or scrolling the
 * strip seeks the player to the time of the cell under the left handle. On commit, a worker thread
 * passes that start time and the seek bar's window length to the ffmpeg object; the output is
 * either handed on directly or first transcoded, and then events on the application bus and a
 * finish close the screen.
 */
package com.pelmevex.app85648.activity.video;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Pai.PaiPublishActivity;
import com.pelmevex.app85648.common.AppConstants;
import com.pelmevex.app85648.base.BaseActivity;
import com.pelmevex.app85648.event.video.VideoEditEvent;
import com.pelmevex.app85648.event.js.JsVideoEvent;
import com.pelmevex.app85648.entity.js.JsUploadOptions;
import com.pelmevex.app85648.entity.photo.FileEntity;
import com.pelmevex.app85648.entity.video.VideoImageEntity;
import com.pelmevex.app85648.util.BitmapUtil;
import com.pelmevex.app85648.util.DisplayUtil;
import com.pelmevex.app85648.util.FileUtil;
import com.qianfanyun.base.util.ImageLoader;
import com.pelmevex.app85648.util.LogUtil;
import com.pelmevex.app85648.util.StrUtil;
import com.pelmevex.app85648.util.VideoUtil;
import com.pelmevex.app85648.video.edit.TwoSideSeekBar;
import com.pelmevex.app85648.wedgit.listVideo.widget.TextureVideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ffmpeg.android.b;

/**
 * 视频剪切页面
 */

public class EditVideoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife.bind in initView; these view fields are null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.seekBar)
    TwoSideSeekBar seekBar;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.videoView)
    TextureVideoView videoView;

    /**
     * One entry per strip cell, where the index is both the adapter position and the frame time
     * index used to name and extract its image.
     */
    private List<VideoImageEntity> thumbnails;
    private FileEntity video;
    private ThumbnailAdapter thumbnailAdapter;
    /**
     * Left handle x, which positionToTime uses to find the strip cell under it; it starts at 30 dp
     * and is replaced on each range change.
     */
    private float leftX;
    private float rightX = 0f;
    private LinearLayoutManager layoutManager;
    private int thumbWidth;
    private int thumbHeight;
    private int videoWidth;
    private int videoHeight;
    /**
     * Written by the scroll listener and onDestroy on the UI thread, and read by thumbnail jobs on
     * pool threads so they can skip work while the strip moves.
     */
    private boolean scrolling = false;
    /**
     * Twelve threads shared by the initial thumbnail lookup and the per-cell frame jobs; the pool
     * is shut down on commit and again on destroy.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(12);
    private String videoName;
    private ProgressDialog progressDialog;
    /**
     * Origin extra. Empty or null sends the cut straight to the crop directory; from_edit_info
     * picks the edit-info directory; any other value picks the publish directory.
     */
    private String fromForum;
    /**
     * Set in crop() on the worker thread and read later in the transcoder success callback.
     */
    private String outputDir;
    private int addPosition;
    //是否是从js端发送的视频参数过来的
    private boolean fromJs = false;
    /**
     * Read only when fromJs is set: for the maximum duration given to the seek bar and for the
     * result event.
     */
    private JsUploadOptions jsUploadOptions;
    private int jsType;
    private String jsCallbackName = null;
    private String webViewTag = null;

    /**
     * Reads all launch extras before checking the video, so a missing video ends the screen with
     * no further setup. The progress dialog is created here once and reused later by crop().
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_video);
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        video = getIntent().getParcelableExtra("video");
        fromForum = getIntent().getStringExtra("FROM_FORUM");
        // Defaults to -1 when absent; it is only carried into the result event of the transcoding
        // branch in crop().
        addPosition = getIntent().getIntExtra("ADD_POSITION", -1);
        fromJs = getIntent().getBooleanExtra("ISFROMJS", false);
        jsUploadOptions = (JsUploadOptions) getIntent().getSerializableExtra("JsUploadOptions");
        jsCallbackName = getIntent().getStringExtra("JSCALLBACKNAME");
        webViewTag = getIntent().getStringExtra("WEBVIEW_TAG");
        jsType = getIntent().getIntExtra("JSTYPE", 0);
        if (video == null) {
            finish();
            return;
        }
        LogUtil.debug("file path====>" + video.getPath());
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        prepareVideo();
    }

    /**
     * 准备视频
     */
    private void prepareVideo() {
        // The dialog cannot be dismissed by the user; it stays up until the UI-thread block below
        // or showProcessFailed closes it.
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Runs on the shared pool so the thumbnail lookup does not block the UI thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = VideoUtil.getThumbnail(getContentResolver(), video.getVideoId());
                // The source size comes from the stored thumbnail, not from the video stream.
                // Without a thumbnail the screen reports a failure and closes.
                if (bitmap == null) {
                    showProcessFailed();
                    finish();
                    return;
                }
                videoWidth = bitmap.getWidth();
                videoHeight = bitmap.getHeight();
                // Setup touches views, so it runs on the UI thread. adjustVideoSize must come
                // first because it sets videoName, which initThumbnails uses for the cell file
                // names; the click listeners are attached last so commit cannot run before the
                // seek bar and strip exist.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adjustVideoSize();
                        initSeekBar();
                        initThumbnails();
                        btnCommit.setOnClickListener(EditVideoActivity.this);
                        rlFinish.setOnClickListener(EditVideoActivity.this);
                        progressDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void initStatusBar() {
        setBarStatus(false);
        com.samluys.statusbar.a.c(this);
    }

    /**
     * 调整视频尺寸
     */
    private void adjustVideoSize() {
        // Strips the .mp4 extension to get the prefix of the cell image files; for example,
        // clip.mp4 gives clip, and the cells become clip_0.jpeg, clip_1.jpeg and so on.
        videoName = new File(video.getPath()).getName().replace(".mp4", "");
        LogUtil.info("initVideoSize", "video_name==>" + videoName);
        LogUtil.debug("width====>" + videoView.getWidth() + "height====>" + videoView.getHeight());
        final int margin = DisplayUtil.dp2px(mContext, 50.0F);
        final int digMargin = DisplayUtil.dp2px(mContext, 95.0F);
        // Height left for the player: the screen height minus the status bar and the two fixed
        // margins of 50 dp and 95 dp.
        int maxHeight = DisplayUtil.getScreenHeight(this) - DisplayUtil.getStatusBarHeight(this) - margin - digMargin;
        LogUtil.debug("maxHeight=====>" + maxHeight);
        thumbWidth = DisplayUtil.dp2px(this, 100.0F);
        thumbHeight = (int) (thumbWidth * ((float) videoHeight / (float) videoWidth));
        if (thumbHeight > thumbWidth) {
            int temp = thumbHeight;
            thumbHeight = thumbWidth;
            thumbWidth = temp;
        }
        LogUtil.debug("thumbWidth===>" + thumbWidth + "thumbHeight===>" + thumbHeight);
        int width = DisplayUtil.getScreenWidth(this);
        Log.d("video", "width====>" + videoWidth + "height======>" + videoHeight);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) videoView.getLayoutParams();

        // Compares aspect ratios to fit the player inside width by maxHeight. On a 1080-wide
        // screen with maxHeight 1800, a 720x1280 source (ratio 1.78 > 1.67) gets height 1800 and
        // width 1012. A 1280x720 source takes the full width 1080 and height 607.
        if ((float) videoHeight / videoWidth > (float) maxHeight / width) {
            params.height = maxHeight;
            params.width = (int) ((float) maxHeight * ((float) videoWidth / videoHeight));
        } else {
            params.width = width;
            params.height = (int) ((float) width * ((float) videoHeight / videoWidth));
        }
        Log.d("video", "targetWidth=====>" + params.width + "targetHeight======>" + params.height);
        videoView.setLayoutParams(params);
        // Playback starts as soon as the size is set; later handle moves only seek.
        videoView.setVideoPath(video.getPath());
        videoView.start();
    }

    /**
     * 初始化缩略图
     */
    private void initThumbnails() {
        // Each cell gets a path in the thumbnail directory built from the video name and its
        // index. The file need not exist yet; the adapter creates it on demand.
        thumbnails = new ArrayList<>();
        File file = new File(AppConstants.thumbnailDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        DisplayUtil.refreshDirectory(AppConstants.thumbnailDir);
        // This count must match ThumbnailAdapter.getItemCount, which repeats the formula. For a
        // video longer than the seek bar's default total, the count is duration over the per-grid
        // time plus 2; for example, 60000 ms at 2500 ms per grid gives 26 cells. Shorter videos
        // always get 12 cells.
        if (video.getDuration() > seekBar.getmDefaultTotalDuration() * 1000) {
            for (int i = 0; i < (int) (video.getDuration() / seekBar.getDurationPerGrid() + 2); i++) {
                thumbnails.add(new VideoImageEntity(AppConstants.thumbnailDir + videoName + "_" + i + ".jpeg"));
            }
        } else {
            for (int i = 0; i < 12; i++) {
                thumbnails.add(new VideoImageEntity(AppConstants.thumbnailDir + videoName + "_" + i + ".jpeg"));
            }
        }
        thumbnailAdapter = new ThumbnailAdapter();
        recyclerView.setAdapter(thumbnailAdapter);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is the idle state. Once the strip stops, the player seeks to the cell
                // now under the left handle and the seek bar progress restarts. A full rebind then
                // queues extraction for cells that were skipped while scrolling.
                if (newState == 0) {
                    scrolling = false;
                    videoView.seekTo(positionToTime(leftX, rightX));
                    seekBar.restartProgress();
                    thumbnailAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any movement blocks new extraction jobs and makes already queued jobs return
                // early.
                scrolling = true;
            }
        });
        thumbnailAdapter.notifyDataSetChanged();


    }

    /**
     * 初始化滑块
     */
    private void initSeekBar() {
        leftX = DisplayUtil.dp2px(this, 30.0F);
        //如果是从js端传过来的数据
        if (fromJs) {
            // The duration is passed in whole seconds, so 45300 ms becomes 45; a JS caller also
            // supplies its maximum duration as an extra bound.
            seekBar.setTotalDuration((int) (video.getDuration() / 1000), jsUploadOptions.getVideoMaxDuration());
        } else {
            seekBar.setTotalDuration((int) (video.getDuration() / 1000));
        }
        // Drags pause playback when they start, and seek to the new start time both while moving
        // and at the end; playback is not resumed here.
        seekBar.setOnVideoStateChangeListener(new TwoSideSeekBar.OnVideoStateChangeListener() {
            @Override
            public void onRangeChanged(float left, float right) {
                leftX = left;
                rightX = right;
                videoView.seekTo(positionToTime(leftX, rightX));
            }

            @Override
            public void onDragStart() {
                if (videoView.isPlaying()) {
                    videoView.pause();
                }

            }

            @Override
            public void onDragEnd() {
                videoView.seekTo(positionToTime(leftX, rightX));
            }
        });
    }

    /**
     * 根据左、右滑块的位置得到相应的播放位置毫秒
     */
    private int positionToTime(float left, float right) {
        // Probes the strip at the left handle's x, halfway down its height, to find the cell
        // there.
        View view = recyclerView.findChildViewUnder(left, recyclerView.getHeight() / 2f);
        // The adapter position of the view under the left handle is shifted down by one, so the
        // leading cell maps to time zero. If no child is found there, getChildAdapterPosition
        // yields -1, position becomes -2 and the result is negative; crop() clamps that to 0.
        int position = recyclerView.getChildAdapterPosition(view) - 1;
        Log.d("currentTime", "currentTime====>" + seekBar.getDurationPerGrid() * position);
        // For example, the cell at adapter position 5 gives position 4, which is 10000 ms at 2500
        // ms per grid; the right coordinate plays no part in the result.
        return position * seekBar.getDurationPerGrid();
    }


    /**
     * 照片预览适配器
     */
    class ThumbnailAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ThumbnailViewHolder holder = new ThumbnailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_edit_video, parent, false));
            return holder;
        }

        /**
         * Every bind sizes the cell to the seek bar's single-grid size and loads its image path,
         * whether or not the file exists yet. If the file is missing and no job has claimed the
         * cell, a job is queued unless the pool is shut down or the strip is moving.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
            thumbnailViewHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(seekBar.getSingleWidth(), seekBar.getSingleHeight()));
            final VideoImageEntity imageEntity = thumbnails.get(position);
            ImageLoader.load(thumbnailViewHolder.thumbnail,
                    "file://" + imageEntity.getImagePath(),
                    seekBar.getSingleWidth(), seekBar.getSingleHeight());
            // An existing file marks the cell as claimed, so no job is ever queued for it.
            if (!TextUtils.isEmpty(imageEntity.getImagePath()) && new File(imageEntity.getImagePath()).exists()) {
                Log.e("onBindViewHolder", "position=>" + position + "图片存在");
                imageEntity.setAsync(true);
            } else {
                Log.e("onBindViewHolder", "position=>" + position + "图片不存在");
                // isAsync keeps it to one job per cell. After commit shuts the pool down, cells
                // still missing their image stay empty.
                if (!imageEntity.isAsync() && !executor.isShutdown() && !scrolling) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Scrolling may have started after the job was queued. Returning
                            // before setAsync leaves the cell unclaimed, so the rebind on scroll
                            // idle queues it again.
                            if (scrolling) {
                                return;
                            }
                            // The cell is claimed before the work so that a rebind during
                            // extraction does not queue a duplicate. If extraction fails, the flag
                            // stays set and the cell is not retried.
                            imageEntity.setAsync(true);
                            MediaMetadataRetriever retriever = null;
                            try {
                                Log.e("doInBackground", position + "--start==>" + System.currentTimeMillis());
                                retriever = new MediaMetadataRetriever();
                                retriever.setDataSource(video.getPath());
                                //视频缩略图
                                Bitmap frameAtTime;
                                // Frame time is in microseconds: position 3 at 2500 ms per grid
                                // asks for 7,500,000 µs and takes the closest sync frame. From API
                                // 27 the frame is scaled to fit within 100x100 while decoding.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                    frameAtTime = retriever.getScaledFrameAtTime(position * seekBar.getDurationPerGrid() * 1000,
                                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC, 100, 100);
                                } else {
                                    frameAtTime = retriever.getFrameAtTime(position * seekBar.getDurationPerGrid() * 1000,
                                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                }
                                if (frameAtTime != null) {
                                    // The scale factor is twice the cell width over the frame
                                    // width; for example, a 120 px cell and a 100 px frame give
                                    // 2.4.
                                    Bitmap thumbnailBitmap = BitmapUtil.scaleBitmap(frameAtTime, seekBar.getSingleWidth() * 2f / frameAtTime.getWidth(), frameAtTime.getWidth(), frameAtTime.getHeight());
                                    boolean isSave = BitmapUtil.saveBitmap(thumbnailBitmap, AppConstants.thumbnailDir, videoName + "_" + position + ".jpeg");
                                    // The scaled bitmap is not read again after saving; only the
                                    // written file is used from here on.
                                    if (thumbnailBitmap != null && !thumbnailBitmap.isRecycled()) {
                                        thumbnailBitmap.recycle();
                                    }
                                    // Only a written file triggers a rebind of this one cell,
                                    // which then finds the file and loads it.
                                    if (isSave) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                thumbnailAdapter.notifyItemChanged(position);

                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Released in finally so the retriever is freed even when
                                // extraction throws; on newer API levels release declares
                                // IOException.
                                if (retriever != null) {
                                    try {
                                        retriever.release();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // Must return the same count as the list built in initThumbnails, or
            // thumbnails.get(position) in onBindViewHolder would go out of range.
            if (video.getDuration() > seekBar.getmDefaultTotalDuration() * 1000) {
                return (int) (video.getDuration() / seekBar.getDurationPerGrid() + 2);
            } else {
                return 12;
            }

        }


        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
        }

        class ThumbnailViewHolder extends RecyclerView.ViewHolder {

            SimpleDraweeView thumbnail;

            public ThumbnailViewHolder(View itemView) {
                super(itemView);
                thumbnail = (SimpleDraweeView) itemView.findViewById(R.id.sdv_crop);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Stops new thumbnail jobs before the crop starts; jobs already queued may still
                // run to completion.
                executor.shutdown();
                LogUtil.debug("currentTime====>" + positionToTime(leftX, rightX) + "current length===>" + seekBar.getCropTime());
                crop();
                break;
            case R.id.rl_finish:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Stops preview and progress, shows the blocking dialog and does all further work on a new
     * thread. The success and failure callbacks below each dismiss the dialog.
     */
    public void crop() {
        seekBar.stopProgress();
        videoView.stop();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.setTitle("正在处理视频...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The start is the time of the cell under the left handle.
                    long startTime = positionToTime(leftX, rightX);
                    startTime = (startTime < 0) ? 0 : startTime;
                    // The window length comes from the seek bar unchanged and is passed along with
                    // the start and both paths to ffmpeg.a.
                    long cropTime = seekBar.getCropTime();
                    Log.d("crop", "startTime======>" + startTime + "cropTime=====>" + cropTime);
                    // The ffmpeg object is built with the app's private data directory.
                    File app_path = new File(getApplicationInfo().dataDir);
                    org.ffmpeg.android.a ffmpeg = new org.ffmpeg.android.a(EditVideoActivity.this, app_path);

                    File cropDir = new File(AppConstants.cropDir);
                    if (!cropDir.exists()) {
                        cropDir.mkdirs();
                    }
                    // There are two output paths. A JS caller, or a launch with no origin, writes
                    // straight to the crop directory. Any other origin gets a temporary file that
                    // is then transcoded into the edit-info or publish directory.
                    if (StrUtil.isEmpty(fromForum) || fromJs) {
                        // The millisecond timestamp gives each output its own file name.
                        final String targetFilePath = AppConstants.cropDir + "crop_" + System.currentTimeMillis() + ".mp4";
                        ffmpeg.a(video.getPath(), targetFilePath, startTime, cropTime, new b.a() {
                            @Override
                            public void a(String shellLine) {
                                Log.d("shellout", "shellLine====>" + shellLine);
                            }

                            @Override
                            public void a(int result) {
                                // This callback runs regardless of the result code; a non-zero
                                // result reports a failure and stops here.
                                DisplayUtil.refreshDirectory(AppConstants.cropDir);
                                if (result != 0) {
                                    showProcessFailed();
                                    return;
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog.dismiss();
                                    }
                                });
                                LogUtil.debug("bitmap width====>" + videoWidth + "height===>" + videoHeight);
                                LogUtil.debug("targetFilePaht===>" + targetFilePath);

                                // JS callers receive the output path through an event carrying
                                // their callback name and web view tag. Other callers open the
                                // publish screen with the path and the size taken from the
                                // thumbnail.
                                if (fromJs) {
                                    MyApplication.getBus().post(new JsVideoEvent(jsType, jsCallbackName, webViewTag, jsUploadOptions, targetFilePath));
                                    MyApplication.getBus().post(new VideoEditEvent());
                                } else {
                                    MyApplication.getBus().post(new VideoEditEvent());
                                    Intent intent = new Intent(mContext, PaiPublishActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("VIDEO_PATH", targetFilePath);
                                    intent.putExtra("width", videoWidth);
                                    intent.putExtra("height", videoHeight);
                                    intent.putExtra("need_start_photo_select_activity", false);
                                    mContext.startActivity(intent);
                                }
                                // Both branches close this screen after posting their events.
                                finish();
                            }
                        });
                    } else {
                        // Only the exact value from_edit_info selects the edit-info directory;
                        // every other non-empty origin goes to the publish directory.
                        if ("from_edit_info".equals(fromForum)) {
                            outputDir = AppConstants.editInfoDir;
                        } else {
                            outputDir = AppConstants.publishDir;
                        }
                        final String tempPath = outputDir + "temp_" + System.currentTimeMillis() + "comp.mp4";
                        final String cropPath = outputDir + "crop_" + System.currentTimeMillis() + "comp.mp4";
                        ffmpeg.a(video.getPath(), tempPath, startTime, cropTime, new b.a() {
                            @Override
                            public void a(String shellLine) {

                            }

                            @Override
                            public void a(int result) {
                                //视频裁剪完毕，开始压缩。
                                if (new File(tempPath).exists()) {
                                    // Reached only when the temporary file exists; the result code
                                    // itself is not read in this branch.
                                    PLShortVideoTranscoder mShortVideoTranscoder = new PLShortVideoTranscoder(getApplicationContext(), tempPath, cropPath);
                                    PLMediaFile mediaFile = new PLMediaFile(tempPath);
                                    int videoRotation = mediaFile.getVideoRotation();
                                    // Width and height swap for a rotated stream: a 1280x720 size
                                    // with rotation 90 asks for 720x1280. The bitrate is derived
                                    // from the temporary file's own video bitrate.
                                    mShortVideoTranscoder.transcode(
                                            (videoRotation == 90 || videoRotation == 270) ? videoHeight : videoWidth,
                                            (videoRotation == 90 || videoRotation == 270) ? videoWidth : videoHeight,
                                            VideoUtil.getTranscodeBitrate(mediaFile.getVideoBitrate()),
                                            new PLVideoSaveListener() {
                                                @Override
                                                public void onSaveVideoSuccess(String s) {
                                                    File dir = new File(outputDir);
                                                    if (!dir.exists()) {
                                                        try {
                                                            dir.mkdirs();
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            progressDialog.dismiss();
                                                        }
                                                    });

                                                    String selectPath = cropPath;
                                                    if (!selectPath.startsWith("file://")) {
                                                        selectPath = "file://" + selectPath;
                                                    }
                                                    // The temporary file is removed once the transcoded
                                                    // copy has been saved.
                                                    File file = new File(tempPath);
                                                    if (file.exists()) {
                                                        file.delete();
                                                    }
                                                    LogUtil.info("压缩结束后视频地址====>" + cropPath);
                                                    MyApplication.getmSeletedImg().add(selectPath);
                                                    VideoEditEvent event = new VideoEditEvent();
                                                    event.setPath(cropPath);
                                                    event.setPosition(addPosition);
                                                    event.setWidth(videoWidth);
                                                    event.setHeight(videoHeight);
                                                    event.setVideoId(video.getVideoId());
                                                    // Handed to resultHandler rather than posted here,
                                                    // so the bus post and finish run on the handler's
                                                    // thread instead of the transcoder callback's
                                                    // thread.
                                                    Message msg = new Message();
                                                    msg.what = 1;
                                                    msg.obj = event;
                                                    resultHandler.sendMessage(msg);
                                                }

                                                @Override
                                                public void onSaveVideoFailed(int i) {
                                                    // On failure the temporary file is deleted and the
                                                    // screen stays open with a toast.
                                                    new File(tempPath).delete();
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            progressDialog.dismiss();
                                                            Toast.makeText(mContext, "视频压缩失败", Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onSaveVideoCanceled() {

                                                }

                                                @Override
                                                public void onProgressUpdate(float v) {

                                                }
                                            });
                                } else {
                                    // A missing temporary file means the first step produced
                                    // nothing; the screen stays open with a toast.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            progressDialog.dismiss();
                                            Toast.makeText(mContext, "处理失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        });
                    }
                } catch (IOException e) {
                    // Exceptions raised while setting up the run end in the failure toast and
                    // leave the screen open.
                    e.printStackTrace();
                    showProcessFailed();
                } catch (Exception e) {
                    e.printStackTrace();
                    showProcessFailed();
                }
            }
        }).start();
    }

    /**
     * Can be called from any thread because it posts to the UI thread; it dismisses the shared
     * dialog and shows a toast. It does not close the screen, which is why prepareVideo calls
     * finish itself.
     */
    private void showProcessFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.dismiss();
                Toast.makeText(mContext, "处理失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Created without a looper argument while the activity is being constructed, so it is bound to
     * the main thread's looper. Only message 1 is handled: the event from the transcoding branch
     * is posted on the bus and the screen closes.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                VideoEditEvent videoEditEvent = (VideoEditEvent) msg.obj;
                MyApplication.getBus().post(videoEditEvent);
                finish();
            }
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Setting scrolling makes any queued thumbnail job return at once. Then playback stops, the
     * whole thumbnail directory is deleted, the seek bar is released and the pool is shut down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        scrolling = true;
        if (videoView != null) {
            videoView.stop();
        }
        File dir = new File(AppConstants.thumbnailDir);
        FileUtil.deleteDir(dir);
        if (seekBar != null) {
            seekBar.release();
        }
        if (executor != null) {
            executor.shutdown();
        }
    }


}
