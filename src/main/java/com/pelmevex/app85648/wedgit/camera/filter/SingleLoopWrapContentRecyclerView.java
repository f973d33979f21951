/*
 * A RecyclerView with only the two-argument constructor, so it can be inflated from layout XML;
 * otherwise it behaves as the base class does.
 */
package com.pelmevex.app85648.wedgit.camera.filter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The camera's row of filters. */
public class SingleLoopWrapContentRecyclerView extends RecyclerView {
    public SingleLoopWrapContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
