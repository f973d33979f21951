package com.pelmevex.app85648.wedgit.labelLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfanyun.base.entity.my.TagsData;

import java.util.List;

/** A row of tags, each in its own text colour (a colour resource) on its own background (a drawable resource). */
public class LabelLayout extends LinearLayout {

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the tags in place of the ones shown; selectable: whether a tap may pick them (these rows only show). */
    public void setLabels(List<TagsData> labels, boolean selectable) {
        // Clearing first keeps repeated calls from adding to the old tags.
        removeAllViews();
        // This is 6 dp in pixels. At density 2 the gap is 12 px, with 6 px padding above and
        // below.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (TagsData label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label.getName());
            view.setPadding(gap, gap / 2, gap, gap / 2);
            // 0 means no colour, and the TextView's default stays. The background check below
            // works the same way.
            if (label.getTextColor() != 0) {
                view.setTextColor(ContextCompat.getColor(getContext(), label.getTextColor()));
            }
            if (label.getBackground() != 0) {
                view.setBackgroundResource(label.getBackground());
            }
            view.setClickable(selectable);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The margin is added after the last tag too.
            params.rightMargin = gap;
            addView(view, params);
        }
    }
}
