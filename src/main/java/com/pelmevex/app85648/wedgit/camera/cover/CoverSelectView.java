/*
 * A strip split into equal cells, drawn as grey rectangles with the selected one outlined in
 * white. setCoverCount sets the cell count and resets the selection to 0. A touch maps its x
 * position to a cell, stores it, and notifies the listener only when it differs from the current
 * cell. getSelected lets the owner read the final choice.
 */
package com.pelmevex.app85648.wedgit.camera.cover;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** A strip of the video's cover frames, one cell each; touching a cell chooses it. */
public class CoverSelectView extends FrameLayout {
    private final Paint mCellPaint = new Paint();
    private final Paint mSelectedPaint = new Paint();
    private int mCount;
    private int mSelected;
    private OnCoverSelectListener mListener;

    public interface OnCoverSelectListener {
        void onCoverSelect(int index);
    }

    public CoverSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default, so without this the cells would not appear.
        setWillNotDraw(false);
        mCellPaint.setColor(Color.DKGRAY);
        mSelectedPaint.setColor(Color.WHITE);
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setCoverCount(int count) {
        mCount = count;
        mSelected = 0;
        invalidate();
    }

    public void setOnCoverSelectListener(OnCoverSelectListener listener) {
        mListener = listener;
    }

    public int getSelected() {
        return mSelected;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount == 0) {
            return;
        }
        float cell = getWidth() / (float) mCount;
        for (int i = 0; i < mCount; i++) {
            canvas.drawRect(i * cell + 1, 0, (i + 1) * cell - 1, getHeight(), i == mSelected ? mSelectedPaint : mCellPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCount == 0 || getWidth() == 0) {
            return false;
        }
        // The x position is mapped to a cell and clamped, so a drag past either edge stays on the
        // first or last cell. With 10 cells on a view 500 wide, x 260 gives cell 5 and x 520 gives
        // cell 9.
        int index = Math.max(0, Math.min(mCount - 1, (int) (event.getX() * mCount / getWidth())));
        if (index != mSelected) {
            mSelected = index;
            invalidate();
            if (mListener != null) {
                mListener.onCoverSelect(index);
            }
        }
        return true;
    }
}
