/*
 * A grid of fixed emoji codes. initView fills it with one padded text cell per code, and each cell
 * wraps its code in an Emojicon and passes it to the callback when tapped.
 */
package com.pelmevex.app85648.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.emoji.Emojicon;

import app.upload.DataCallback;

/** The emoji panel of the editor: tapping one hands it to the callback. */
public class ExpressionView extends GridLayout {
    private static final String[] EMOJIS = {"[微笑]", "[大笑]", "[鼓掌]", "[点赞]", "[爱心]", "[流泪]", "[生气]", "[惊讶]"};

    public ExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With four columns, the eight codes fill two rows.
        setColumnCount(4);
    }

    public void initView(FragmentManager fragmentManager, DataCallback<Emojicon> callback) {
        // Clearing first keeps repeated initView calls from adding the cells twice.
        removeAllViews();
        for (String emoji : EMOJIS) {
            TextView item = new TextView(getContext());
            item.setText(emoji);
            item.setPadding(24, 24, 24, 24);
            item.setOnClickListener(v -> callback.getData(new Emojicon(emoji)));
            addView(item);
        }
    }
}
