/*
 * Draws one plain circle outline with a 4 dp stroke, centred in the view and sized to its shorter
 * side.
 */
package com.pelmevex.app85648.wedgit.previewredpacket;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The ring shown on a post while its reading task runs (see TaskProgressManager). */
public class CircleTaskProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTaskProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke straddles the path, so half its width is taken off the radius; a 100 px view
        // with an 8 px stroke gets r 46 and an outer edge at 50.
        float r = (Math.min(getWidth(), getHeight()) - mPaint.getStrokeWidth()) / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mPaint);
    }
}
