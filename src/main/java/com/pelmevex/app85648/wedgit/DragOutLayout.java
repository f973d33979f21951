package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame of the video detail page that the content is dragged out of. */
public class DragOutLayout extends FrameLayout {
    /**
     * Adds nothing to FrameLayout; only the XML-inflation constructor is declared, so code cannot
     * build it from a Context alone.
     */
    public DragOutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
