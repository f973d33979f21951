/*
 * Draws a red circle that works as a hold-to-record shutter: a press marks the view pressed and
 * calls onRecordStart, and lifting or a cancelled gesture clears it and calls onRecordStop. onDraw
 * reads that pressed state to size the circle. With no listener set, touches only change the
 * pressed state.
 */
package com.pelmevex.app85648.wedgit.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** The camera's shutter: held down it records, let go it stops. */
public class RecordButton extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRecordListener mListener;

    public interface OnRecordListener {
        void onRecordStart();

        void onRecordStop();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is the shorter side divided by 2 when pressed and by 2.6 otherwise. A 100 by
        // 80 view gets radius 40 while held and about 30.8 at rest.
        float radius = Math.min(getWidth(), getHeight()) / (isPressed() ? 2f : 2.6f);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                if (mListener != null) {
                    mListener.onRecordStart();
                }
                // Claiming the down event keeps the later UP or CANCEL coming to this view, and
                // the stop call depends on that.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (mListener != null) {
                    mListener.onRecordStop();
                }
                return true;
            default:
                return true;
        }
    }
}
