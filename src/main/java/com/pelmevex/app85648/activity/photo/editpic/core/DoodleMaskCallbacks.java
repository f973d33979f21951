package com.pelmevex.app85648.activity.photo.editpic.core;

/**
 * Holder for Listener only; it is never instantiated.
 */
public final class DoodleMaskCallbacks {
    private DoodleMaskCallbacks() {
    }

    /** Told when there come to be, or cease to be, mosaic strokes to undo (first) or any strokes to undo (second). */
    public interface Listener {
        /**
         * IMGView calls this just before onCancelStateChanged.
         */
        void onUndoStateChanged(boolean canCancel);

        void onCancelStateChanged(boolean canCancel);
    }
}
