package com.pelmevex.app85648.wedgit.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/** The camera and editor preview: a GL surface that its screen gives touches to (it takes no clicks of its own). */
public class UnClickGLSurfaceView extends GLSurfaceView {
    public UnClickGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not clickable, so the default touch handling returns false and the touch goes on to the
        // parent.
        setClickable(false);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
