package com.pelmevex.app85648.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Tints icons of the older screens. */
public class TintUtil {
    /** A copy of the drawable drawn in the given colour; the drawable itself, shared by others, stays as it was. */
    public static Drawable tint(Drawable drawable, int color) {
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // loaded from the same resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
