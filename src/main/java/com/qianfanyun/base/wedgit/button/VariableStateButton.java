package com.qianfanyun.base.wedgit.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button on a rounded background whose fill colour callers change with its state (e.g. followed / not followed).
 */
public class VariableStateButton extends AppCompatButton {
    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        GradientDrawable background = new GradientDrawable();
        // A 4 dp corner: 4 times the density, e.g. 12 px at density 3.
        background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        background.setColor(color);
        // A new drawable on every call replaces whatever background the XML gave.
        setBackground(background);
    }
}
