// Stand-in for yanzhenjie's SwipeMenuRecyclerView (recyclerview-swipe is served only built against the old support library).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain RecyclerView here, with no swipe menus or item dragging, unlike the library's class.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
