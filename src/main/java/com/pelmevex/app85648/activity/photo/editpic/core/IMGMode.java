package com.pelmevex.app85648.activity.photo.editpic.core;

/** What a drag on the image does: nothing, draw, paint mosaic, or mark the area to keep. */
public enum IMGMode {
    /**
     * In NONE, IMGView's onTouchEvent returns false, so touches pass on to the parent.
     */
    NONE, DOODLE, MOSAIC, CLIP
}
