package com.pelmevex.app85648.activity.helper;

/** Dragging items of a list into a new order. */
public class MyItemTouchCallback {
    /** Told when a drag has ended, to keep the new order. */
    public interface OnDragFinishListener {
        /**
         * Called with no arguments, so the listener must read the new order itself.
         */
        void onFinishDrag();
    }
}
