/*
 * A black overlay with a frame animation centred in it, built in code instead of inflated. show
 * and hide toggle its visibility, and hide uses GONE so the overlay takes no layout space.
 */
package com.pelmevex.app85648.photoview.PhotoImageView;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelmevex.app85648.R;

public class PhotoLoadingView extends RelativeLayout {

    public ImageView loadingImage;

    public PhotoLoadingView(Context context) {
        // The shorter constructors chain to the three-argument one, so the animation is set up
        // exactly once.
        this(context, null);
    }

    public PhotoLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLoadingAnimation();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Black background with a centered frame-by-frame loading animation.
     */
    public final void initLoadingAnimation() {
        // The method is final so a subclass cannot override a method the constructor calls.
        // frame_loading must be an animation drawable, since the background is cast to
        // AnimationDrawable and started at once.
        setBackgroundColor(0xff000000);

        loadingImage = new ImageView(getContext());
        loadingImage.setBackgroundResource(R.drawable.frame_loading);
        AnimationDrawable frameAnim = (AnimationDrawable) loadingImage.getBackground();
        frameAnim.start();

        LayoutParams loadingRp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingRp.addRule(CENTER_IN_PARENT);
        addView(loadingImage, loadingRp);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

}
