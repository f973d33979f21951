/*
 * Connects GuideSurfaceViewFragment's surfaceView field to the R.id.surfaceview view found under a
 * given root view, and clears the field again on unbind.
 */
package com.pelmevex.app85648.activity.guide;

import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app85648.R;

public class GuideSurfaceViewFragment_ViewBinding implements Unbinder {
    private GuideSurfaceViewFragment target;

    @UiThread
    public GuideSurfaceViewFragment_ViewBinding(GuideSurfaceViewFragment target, View source) {
        this.target = target;

        // This fails if the root has no view with that id, or if that view is not a SurfaceView.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceView'", SurfaceView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideSurfaceViewFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.surfaceView = null;
    }
}
