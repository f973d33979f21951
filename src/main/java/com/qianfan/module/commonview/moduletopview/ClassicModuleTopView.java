/*
 * Builds a two-part row in code: the title takes the spare width and the description keeps its own
 * width at the right end. setConfig then sets both texts, their visibilities and the click target
 * from one ModuleTopConfig. It can be called again when the view gets a new config.
 */
package com.qianfan.module.commonview.moduletopview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app85648.util.ChannelUtils;

import lib.app.core.activity.infoflow.topview.config.ModuleTopConfig;

/**
 * The header of an info-flow module: its title on the left, its description on the right; gone when neither shows.
 * A tap opens the module's link, when it has one.
 */
public class ClassicModuleTopView extends LinearLayout {
    private final TextView mTitleView;
    private final TextView mDescView;

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTitleView = new TextView(context);
        mDescView = new TextView(context);
        // Width 0 with weight 1 gives the title whatever width the description leaves.
        addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mDescView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setConfig(ModuleTopConfig config) {
        boolean showTitle = config.isShowTitle() && !TextUtils.isEmpty(config.getTitle());
        mTitleView.setText(config.getTitle());
        // A hidden title is INVISIBLE, not GONE, so it keeps its weighted width and the
        // description stays on the right.
        mTitleView.setVisibility(showTitle ? VISIBLE : INVISIBLE);
        mDescView.setText(config.getDescContent());
        // The description shows on its flag alone, even when its text is empty.
        mDescView.setVisibility(config.isShowDesc() ? VISIBLE : GONE);
        // The header is GONE only when the title is hidden and the description flag is off. For
        // example, showTitle true with an empty title and showDesc false hides the whole header.
        setVisibility(showTitle || config.isShowDesc() ? VISIBLE : GONE);
        String direct = config.getDirect();
        // With no link, the listener is cleared and the view becomes unclickable, so a header
        // reused for a config without a link stops opening the old one.
        setOnClickListener(TextUtils.isEmpty(direct) ? null : v -> ChannelUtils.openUrl(getContext(), direct, false));
        setClickable(!TextUtils.isEmpty(direct));
    }
}
