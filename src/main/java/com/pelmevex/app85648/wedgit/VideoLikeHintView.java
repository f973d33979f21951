/*
 * A FrameLayout that has only the XML constructor and no layout or drawing of its own.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoLikeHintView extends FrameLayout {
    public VideoLikeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
