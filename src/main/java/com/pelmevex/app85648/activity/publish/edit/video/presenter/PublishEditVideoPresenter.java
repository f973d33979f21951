/*
 * Plays a video file in a PLShortVideoEditor on the view's surface, lets the user pick a built-in
 * filter and a cover frame, and on the next step saves the edited copy. init must run first: it
 * builds the editor, loads the filter list and reads the source's duration and size, and every
 * later call uses those fields. A cover is a position index from 0 to COVER_COUNT and is held only
 * as that index. The frame is read from the saved file once the save succeeds. That frame, the
 * saved path and the metadata become a FileEntity, which is added to PhotoEditSession's selected
 * files before finishEdit runs.
 */
package com.pelmevex.app85648.activity.publish.edit.video.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.Toast;

import com.pelmevex.app85648.activity.publish.edit.video.contract.PublishEditVideoContract;
import com.pelmevex.app85648.common.AppConstants;
import com.pelmevex.app85648.util.BitmapUtil;
import com.pelmevex.app85648.util.FileUtil;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import photo.PhotoEditSession;

/**
 * Plays the recorded video in the editor with the chosen filter; a cover is one of COVER_COUNT frames spread over the
 * video. "Next" saves the edited video and its cover and hands it to the running pick-and-edit session.
 */
public class PublishEditVideoPresenter implements PublishEditVideoContract.Presenter {
    /**
     * Cover index i sits at mDurationMs * i / COVER_COUNT, so for a 12000 ms video index 3 is 3600
     * ms.
     */
    public static final int COVER_COUNT = 10;
    private final Context mContext;
    private final PublishEditVideoContract.View mView;
    private final String mVideoPath;
    private PLShortVideoEditor mEditor;
    private PLBuiltinFilter[] mFilters;
    /**
     * Starts at 0, so the first built-in filter counts as selected until another is chosen.
     */
    private int mFilterIndex;
    /**
     * Duration, width and height stay 0 when the metadata is missing or can't be read.
     */
    private long mDurationMs;
    private int mWidth;
    private int mHeight;
    /**
     * Defaults to 0, which puts the cover at the very first frame if none is chosen.
     */
    private int mCoverIndex;

    public PublishEditVideoPresenter(Context context, PublishEditVideoContract.View view, String videoPath) {
        mContext = context;
        mView = view;
        mVideoPath = videoPath;
    }

    @Override
    public void init() {
        // The directory is created before the editor is given a destination inside it.
        FileUtil.createDir(AppConstants.publishDir);
        PLVideoEditSetting setting = new PLVideoEditSetting().setSourceFilepath(mVideoPath)
                .setDestFilepath(AppConstants.publishDir + "edit_" + System.currentTimeMillis() + ".mp4");
        mEditor = new PLShortVideoEditor(mView.getSurface(), setting);
        mFilters = mEditor.getBuiltinFilterList();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            // parse turns a missing key into 0; a non-numeric value throws NumberFormatException,
            // a RuntimeException, which is caught below and leaves the later fields at 0.
            mDurationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mWidth = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            mHeight = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Released in finally so the retriever is freed whether or not reading succeeded.
            release(retriever);
        }
        mView.detectFilterGesture();
        mView.dispatchTouchEvent();
    }

    private static long parse(String value) {
        // Long.parseLong takes only a whole number, such as "12000".
        return value == null ? 0 : Long.parseLong(value);
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            // Any failure to release is only logged, so it can't escape init or saveCover.
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        mEditor.startPlayback();
    }

    @Override
    public void pause() {
        mEditor.pausePlayback();
    }

    /** A swipe moves to the next (1) or previous (-1) filter, round the list. */
    @Override
    public void onFilterGesture(int direction) {
        // Java's % keeps the sign, so the length is added before a second %; with 5 filters, index
        // 0 and direction -1: (-1 % 5 + 5) % 5 = 4, the last filter.
        int index = ((mFilterIndex + direction) % mFilters.length + mFilters.length) % mFilters.length;
        selectFilter(mFilters[index].getName());
        mView.showFilterDesc(mFilters[index].getName());
    }

    @Override
    public void selectFilter(String filterName) {
        // There is no break, so if names repeat the last match wins; an unknown name leaves
        // mFilterIndex as it was but is still passed to the editor.
        for (int i = 0; i < mFilters.length; i++) {
            if (mFilters[i].getName().equals(filterName)) {
                mFilterIndex = i;
            }
        }
        mEditor.setBuiltinFilter(filterName);
    }

    private long coverTimeMs(int index) {
        // Multiplying before dividing keeps precision: 9990 * 7 / 10 = 6993, while 9990 / 10 * 7
        // would give 6993 only by luck of round numbers.
        return mDurationMs * index / COVER_COUNT;
    }

    @Override
    public void previewCover(int index) {
        mEditor.pausePlayback();
        // Playback is paused first, so the seek leaves the chosen frame standing as the preview.
        mEditor.seekTo((int) coverTimeMs(index));
    }

    @Override
    public void selectCover(int index) {
        // Only the index is kept; the frame is taken from the saved video in saveCover.
        mCoverIndex = index;
    }

    @Override
    public void onCoverDismiss() {
        mEditor.startPlayback();
    }

    @Override
    public void showFilter() {
        mView.showFilterBottomSheet(mFilters, mFilters[mFilterIndex].getName());
    }

    @Override
    public void showCover() {
        mEditor.pausePlayback();
        // The duration is passed as both the total and the video length.
        mView.showCoverBottomSheet(mVideoPath, mDurationMs, mDurationMs);
    }

    @Override
    public void onBack() {
        mEditor.stopPlayback();
    }

    @Override
    public void nextStep(final Activity activity) {
        // Playback stops before the save begins.
        mEditor.stopPlayback();
        mView.showProgress("正在保存视频...");
        mEditor.save(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                FileEntity video = new FileEntity();
                video.setPath(path);
                video.setType(2);
                // The duration, width and height come from the source file read in init, not from
                // the saved copy.
                video.setDuration(mDurationMs);
                video.setWidth(mWidth);
                video.setHeight(mHeight);
                // The cover is extracted on the thread the listener is called on, before the
                // progress dialog is dismissed.
                video.setCoverImage(saveCover(path));
                mView.dismissProgress();
                // The session is changed on the UI thread, since the save listener's thread is not
                // assumed to be it.
                activity.runOnUiThread(() -> {
                    PhotoEditSession.getInstance().selectedFiles.add(video);
                    PhotoEditSession.getInstance().finishEdit();
                });
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                mView.dismissProgress();
                // The toast is posted to the UI thread for the same reason.
                activity.runOnUiThread(() -> Toast.makeText(mContext, "视频保存失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onSaveVideoCanceled() {
                mView.dismissProgress();
            }

            @Override
            public void onProgressUpdate(float percentage) {
            }
        });
    }

    /** The chosen cover frame as a picture beside the video, or null when the frame can't be read. */
    private String saveCover(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // getFrameAtTime takes microseconds, hence * 1000; OPTION_CLOSEST_SYNC returns the
            // nearest sync frame, which can differ from the exact frame shown by seekTo.
            Bitmap frame = retriever.getFrameAtTime(coverTimeMs(mCoverIndex) * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            String name = "cover_" + System.currentTimeMillis() + ".jpg";
            // Returns the full path only when BitmapUtil reports the write succeeded, otherwise
            // null.
            return BitmapUtil.saveBitmap(frame, AppConstants.publishDir, name) ? AppConstants.publishDir + name : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }
}
