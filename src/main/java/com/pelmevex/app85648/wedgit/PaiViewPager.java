package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The pager of the pai page's tabs. */
public class PaiViewPager extends ViewPager {
    /**
     * Adds nothing to ViewPager; only the XML-inflation constructor is declared.
     */
    public PaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
