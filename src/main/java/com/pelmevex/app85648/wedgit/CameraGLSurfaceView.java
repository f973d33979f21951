/*
 * A GLSurfaceView that has only the inflation constructor and adds no behaviour of its own.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.opengl.GLSurfaceView;

public class CameraGLSurfaceView extends GLSurfaceView {
    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
