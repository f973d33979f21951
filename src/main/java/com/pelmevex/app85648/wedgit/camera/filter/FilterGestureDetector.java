/*
 * Wraps a GestureDetector that turns a mostly horizontal fling into a one-step filter change for
 * the listener. The owner must pass every touch event through onTouchEvent, because the detector
 * needs the whole gesture to recognise a fling.
 */
package com.pelmevex.app85648.wedgit.camera.filter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/** A sideways fling over the preview changes the filter: to the left the next one (1), to the right the previous (-1). */
public class FilterGestureDetector {
    private final GestureDetector mDetector;
    private OnFilterGestureListener mListener;

    public interface OnFilterGestureListener {
        void onFilterGesture(int direction);
    }

    public FilterGestureDetector(Context context) {
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Accepting the down event is what lets the detector go on to report the fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings, and exactly diagonal ones, are left unhandled. e1 can be
                // null, so it is checked first.
                if (e1 == null || mListener == null || Math.abs(e2.getX() - e1.getX()) <= Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                mListener.onFilterGesture(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
    }

    public void setOnFilterGestureListener(OnFilterGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event);
    }
}
