package com.qianfanyun.base.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

public class NumericStringUtil {

    /** Digits only (an empty text has no other character). */
    public static boolean isNumeric(String text) {
        // Java's \d matches only ASCII 0 to 9. Null gives false and "" gives true; "12a" gives
        // false.
        return text != null && text.matches("\\d*");
    }

    /** The text to show in the view; an empty text falls back to the fallback text. */
    public static SpannableStringBuilder buildSpannable(Context context, TextView view, String text, String fallback, boolean bold,
                                                        View.OnClickListener listener, int start, int end, boolean clickable) {
        // Only text and fallback shape the result: view, bold, listener, start, end and clickable
        // do not change it.
        return new SpannableStringBuilder(text == null || text.isEmpty() ? fallback : text);
    }

    /** Appends a link word that opens its link in the app when tapped. */
    public static void addLinkSpan(final Context context, TextView view, SpannableStringBuilder text, String name, final String url, final int color) {
        // The span covers only the appended name. EXCLUSIVE_EXCLUSIVE keeps text appended later
        // out of the link.
        int start = text.length();
        text.append(name);
        text.setSpan(new android.text.style.ClickableSpan() {
            @Override
            public void onClick(View widget) {
                com.pelmevex.app85648.util.ChannelUtils.openUrl(context, url, false);
            }

            @Override
            public void updateDrawState(android.text.TextPaint ds) {
                // color is a colour resource id, resolved when the span is drawn.
                ds.setColor(androidx.core.content.ContextCompat.getColor(context, color));
            }
        }, start, text.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the view does not pass taps to the ClickableSpan.
        view.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
    }

    public static void addLink(Context context, TextView view, SpannableStringBuilder text, String name, String url, int color) {
        addLinkSpan(context, view, text, name, url, color);
    }

    /**
     * A post's text as the video list shows it: the text, then (showTags) each topic as a link word (#name#) in the colour that
     * opens the topic's page. from, type, userId, clickable and bold are other lists' options; this one uses none.
     */
    public static SpannableStringBuilder buildContent(Context context, TextView view, String text, boolean showTags,
                                                      java.util.List<com.qianfanyun.base.entity.pai.TopicEntity.DataEntity> tags, int from,
                                                      int type, int userId, boolean clickable, int color, boolean bold) {
        // Example: text "Hi" with topics a and b gives "Hi #a# #b#", each "#name#" opening that
        // topic's direct link. A null text starts from "".
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (showTags && tags != null) {
            for (com.qianfanyun.base.entity.pai.TopicEntity.DataEntity tag : tags) {
                builder.append(' ');
                addLinkSpan(context, view, builder, "#" + tag.getName() + "#", tag.getDirect(), color);
            }
        }
        return builder;
    }
}
