package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The scroll view of the classic thread editor. */
public class MyScrollView extends ScrollView {
    /**
     * Adds nothing to ScrollView; only the XML-inflation constructor is declared.
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
