/*
 * Wraps the text in a builder and marks each occurrence of every DisplayRules code with an
 * ImageSpan of its drawable. The characters themselves are never replaced, so indexes found for
 * one code stay valid for the next.
 */
package com.pelmevex.app85648.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qianfan.DisplayRules;

import java.util.Map;

/**
 * Text with emoji codes (the entries of DisplayRules) drawn as their pictures, sized to the text.
 */
public class SmileUtils {

    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text) {
        return getSmiledText(context, text, null, 0);
    }

    /** As above, the pictures sized to the text of textView (when given). */
    public static SpannableStringBuilder getSmiledText(Context context, CharSequence text, TextView textView, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        // With no view this is 0, and each picture then uses its drawable's intrinsic width for
        // both sides.
        int size = textView == null ? 0 : (int) textView.getTextSize();
        for (Map.Entry<String, Integer> entry : DisplayRules.getMapAll().entrySet()) {
            String code = entry.getKey();
            // The plain string is searched, so spans set for earlier codes do not hide their text
            // from this search.
            int at = builder.toString().indexOf(code);
            while (at >= 0) {
                // Each occurrence gets its own drawable, because each span needs its own bounds; a
                // missing drawable leaves that code as plain text.
                Drawable drawable = ContextCompat.getDrawable(context, entry.getValue());
                if (drawable != null) {
                    int side = size > 0 ? size : drawable.getIntrinsicWidth();
                    drawable.setBounds(0, 0, side, side);
                    builder.setSpan(new ImageSpan(drawable), at, at + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The search resumes after the match, so the same occurrence is not found twice;
                // null text gives an empty builder.
                at = builder.toString().indexOf(code, at + code.length());
            }
        }
        return builder;
    }
}
