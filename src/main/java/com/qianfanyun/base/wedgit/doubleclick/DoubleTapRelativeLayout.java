package com.qianfanyun.base.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import listener.OnDoubleClickListener;

/** A RelativeLayout (e.g. a title bar) that reports a double tap anywhere on it, without taking the taps from its children. */
public class DoubleTapRelativeLayout extends RelativeLayout {
    private OnDoubleClickListener doubleClickListener;
    /**
     * getContext() is valid here because field initializers run after the super constructor has
     * set the context.
     */
    private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (doubleClickListener != null) {
                doubleClickListener.onDoubleClick();
            }
            // The detector's return value is ignored in dispatchTouchEvent, so this true does not
            // consume anything.
            return true;
        }
    });

    public DoubleTapRelativeLayout(Context context) {
        super(context);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDoubleClickListener(OnDoubleClickListener listener) {
        doubleClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event reaches the detector first, whatever the children do, so taps on children
        // count too.
        detector.onTouchEvent(ev);
        // Keeps the rest of the gesture coming even when no child takes the first touch.
        return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
