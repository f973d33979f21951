/*
 * A LinearLayout holding one image, inflated from ping_tu_single_image. loadImage shows an
 * attachment through ImageLoader and records the image's layout size, and getIsCurrentDownView
 * tests whether a point lands on this view. The two scale animations shrink or grow the view about
 * its centre, and setChoosed marks it by halving its opacity.
 */
package com.pelmevex.app85648.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.util.ImageLoader;

public class SingleImageView extends LinearLayout {
    public Context mContext;
    private ImageView image;
    int oldWidth;
    int oldHeight;
    private boolean isChoosed;
    private GestureDetector gestureDetector;

    public SingleImageView(Context context) {
        super(context);

        initView(context);
    }

    public SingleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public SingleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(mContext, R.layout.ping_tu_single_image, this);
        image = findViewById(R.id.image);
        image.setEnabled(false);
    }


    public void loadImage(String attach) {
        ImageLoader.INSTANCE.load(image, attach);

        // These come from the layout parameters, not the measured size, so they can hold the
        // MATCH_PARENT or WRAP_CONTENT constants instead of pixels.
        oldWidth = image.getLayoutParams().width;
        oldHeight = image.getLayoutParams().height;
    }

    public void setOrignX() {
    }

    public void setLongPressAnimition() {


    }




    public boolean getIsCurrentDownView(int rawX, int rawY) {
        // getX and getY give the position within the parent, including translation, so the point
        // must be in the parent's coordinates. Edges count as inside: with left 100 and width 50,
        // x from 100 to 150 matches.
        int left = (int) getX();
        int top = (int) getY();
        return rawX >= left && rawX <= left + getWidth() && rawY >= top && rawY <= top + getHeight();
    }


    public ScaleAnimation getBigAnimation() {
        // Grows from 80% to full size around the view's centre over 1000 ms, and fill-after keeps
        // the final scale once it ends. getSmallAnimation runs the same values in reverse.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(0);
        return scaleAnimation;
    }

    public ScaleAnimation getSmallAnimation() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(0);
        return scaleAnimation;
    }

    public void setChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
        // Only the alpha shows the choice on screen; callers read the flag back through isChoosed.
        if (isChoosed) {
            setAlpha(0.5f);
        } else {
            setAlpha(1.0f);
        }
    }

    public boolean isChoosed() {
        return isChoosed;
    }
}
