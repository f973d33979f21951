/*
 * Attaches to a view in a CoordinatorLayout and, on vertical nested scrolls, slides that view out
 * past its own edge or back to its place with a ViewPropertyAnimator. from() reuses or installs
 * the behaviour, the setters configure it in a chain, and onNestedPreScroll calls hide or show
 * only when a single scroll step is large enough and the hidden flag differs from the direction.
 */
package com.pelmevex.app85648.wedgit.behavior;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Slides a column page's top (or bottom) entrance out of sight while its list scrolls on, and back when it scrolls
 * back (by more than the threshold). In a channel page, whose own header scrolls, the entrance stays put.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * The view captured by from(); the callbacks move it regardless of which view
     * CoordinatorLayout passes in.
     */
    private final View child;
    private boolean inChannel;
    private int gravity = Gravity.TOP;
    private int threshold = 0;
    private int minOffset;
    private int maxOffset;
    private long duration = 300;
    private Interpolator interpolator;
    private boolean hidden;

    private CommonBehavior(View child) {
        this.child = child;
    }

    /** The behaviour of this view, installed when its coordinator layout has none for it. */
    public static CommonBehavior from(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof CommonBehavior) {
            return (CommonBehavior) ((CoordinatorLayout.LayoutParams) params).getBehavior();
        }
        CommonBehavior behavior = new CommonBehavior(view);
        // Outside a CoordinatorLayout the new behaviour is returned but never installed, so no
        // scroll callbacks reach it; show and hide still work.
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).setBehavior(behavior);
        }
        return behavior;
    }

    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    public CommonBehavior setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CommonBehavior setThreshold(int threshold) {
        this.threshold = threshold;
        return this;
    }

    /** Scrolls shorter than minOffset leave the entrance; maxOffset is added to its height when it slides out. */
    public CommonBehavior setMinOffset(int minOffset) {
        this.minOffset = minOffset;
        return this;
    }

    public CommonBehavior setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        return this;
    }

    public CommonBehavior setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void show() {
        hidden = false;
        animateTo(0);
    }

    public void hide() {
        hidden = true;
        // A height of 120 px with maxOffset 20 gives -140 at the top or 140 at the bottom.
        int distance = child.getHeight() + maxOffset;
        animateTo(gravity == Gravity.BOTTOM ? distance : -distance);
    }

    private void animateTo(float translation) {
        // Cancelling keeps an unfinished slide from running on after the opposite one starts.
        child.animate().cancel();
        child.animate().translationY(translation).setDuration(duration).setInterpolator(interpolator).start();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View view, @NonNull View directTarget,
                                       @NonNull View target, int axes, int type) {
        // Declining here in a channel page means no pre-scroll callbacks arrive, so the entrance
        // never moves.
        return !inChannel && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View view, @NonNull View target, int dx, int dy,
                                  @NonNull int[] consumed, int type) {
        // Each step is judged alone, not summed: with threshold 10 and minOffset 20, a dy of 20 is
        // ignored and 21 acts.
        if (Math.abs(dy) <= Math.max(threshold, minOffset)) {
            return;
        }
        // The flag check stops repeated steps in one direction from restarting the animation;
        // nothing is written to consumed, so the list still scrolls the full dy.
        if (dy > 0 && !hidden) {
            hide();
        } else if (dy < 0 && hidden) {
            show();
        }
    }
}
