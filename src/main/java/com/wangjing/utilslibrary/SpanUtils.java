/*
 * Keeps one builder and the start of the last appended piece; each style spans from that start to
 * the current end, so the order is append, then its styles, then the next append. create returns
 * the same builder, not a copy.
 */
package com.wangjing.utilslibrary;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each set* call styles the text appended just before it.
 */
public class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private TextView mView;
    private int mStart;

    /** A builder whose click spans work in the given view. */
    public static SpanUtils with(TextView view) {
        SpanUtils utils = new SpanUtils();
        utils.mView = view;
        return utils;
    }

    public SpanUtils append(CharSequence text) {
        // After append("ab") and then append("cd"), mStart is 2, so a following style covers only
        // "cd".
        mStart = mBuilder.length();
        mBuilder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setBold() {
        return span(new StyleSpan(Typeface.BOLD));
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        return span(new AbsoluteSizeSpan(size, isDp));
    }

    public SpanUtils setClickSpan(ClickableSpan span) {
        if (mView != null) {
            // LinkMovementMethod lets taps reach the click span; without a view, the span is still
            // added but the caller must set this up on its own view.
            mView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return span(span);
    }

    private SpanUtils span(Object span) {
        mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder create() {
        return mBuilder;
    }
}
