/*
 * A NestedScrollView that has only the inflation constructor and adds no behaviour of its own.
 */
package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CusNestedScrollView extends NestedScrollView {
    public CusNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
