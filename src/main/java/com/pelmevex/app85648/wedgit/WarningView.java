/*
 * Styles itself as a centred white-on-red bar, starts hidden, and on each warning shows the text
 * and schedules its own hiding.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** Red bar over a form that shows one input warning for a few seconds, then hides again. */
public class WarningView extends AppCompatTextView {
    private static final long SHOW_MILLIS = 3000;
    /**
     * One shared Runnable, so removeCallbacks can find and cancel the pending hide.
     */
    private final Runnable mHide = () -> setVisibility(GONE);

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFFF6B6B);
        setVisibility(GONE);
    }

    public void showWarning(String warning) {
        setText(warning);
        setVisibility(VISIBLE);
        // Cancelling first restarts the three seconds: a second warning arriving after two seconds
        // stays a full three more.
        removeCallbacks(mHide);
        postDelayed(mHide, SHOW_MILLIS);
    }

    public void show(String warning) {
        showWarning(warning);
    }
}
