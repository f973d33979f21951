/*
 * A plain LinearLayout with no behaviour of its own, inflatable from XML through the attribute-set
 * constructor.
 */
package com.qianfanyun.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ChatExpressionView extends LinearLayout {
    public ChatExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
