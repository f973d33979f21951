package com.qianfanyun.base.wedgit.slideback;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * Holds a page's content and reports a swipe that starts at the left edge and crosses a third of
 * the width (a "swipe back") to its listener; without a listener it passes every touch on.
 */
public class SwipePanel extends FrameLayout {
    public static final int LEFT = 0;
    private static final int EDGE_DP = 24;
    private OnFullSwipeListener mListener;
    /**
     * -1 means no swipe is tracked; a down outside the edge also leaves it -1.
     */
    private float mDownX = -1;

    public interface OnFullSwipeListener {
        void onFullSwipe(SwipePanel swipePanel, int state);
    }

    public SwipePanel(Context context) {
        super(context);
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        mListener = listener;
    }

    /** Ends the swipe in progress, so the next one starts afresh. */
    public void close(boolean animated) {
        mDownX = -1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mListener != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Only a down within 24 dp of the left edge starts tracking.
                mDownX = ev.getX() <= DensityUtil.dp2px(getContext(), EDGE_DP) ? ev.getX() : -1;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDownX >= 0) {
                // More than a third: on a 1080 px wide panel the finger must lift over 360 px
                // right of where it went down.
                boolean full = ev.getX() - mDownX > getWidth() / 3f;
                mDownX = -1;
                if (full) {
                    mListener.onFullSwipe(this, LEFT);
                    // A full swipe consumes the up, so the children never receive it.
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
