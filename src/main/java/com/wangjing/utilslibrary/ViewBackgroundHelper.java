package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Gives a view a solid rounded background drawn in code. */
public class ViewBackgroundHelper {

    /**
     * A new drawable is made on each call and replaces any background the view had. The radius is
     * in pixels.
     */
    public static void setRoundBackground(View view, int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    /**
     * The stroke width is in pixels. The stroke follows the same rounded outline as the fill.
     */
    public static void setStrokeRoundBackground(View view, int color, int radius, int strokeColor, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }

    /** radii: x and y of the top-left, top-right, bottom-right and bottom-left corners. */
    public static void applyBackground(View view, int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // radii takes eight values. For example, {r, r, r, r, 0, 0, 0, 0} rounds only the top
        // corners.
        drawable.setCornerRadii(radii);
        view.setBackground(drawable);
    }
}
