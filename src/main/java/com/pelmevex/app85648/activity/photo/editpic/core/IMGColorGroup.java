package com.pelmevex.app85648.activity.photo.editpic.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/** The pen colours: each button's tag holds its colour (#RRGGBB). */
public class IMGColorGroup extends RadioGroup {
    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The checked button's colour; white while none is checked. */
    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        // Every button needs a String tag that parseColor accepts. Any other tag makes this throw.
        return checked == null ? Color.WHITE : Color.parseColor((String) checked.getTag());
    }
}
