package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The heart shown where a video is double-tapped: it pops up, grows and fades out.
 */
public class VideoLikeView extends AppCompatImageView {
    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playLikeAnimation() {
        // Cancelling first makes a quick second double tap restart the pop from scale 0.6.
        animate().cancel();
        setVisibility(VISIBLE);
        setAlpha(1f);
        setScaleX(0.6f);
        setScaleY(0.6f);
        // Grows from 0.6 to 1.3 while fading out, over 600 ms.
        animate().scaleX(1.3f).scaleY(1.3f).alpha(0f).setDuration(600).withEndAction(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE rather than GONE keeps the view's space in the layout.
                setVisibility(INVISIBLE);
            }
        }).start();
    }
}
