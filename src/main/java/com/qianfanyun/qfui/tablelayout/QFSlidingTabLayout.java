package com.qianfanyun.qfui.tablelayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app85648.wedgit.PagerSlidingTabStrip;

/**
 * PagerSlidingTabStrip whose tabs keep their own width (the row scrolls when they don't fit); the
 * selected tab is marked selected, bold, and scrolled to the middle.
 */
public class QFSlidingTabLayout extends PagerSlidingTabStrip {

    private int mSelectedStyle = Typeface.BOLD;
    private float mSelectedSize, mUnselectedSize;

    public QFSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The typeface style of the selected tab (Typeface.BOLD by default). */
    public void setTextBold(int style) {
        // Style and sizes apply at the next select(), not to the tabs already shown.
        mSelectedStyle = style;
    }

    /** Text sizes (sp) of the selected and the other tabs; 0 keeps the strip's own. */
    public void setTextsize(float size) {
        mSelectedSize = size;
    }

    public void setTextUnselectSize(int size) {
        mUnselectedSize = size;
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            // Runs after super builds the tabs, giving each one its own text width instead of the
            // strip's layout params.
            mTabs.getChildAt(i).setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void select(int position) {
        super.select(position);
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            // Every tab must be a TextView, or this cast throws ClassCastException.
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(i == position ? Typeface.defaultFromStyle(mSelectedStyle) : Typeface.DEFAULT);
            float size = i == position ? mSelectedSize : mUnselectedSize;
            if (size > 0) {
                tab.setTextSize(size);
            }
        }
        View selected = mTabs.getChildAt(position);
        if (selected != null) {
            // Centres the tab: a 200 px tab at left 1000 in a 600 px strip scrolls to 1000 - (600
            // - 200) / 2 = 800.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
    }
}
