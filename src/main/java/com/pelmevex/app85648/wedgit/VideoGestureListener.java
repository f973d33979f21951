package com.pelmevex.app85648.wedgit;

import android.view.GestureDetector;

/** The gestures on a playing video (tap, double tap, press); pages override the ones they act on. */
public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
}
