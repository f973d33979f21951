/*
 * Holds the options and results of one photo pick-and-edit run in a process-wide instance.
 * getInstance creates it on first use, and create replaces it with a fresh one holding the
 * defaults. Callers chain setters, then start or setCallback stores the callback, clears earlier
 * picks and opens NewPhotoActivity. selectedFiles fills while the run goes on, and finishEdit
 * closes the screens and delivers a copy of the picks. start does not reset the options, so a
 * caller who wants the defaults begins with create().
 */
package photo;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app85648.activity.photo.refactor.NewPhotoActivity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.UserStateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One pick-and-edit run: the picker options, the files picked so far, and the callback that gets them
 * when editing finishes.
 */
public class PhotoEditSession {
    /**
     * Shared by every caller: a second run started before the first finishes overwrites the first
     * run's callback and clears its picks.
     */
    private static PhotoEditSession sInstance;

    public List<FileEntity> selectedFiles = new ArrayList<>();
    public boolean needCrop = true;
    // -1: camera allowed, 0: no camera
    public int cameraType;
    /**
     * The defaults allow up to nine files, include images, turn cropping on and show the
     * take-photo entry.
     */
    public int maxCount = 9;
    public boolean includeImages = true;
    public boolean photoFirst = true;
    public boolean showTakePhoto = true;
    public int scene;
    public int layout;
    public int style;
    public String title;
    public String videoTitle;
    public String photoTitle;
    public PhotoSelectCallback callback;

    public static PhotoEditSession getInstance() {
        return sInstance == null ? create() : sInstance;
    }

    public static PhotoEditSession create() {
        sInstance = new PhotoEditSession();
        return sInstance;
    }

    public PhotoEditSession setCameraType(int cameraType) {
        this.cameraType = cameraType;
        return this;
    }

    public PhotoEditSession setLimitType(int limitType) {
        // Stores into cameraType, so this setter and setCameraType overwrite each other.
        return setCameraType(limitType);
    }

    public PhotoEditSession setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoEditSession setIncludeImages(boolean includeImages) {
        this.includeImages = includeImages;
        return this;
    }

    public PhotoEditSession setPhotoFirst(boolean photoFirst) {
        this.photoFirst = photoFirst;
        return this;
    }

    public PhotoEditSession setCropEnabled(boolean cropEnabled) {
        this.needCrop = cropEnabled;
        return this;
    }

    public PhotoEditSession setShowTakePhoto(boolean showTakePhoto) {
        this.showTakePhoto = showTakePhoto;
        return this;
    }

    public PhotoEditSession setScene(int scene) {
        this.scene = scene;
        return this;
    }

    public PhotoEditSession setLayout(int layout) {
        this.layout = layout;
        return this;
    }

    public PhotoEditSession setStyle(int style) {
        this.style = style;
        return this;
    }

    public PhotoEditSession setTitle(String title) {
        this.title = title;
        return this;
    }

    public PhotoEditSession setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
        return this;
    }

    public PhotoEditSession setPhotoTitle(String photoTitle) {
        this.photoTitle = photoTitle;
        return this;
    }

    /** As start: the Java callers end their option chain with it. */
    public PhotoEditSession setCallback(PhotoSelectCallback callback) {
        start(callback);
        return this;
    }

    /** Opens the picker from the top screen; the picked (and edited) files go to callback. */
    public void start(PhotoSelectCallback callback) {
        this.callback = callback;
        // Clearing here keeps files from a previous run out of this one.
        selectedFiles.clear();
        Activity top = UserStateUtil.getTopActivity();
        Intent intent = new Intent(UserStateUtil.getContext(), NewPhotoActivity.class);
        if (top != null) {
            top.startActivity(intent);
        } else {
            // With no activity on top, the app context starts the screen, and starting from a
            // non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            UserStateUtil.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** Editing is done: the edit screen and the picker close and the callback gets the selected files. */
    public void finishEdit() {
        Activity top = UserStateUtil.getTopActivity();
        if (top != null) {
            // The top screen is taken to be the edit screen; the picker is then closed by its
            // class in case it lies underneath.
            top.finish();
        }
        UserStateUtil.finishActivity(NewPhotoActivity.class);
        if (callback != null) {
            // A copy is passed, so a later start that clears selectedFiles does not empty the list
            // the callback kept.
            callback.onResult(new ArrayList<>(selectedFiles));
        }
    }
}
