/*
 * Positions are pixels. The width between the two margins is split into GRID_COUNT cells, each
 * worth getDurationPerGrid milliseconds, and this is how the gap between the handles turns into
 * time. setTotalDuration, or the first nonzero size, places the handles. A drag moves one handle
 * within the margins, no closer than one cell and no farther than mMaxDuration from the other.
 * Lifting restarts the play line, which onDraw moves by asking for a redraw on every frame while
 * mPlaying is set.
 */
package com.pelmevex.app85648.video.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The video editor's range bar, laid over the strip of frames: the bar shows GRID_COUNT frames between two margins, at most
 * mDefaultTotalDuration seconds of video; two handles choose the part to keep, and a line runs through it while it plays.
 */
public class TwoSideSeekBar extends View {
    private static final int GRID_COUNT = 10;
    /**
     * Seconds; it also caps any maximum passed to setTotalDuration.
     */
    private final int mDefaultTotalDuration = 10;
    /**
     * 30 dp on each side where no frames are shown; the handles never go into it.
     */
    private final float mMargin;
    /**
     * 20 dp: how close a touch must land to grab a handle; half of it is also the width drawn for
     * each handle.
     */
    private final float mTouchSlop;
    private final Paint mShadePaint = new Paint();
    private final Paint mHandlePaint = new Paint();
    private final Paint mProgressPaint = new Paint();
    private int mTotalDuration;
    private int mMaxDuration = mDefaultTotalDuration;
    /**
     * Pixel x of the handles; an mLeft of 0 means not placed yet, which placeHandles and onDraw
     * both test.
     */
    private float mLeft;
    private float mRight;
    /**
     * 0 no handle, 1 left handle, 2 right handle.
     */
    private int mDragging;
    private boolean mPlaying;
    private long mProgressStart;
    private OnVideoStateChangeListener mListener;

    public interface OnVideoStateChangeListener {
        void onRangeChanged(float left, float right);

        void onDragStart();

        void onDragEnd();
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mMargin = 30 * density;
        mTouchSlop = 20 * density;
        mShadePaint.setColor(0x99000000);
        mHandlePaint.setColor(Color.WHITE);
        mProgressPaint.setColor(Color.YELLOW);
        mProgressPaint.setStrokeWidth(2 * density);
    }

    /** Seconds of video the whole bar shows at most. */
    public int getmDefaultTotalDuration() {
        return mDefaultTotalDuration;
    }

    /** Milliseconds of video one frame of the strip stands for. */
    public int getDurationPerGrid() {
        // Example: a 4 s video gives 4 * 1000 / 10 = 400 ms per cell; 30 s is capped at 10 s,
        // giving 1000 ms; 0 counts as 1 s, giving 100 ms.
        int shown = Math.min(Math.max(mTotalDuration, 1), mDefaultTotalDuration);
        return shown * 1000 / GRID_COUNT;
    }

    public int getSingleWidth() {
        // At least 1, so the divisions by it in getCropTime and placeHandles never divide by zero.
        return Math.max(1, (int) ((getWidth() - 2 * mMargin) / GRID_COUNT));
    }

    public int getSingleHeight() {
        return Math.max(1, getHeight());
    }

    public void setTotalDuration(int totalSeconds) {
        setTotalDuration(totalSeconds, mDefaultTotalDuration);
    }

    /** A video of totalSeconds, of which at most maxSeconds may be kept (0: the bar's own maximum). */
    public void setTotalDuration(int totalSeconds, int maxSeconds) {
        mTotalDuration = totalSeconds;
        mMaxDuration = maxSeconds > 0 ? Math.min(maxSeconds, mDefaultTotalDuration) : mDefaultTotalDuration;
        // Clearing mLeft lets placeHandles place both handles again for the new video.
        mLeft = 0;
        placeHandles();
        invalidate();
    }

    private void placeHandles() {
        // Before layout the width is 0, so placing waits for onSizeChanged; handles that are
        // already placed are not moved here.
        if (getWidth() == 0 || mLeft > 0) {
            return;
        }
        mLeft = mMargin;
        int keptMs = Math.min(Math.max(mTotalDuration, 1), mMaxDuration) * 1000;
        // Example: at density 1 the margin is 30 px, so a width of 660 gives 60 px cells; a 4 s
        // video has 400 ms cells and 4000 ms kept is 10 cells, 600 px, so mRight = 630 = width -
        // margin.
        mRight = Math.min(getWidth() - mMargin, mLeft + keptMs / (float) getDurationPerGrid() * getSingleWidth());
    }

