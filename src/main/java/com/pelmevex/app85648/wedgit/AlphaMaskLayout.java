/*
 * While masked is set, paints a translucent black layer over the children after they are drawn.
 * toggleMask flips the flag, hideMask clears it, and both redraw the layout.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A layout that can dim its content with a translucent mask (behind an open popup). */
public class AlphaMaskLayout extends FrameLayout {
    /**
     * ARGB: black at about 40% opacity.
     */
    private static final int MASK_COLOR = 0x66000000;
    private boolean masked;

    public AlphaMaskLayout(Context context) {
        super(context);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggleMask() {
        masked = !masked;
        invalidate();
    }

    public void hideMask() {
        masked = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first so the mask covers them rather than lying under them.
        super.dispatchDraw(canvas);
        if (masked) {
            canvas.drawColor(MASK_COLOR);
        }
    }
}
