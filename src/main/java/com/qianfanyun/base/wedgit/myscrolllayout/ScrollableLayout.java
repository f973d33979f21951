package com.qianfanyun.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child (the header) scrolls away, up to the toolbar's height, before the current page
 * (the helper's scrollable container) gets the scroll; the listener hears each offset and the largest one.
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper mHelper = new ScrollableHelper();
    private OnScrollListener mListener;
    private boolean mCanScroll = true;
    private int mToolbarHeight;
    private float mLastY;
    private CanScrollVerticallyDelegate mDelegate;

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    /** The height that stays on top (the title bar) when the header is scrolled away. */
    public void setToolbarHeight(int toolbarHeight) {
        // requestLayout, because onMeasure sizes the pages using this height.
        mToolbarHeight = toolbarHeight;
        requestLayout();
    }

    /** Asked in place of the helper whether the page is at its top. */
    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        mDelegate = delegate;
    }

    public int getMaxScrollY() {
        return maxY();
    }

    /** Stops a running scroll; this layout scrolls only under the finger, so none runs on. */
    public void stopScroll() {
    }

    private int maxY() {
        View header = getChildAt(0);
        // Example: a 600 px header with a 150 px toolbar scrolls from 0 to 450; a toolbar taller
        // than the header gives 0.
        return header == null ? 0 : Math.max(0, header.getMeasuredHeight() - mToolbarHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The pages below the header get the whole height less the toolbar, so they fill the screen once it is gone.
        int height = MeasureSpec.getSize(heightMeasureSpec) - mToolbarHeight;
        // Sums only the middle children: index 0, the header, is skipped, and the last child is
        // the one being sized.
        int used = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            used += i == 0 ? 0 : getChildAt(i).getMeasuredHeight();
        }
        View last = getChildAt(getChildCount() - 1);
        if (getChildCount() > 1 && height - used > 0) {
            // The last child gets exactly what is left; e.g. height 1800, toolbar 150 and 200 px
            // of middle children give 1450.
            last.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height - used, MeasureSpec.EXACTLY));
            int total = 0;
            for (int i = 0; i < getChildCount(); i++) {
                total += getChildAt(i).getMeasuredHeight();
            }
            // Growing to the sum of header and pages is what leaves maxY of room to scroll.
            setMeasuredDimension(getMeasuredWidth(), Math.max(getMeasuredHeight(), total));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // DOWN only records the start, so the children still get the tap.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            return false;
        }
        if (!mCanScroll || ev.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        // Positive dy means the finger moved up.
        float dy = mLastY - ev.getY();
        // Up: the header goes first; down: the page first, then the header comes back once the page is at its top.
        return dy > 0 ? getScrollY() < maxY() : getScrollY() > 0 && (mDelegate != null ? !mDelegate.canScrollVertically(-1) : mHelper.isTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE && mCanScroll) {
            // The (int) cast drops the fraction, and mLastY is then reset to the exact Y, so that
            // fraction is lost on each step.
            scrollBy(0, (int) (mLastY - ev.getY()));
            mLastY = ev.getY();
        }
        // Returns true for every event, so once it has the gesture it keeps it.
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // scrollBy also ends here, so the clamp covers both; e.g. y 500 with a max of 450 gives
        // 450, and y -20 gives 0.
        int target = Math.max(0, Math.min(y, maxY()));
        super.scrollTo(x, target);
        if (mListener != null) {
            // Called on every scrollTo, even when the clamped offset has not changed.
            mListener.onScroll(target, maxY());
        }
    }
}