    /** Milliseconds between the handles, at most the whole video. */
    public long getCropTime() {
        // The inverse of placing: a gap of 600 px / 60 px per cell * 400 ms = 4000 ms, capped at
        // the video's length (0 s counts as 1 s).
        long ms = (long) ((mRight - mLeft) / getSingleWidth() * getDurationPerGrid());
        return Math.min(ms, Math.max(mTotalDuration, 1) * 1000L);
    }

    public void setOnVideoStateChangeListener(OnVideoStateChangeListener listener) {
        mListener = listener;
    }

    /** The play line starts again at the left handle. */
    public void restartProgress() {
        mPlaying = true;
        // Uptime rather than wall time, so a change of the clock does not make the line jump.
        mProgressStart = SystemClock.uptimeMillis();
        invalidate();
    }

    public void stopProgress() {
        mPlaying = false;
        invalidate();
    }

    public void release() {
        stopProgress();
        mListener = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeHandles();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the handles are placed.
        if (mLeft <= 0) {
            return;
        }
        canvas.drawRect(0, 0, mLeft, getHeight(), mShadePaint);
        canvas.drawRect(mRight, 0, getWidth(), getHeight(), mShadePaint);
        // Handles lie outside the kept range: the left one ends at mLeft, and the right one starts
        // at mRight.
        canvas.drawRect(mLeft - mTouchSlop / 2, 0, mLeft, getHeight(), mHandlePaint);
        canvas.drawRect(mRight, 0, mRight + mTouchSlop / 2, getHeight(), mHandlePaint);
        if (mPlaying) {
            long cropTime = Math.max(getCropTime(), 1);
            // The line loops over the kept time: with 4000 ms kept, 5000 ms after a restart gives
            // 1000 / 4000, a quarter of the way from mLeft to mRight.
            float x = mLeft + (mRight - mLeft) * ((SystemClock.uptimeMillis() - mProgressStart) % cropTime) / cropTime;
            canvas.drawLine(x, 0, x, getHeight(), mProgressPaint);
            // Asking for the next frame keeps the line moving until stopProgress clears mPlaying.
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // When both handles are within reach, the left one is taken.
                if (Math.abs(x - mLeft) < mTouchSlop) {
                    mDragging = 1;
                } else if (Math.abs(x - mRight) < mTouchSlop) {
                    mDragging = 2;
                } else {
                    // Returning false on a down away from the handles means the rest of that
                    // gesture is not sent to this view.
                    return false;
                }
                stopProgress();
                if (mListener != null) {
                    mListener.onDragStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // The kept part is at least one frame long and at most the longest allowed.
                float maxSpan = mMaxDuration * 1000f / getDurationPerGrid() * getSingleWidth();
                if (mDragging == 1) {
                    mLeft = Math.max(mMargin, Math.min(x, mRight - getSingleWidth()));
                    // Example: with 400 ms and 60 px cells and a 10 s maximum, maxSpan is 10000 /
                    // 400 * 60 = 1500 px, so the left handle stays between 60 and 1500 px left of
                    // mRight.
                    mLeft = Math.max(mLeft, mRight - maxSpan);
                } else if (mDragging == 2) {
                    mRight = Math.min(getWidth() - mMargin, Math.max(x, mLeft + getSingleWidth()));
                    mRight = Math.min(mRight, mLeft + maxSpan);
                } else {
                    return false;
                }
                invalidate();
                if (mListener != null) {
                    // Positions are passed in pixels, not milliseconds.
                    mListener.onRangeChanged(mLeft, mRight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A lift without a grabbed handle is left unhandled.
                if (mDragging == 0) {
                    return false;
                }
                mDragging = 0;
                // The play line starts again at the left handle before onDragEnd is called.
                restartProgress();
                if (mListener != null) {
                    mListener.onDragEnd();
                }
                return true;
            default:
                return false;
        }
    }
}
