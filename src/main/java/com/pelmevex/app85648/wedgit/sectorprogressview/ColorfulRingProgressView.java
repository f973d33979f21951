/*
 * A plain view with no drawing of its own; it only takes up its place in a layout.
 */
package com.pelmevex.app85648.wedgit.sectorprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorfulRingProgressView extends View {
    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
