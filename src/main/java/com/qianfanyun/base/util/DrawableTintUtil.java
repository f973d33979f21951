package com.qianfanyun.base.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Tints a drawable in one colour without changing other users of the same resource. */
public class DrawableTintUtil {

    public static Drawable tint(Drawable drawable, int color) {
        // mutate() gives the wrapper its own state, so the tint does not reach other drawables
        // from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // The same as tint.
        return tint(drawable, color);
    }
}
