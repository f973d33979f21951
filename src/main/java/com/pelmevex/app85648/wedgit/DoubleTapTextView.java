/*
 * Sends every touch to a GestureDetector and calls the registered DoubleTapCallback on each double
 * tap.
 */
package com.pelmevex.app85648.wedgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/** A title that tells its callback of a double tap. */
public class DoubleTapTextView extends AppCompatTextView {
    private DoubleTapCallback callback;
    private final GestureDetector detector;

    public interface DoubleTapCallback {
        void onDoubleTap4();
    }

    public DoubleTapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (callback != null) {
                    callback.onDoubleTap4();
                }
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(DoubleTapCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base text view's touch handling is skipped, so its clicks, long presses and
        // selection do not run.
        return detector.onTouchEvent(event);
    }
}
