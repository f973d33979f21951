/*
 * A plain View with only the XML constructor; it draws and handles nothing itself.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ToggleButton extends View {
    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
