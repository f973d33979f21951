package com.pelmevex.app85648.activity.photo.editpic.core;

/** How mosaic strokes hide the image: coarse blocks or a blur. */
public enum MskStyleMode {
    /**
     * COMMONMSK scales through 1/32 unfiltered; BLUR scales through 1/8 filtered.
     */
    COMMONMSK, BLUR
}
