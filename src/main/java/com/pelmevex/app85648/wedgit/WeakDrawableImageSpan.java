/*
 * ImageSpan that caches its drawable through a weak reference and adds top and center vertical
 * alignment. draw gets the drawable from getCachedDrawable, which calls getDrawable again when the
 * reference is empty or has been cleared. It then shifts the canvas so the image sits at the
 * chosen alignment.
 */
package com.pelmevex.app85648.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * 用弱引用缓存Drawable的ImageSpan
 */
public class WeakDrawableImageSpan extends ImageSpan {

    /**
     * Extra alignment codes that draw checks alongside the inherited bottom and baseline modes;
     * pass them as verticalAlignment.
     */
    public static final int ALIGN_TOP = 2;
    public static final int ALIGN_CENTER = 3;

    public WeakReference<Drawable> drawableRef;

    public WeakDrawableImageSpan(Drawable b) {
        super(b);
    }

    public WeakDrawableImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public final Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = drawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        // If the referent was garbage-collected, the drawable is fetched again and a new weak
        // reference replaces the old one.
        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        // save and restore keep the translation from affecting anything drawn on the canvas
        // afterwards.
        canvas.save();

        // By default the image's bottom meets the line bottom. Baseline lifts it by the font
        // descent. Top adds the ascent, which is negative, so the image moves further up.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }else if (mVerticalAlignment == ALIGN_TOP){
            transY += paint.getFontMetricsInt().ascent;
        }else if (mVerticalAlignment == ALIGN_CENTER){
            // Center replaces the bottom-based value: with top 0, bottom 60 and bounds bottom 40,
            // transY = 0 + (60 - 0 - 40) / 2 = 10.
            transY = top + (bottom - top - b.getBounds().bottom) / 2;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
