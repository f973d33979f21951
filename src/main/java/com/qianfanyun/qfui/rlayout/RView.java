/*
 * A plain View with only the two-argument constructor that layout inflation calls.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RView extends View {
    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
