package com.pelmevex.app85648.wedgit.camera.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoverSelectView extends FrameLayout {
    public CoverSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
