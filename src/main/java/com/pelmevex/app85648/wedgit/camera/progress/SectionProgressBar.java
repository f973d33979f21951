/*
 * Keeps a list of recorded section lengths and draws them left to right as yellow bars scaled to
 * the total time. Sections are added and removed only at the end, and each change redraws the
 * view. getRecordedTime sums the sections.
 */
package com.pelmevex.app85648.wedgit.camera.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** How much of the longest allowed video the recorded sections fill, each section with a gap after it. */
public class SectionProgressBar extends View {
    private final Paint mPaint = new Paint();
    private final List<Long> mSections = new ArrayList<>();
    /**
     * Kept at 1 or more, both here and in setTotalTime, so the division in onDraw never divides by
     * zero.
     */
    private long mTotalTime = 1;

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.YELLOW);
    }

    public void setTotalTime(long totalTimeMs) {
        mTotalTime = Math.max(1, totalTimeMs);
        invalidate();
    }

    public void addSection(long durationMs) {
        mSections.add(durationMs);
        invalidate();
    }

    public void removeLastSection() {
        if (!mSections.isEmpty()) {
            mSections.remove(mSections.size() - 1);
            invalidate();
        }
    }

    /** Milliseconds recorded in all sections. */
    public long getRecordedTime() {
        long time = 0;
        for (long section : mSections) {
            time += section;
        }
        return time;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = 0;
        for (long section : mSections) {
            float width = getWidth() * section / (float) mTotalTime;
            // Each bar stops 2 pixels short of the next start, which leaves the gap, and Math.max
            // keeps a section narrower than 2 pixels from drawing backwards. With a 1000 pixel
            // width and 15000 ms total, a 3000 ms section spans 200 pixels and is drawn 198 wide.
            canvas.drawRect(x, 0, Math.max(x, x + width - 2), getHeight(), mPaint);
            x += width;
        }
    }
}
