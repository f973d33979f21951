/*
 * Draws one equal-width text tab per adapter page inside a horizontal scroll view and keeps it in
 * step with a ViewPager. setViewPager registers a page listener that records the scroll position
 * and offset for onDraw, recolours the tabs through select when a page settles, and forwards each
 * event to the optional delegate. A tab tap calls setCurrentItem, whose change comes back through
 * that same listener. The pager needs its adapter before setViewPager is called, since the tabs
 * are built only then.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wangjing.utilslibrary.DensityUtil;

/**
 * One tab per page of a ViewPager, titled with the adapter's page titles; a tap selects the page
 * and a line under the current tab follows the scrolling.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF333333, NORMAL_COLOR = 0xFF999999;
    protected final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private ViewPager mPager;
    /**
     * Receives every pager event after the strip has handled it; null means none.
     */
    private ViewPager.OnPageChangeListener mDelegate;
    private int mPosition;
    private float mOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the strip's width, so the weight-1 tabs share it evenly instead
        // of wrapping their text.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Keeps onDraw running, which is where the indicator is painted.
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = DensityUtil.dp2px(context, 2);
        mIndicatorPaint.setColor(Color.parseColor("#0072FF"));
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegate = listener;
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
                if (mDelegate != null) mDelegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (mDelegate != null) mDelegate.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mDelegate != null) mDelegate.onPageScrollStateChanged(state);
            }
        });
        // Tabs from a previous pager are dropped; with no adapter the loop adds nothing and onDraw
        // finds no tab to underline.
        mTabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = DensityUtil.dp2px(getContext(), 12);
            tab.setPadding(pad, 0, pad, 0);
            final int page = i;
            tab.setOnClickListener(v -> mPager.setCurrentItem(page));
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        select(pager.getCurrentItem());
    }

    protected void select(int position) {
        // The offset is reset so the indicator sits fully under the selected tab until the next
        // scroll callback.
        mPosition = position;
        mOffset = 0;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabs.getChildAt(mPosition);
        if (current == null) {
            return;
        }
        // Between pages both edges move linearly toward the next tab: current 0 to 100, next 100
        // to 220, offset 0.25 gives left 25 and right 130. On the last tab there is no next child,
        // so the line stays put.
        float left = current.getLeft(), right = current.getRight();
        View next = mTabs.getChildAt(mPosition + 1);
        if (next != null && mOffset > 0) {
            left += (next.getLeft() - left) * mOffset;
            right += (next.getRight() - right) * mOffset;
        }
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
}
