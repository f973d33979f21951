/*
 * An AppCompatImageView with only the two-argument constructor that layout inflation calls;
 * otherwise it behaves as its parent does.
 */
package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RImageView extends AppCompatImageView {
    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
