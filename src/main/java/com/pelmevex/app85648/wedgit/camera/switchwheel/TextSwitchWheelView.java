package com.pelmevex.app85648.wedgit.camera.switchwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The camera's mode wheel (the words of the modes in a row). */
public class TextSwitchWheelView extends LinearLayout {
    /**
     * Only the layout constructor exists, so it cannot be built from a Context alone.
     */
    public TextSwitchWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
