/*
 * Moves a bound body view vertically with a 300 ms animation between a closed translation (the
 * bound offset) and an open one (offset plus a third of this layout's height). bindView must come
 * first, since move does nothing while no body is bound. A listener hears the start, each animated
 * step as a progress from 0 at open to 1 at closed, and the end as open or close.
 */
package com.pelmevex.app85648.activity.redpacket;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Slides a bound body view between open (moved down by a third of this view's height, uncovering
 * what lies behind) and closed (at the bound offset); listeners get progress 0 open .. 1 closed.
 */
public class MoveGroupView extends RelativeLayout {
    private View mBody;
    /**
     * The body's translationY when closed; openY adds height / 3 to it.
     */
    private int mOffset;
    private boolean mOpened;
    private ViewStateListener mListener;

    public interface ViewStateListener {
        void onMoveStart();

        void onMove(float progress);

        void close();

        void open();
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Mode 2 starts open; modes 0 and 1 start closed, the body moved by offset px. */
    public void bindView(View body, int mode, int offset) {
        mBody = body;
        mOffset = offset;
        mOpened = mode == 2;
        // Deferred by post; openY reads getHeight, which is 0 until this view has been laid out.
        post(() -> mBody.setTranslationY(mOpened ? openY() : mOffset));
    }

    public void setViewStateListener(ViewStateListener listener) {
        mListener = listener;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void open() {
        move(true);
    }

    public void close() {
        move(false);
    }

    private float openY() {
        // For a height of 900 and an offset of 60, the open translation is 60 + 300 = 360.
        return mOffset + getHeight() / 3f;
    }

    private void move(boolean open) {
        // Unbound, or already in the asked state: nothing animates and the listener is not called.
        if (mBody == null || mOpened == open) {
            return;
        }
        // The state flips at the start, so isOpened reports the target during the animation, and a
        // reverse call mid-way animates from the body's current translation.
        mOpened = open;
        float from = mBody.getTranslationY();
        float to = open ? openY() : mOffset;
        if (mListener != null) {
            mListener.onMoveStart();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, to).setDuration(300);
        animator.addUpdateListener(a -> {
            float y = (float) a.getAnimatedValue();
            mBody.setTranslationY(y);
            if (mListener != null) {
                float span = openY() - mOffset;
                // Progress for offset 60, openY 360 and y 210 is (360 - 210) / 300 = 0.5; a zero
                // span (height 0) reports 0 when opening and 1 when closing instead of dividing by
                // zero.
                mListener.onMove(span == 0 ? (open ? 0 : 1) : (openY() - y) / span);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mListener != null) {
                    // Reads mOpened at the end, so if a later move flipped it meanwhile, its state
                    // is the one reported.
                    if (mOpened) {
                        mListener.open();
                    } else {
                        mListener.close();
                    }
                }
            }
        });
        animator.start();
    }
}
