/*
 * Turns raw touches on a RecyclerView into item taps and long presses. Every touch is fed to a
 * GestureDetector, which finds the child under the touch point and passes its holder to the
 * abstract callbacks. It works only once added to the RecyclerView as an item touch listener.
 */
package com.pelmevex.app85648.activity.helper;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Taps and long presses on a list's items, told with the item's holder. */
public abstract class OnRecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {
    private final GestureDetector mDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        mDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A touch between or outside items finds no child and is ignored.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(recyclerView.getChildViewHolder(child));
                }
                // Returning true here only tells the detector that the tap was handled. It does
                // not stop the touch from reaching the list.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemLongClick(recyclerView.getChildViewHolder(child));
                }
            }
        });
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongClick(RecyclerView.ViewHolder viewHolder);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        mDetector.onTouchEvent(e);
        // Returning false lets the RecyclerView and its children keep handling every touch, so
        // scrolling and click listeners on child views still work.
        return false;
    }
}
