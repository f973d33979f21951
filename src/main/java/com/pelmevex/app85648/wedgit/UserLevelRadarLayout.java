/*
 * A FrameLayout with only the XML constructor, adding no layout or drawing of its own.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UserLevelRadarLayout extends FrameLayout {
    public UserLevelRadarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
