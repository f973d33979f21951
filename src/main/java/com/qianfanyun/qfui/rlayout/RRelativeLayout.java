/*
 * A RelativeLayout with only the two-argument constructor that layout inflation calls; it adds no
 * behaviour of its own.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RRelativeLayout extends RelativeLayout {
    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
