/*
 * Stacks an ImageView and a PhotoLoadingView in one frame and routes every touch through a
 * GestureDetector. loadImage records the requested path and shows the loader. It then either uses
 * the local file or has Glide download the address to a file. show then hides the loader, draws
 * the file and tells the file-ready listener. mImagePath doubles as the current request, so a
 * download that finishes after a newer loadImage is dropped.
 */
package com.pelmevex.app85648.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import e1.FileReadyListener;
import e1.TapListener;
import r4.OutsidePhotoTapListener;

/**
 * A full-size photo: fetched to a file on the device (a local path is used as is), shown fitted to the view, with the
 * loading view over it until it is there. Taps on the picture, taps beside it and long presses go to their listeners.
 */
public class PhotoImageView extends FrameLayout {
    private final ImageView mImage;
    private final PhotoLoadingView mLoading;
    private TapListener mTapListener;
    private OutsidePhotoTapListener mOutsideListener;
    private OnImageLongClickListener mLongClickListener;
    private FileReadyListener mFileReadyListener;
    private String mImagePath;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mLoading = new PhotoLoadingView(context);
        addView(mLoading, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Taking the down event keeps the rest of the gesture coming; without it, no tap
                // or long press would be seen.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A tap outside the drawn picture goes to the outside listener when there is one;
                // any other tap goes to the tap listener.
                if (mOutsideListener != null && !pictureBounds().contains(e.getX(), e.getY())) {
                    mOutsideListener.onOutsideTap(mImage);
                } else if (mTapListener != null) {
                    mTapListener.onTap();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick();
                }
            }
        });
        // The detector's answer becomes the touch listener's answer, so the view keeps the gesture
        // once onDown accepts it.
        setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    /** Where the picture is drawn in this view (all of it while there is none). */
    private RectF pictureBounds() {
        Drawable drawable = mImage.getDrawable();
        if (drawable == null) {
            // With nothing drawn, the whole view counts as the picture, so no tap is outside.
            return new RectF(0, 0, getWidth(), getHeight());
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image matrix maps the picture's own size into the view. A 100×200 picture fitted
        // into a 400×400 view scales by 2 to 200×400, spanning x 100 to 300, so a tap at x 50 is
        // outside.
        mImage.getImageMatrix().mapRect(bounds);
        return bounds;
    }

    public void setImagePath(String path) {
        loadImage(path, true);
    }

    public String getImagePath() {
        return mImagePath;
    }

    /** Shows the picture at path (a local file or an address), with the loading view until it is there if showLoading. */
    public void loadImage(String path, boolean showLoading) {
        mImagePath = path;
        if (showLoading) {
            mLoading.show();
        }
        if (path == null || !path.startsWith("http")) {
            String local = path == null ? null : path.replaceFirst("^file://", "");
            show(local == null ? null : new File(local), path);
            return;
        }
        Glide.with(this).asFile().load(path).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                // If another loadImage changed mImagePath in the meantime, this stale file is not
                // shown.
                if (path.equals(mImagePath)) {
                    show(file, path);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download hides the loader and leaves the previous picture in place.
                mLoading.hide();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void show(File file, String path) {
        mLoading.hide();
        // A missing file clears the picture, and the file-ready listener is not called.
        if (file == null || !file.exists()) {
            mImage.setImageDrawable(null);
            return;
        }
        Glide.with(this).load(file).into(mImage);
        // The listener gets both the file and the path as requested; for a download these differ.
        if (mFileReadyListener != null) {
            mFileReadyListener.onFileReady(file, path);
        }
    }

    public ImageView getImageView() {
        return mImage;
    }

    public void setOnTapListener(TapListener listener) {
        mTapListener = listener;
    }

    public void setOutsidePhotoTapListener(OutsidePhotoTapListener listener) {
        mOutsideListener = listener;
    }

    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        mLongClickListener = listener;
    }

    public void setOnFileReadyListener(FileReadyListener listener) {
        mFileReadyListener = listener;
    }

    public interface OnImageLongClickListener {
        void onLongClick();
    }
}
