package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An AppCompatEditText with no added behaviour, offering only the constructor that layout
 * inflation calls.
 */
public class PasteEditText extends AppCompatEditText {
    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
