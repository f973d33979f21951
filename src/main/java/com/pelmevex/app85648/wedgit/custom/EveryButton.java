/*
 * Renders one button of the bottom strip in one of two modes: an input-style row with hint text
 * and an optional pen icon, or a normal icon button with an optional caption. A badge can show in
 * both modes. bindData picks the mode and fills the views. applyLayoutParams, called once the view
 * sits in its parent, sizes it: input buttons stretch by weight with side margins, while normal
 * buttons get a fixed width. Both modes share one inflated layout whose parts are switched between
 * visible and gone.
 */
package com.pelmevex.app85648.wedgit.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.EveryButtonData;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.StringUtil;

import e8.DisplayOptions;
import e8.ImageLoader;

public class EveryButton extends LinearLayout {
    public Context context;
    public EveryButtonData data;

    public RelativeLayout root;
    public RelativeLayout normalButton;

    public RImageView icon;
    public TextView messageText;
    public ImageView badgeIcon;
    public RTextView badge;

    public RRelativeLayout inputLayout;
    public ImageView penIcon;
    public TextView hintText;
    public LinearLayout editContent;

    /**
     * Position of this button in the strip, set by bindData.
     */
    public int index;

    public EveryButton(Context context) {
        super(context);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public EveryButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        this.context = context;
        // Inflates into this view itself, so the lookups below find children of this layout.
        View inflate = View.inflate(context, R.layout.every_button_item, this);
        icon = inflate.findViewById(R.id.iv_icon);
        badgeIcon = inflate.findViewById(R.id.iv_badge);
        badge = inflate.findViewById(R.id.tv_budge);
        normalButton = inflate.findViewById(R.id.rl_normal_button);
        penIcon = inflate.findViewById(R.id.iv_pen);
        hintText = inflate.findViewById(R.id.tv_hint_text);
        editContent = inflate.findViewById(R.id.ll_ed_content);
        inputLayout = inflate.findViewById(R.id.rl_input);
        root = inflate.findViewById(R.id.root);
        messageText = inflate.findViewById(R.id.tv_message);

    }

    public void bindData(int count, int index, EveryButtonData data) {
        this.data = data;
        this.index = index;
        // Exactly one of normalButton and inputLayout ends up visible, so rebinding a view to the
        // other mode stays consistent.
        if (data.isInput()) {
            normalButton.setVisibility(GONE);
            inputLayout.setVisibility(VISIBLE);
            hintText.setText(data.msg);
            if (data.isNeedPen()) {
                penIcon.setVisibility(VISIBLE);
            } else {
                penIcon.setVisibility(GONE);
            }
        } else {
            normalButton.setVisibility(VISIBLE);
            inputLayout.setVisibility(GONE);
            // -1 from getIconResource means there is no local resource, so the icon falls back to
            // loading icon_url. Both paths use color_f2f2f2 as placeholder and error image.
            if (data.getIconResource() != -1) {
                ImageLoader.ImageLoaderHolder.displayResource(icon, data.getIconResource(),
                        DisplayOptions.ImageOptionsBuilder
                                .placeholder(R.color.color_f2f2f2)
                                .error(R.color.color_f2f2f2)
                                .prepare()
                                .build());
            } else {
                ImageLoader.ImageLoaderHolder.displayUrl(icon, data.icon_url,
                        DisplayOptions.ImageOptionsBuilder
                                .placeholder(R.color.color_f2f2f2)
                                .error(R.color.color_f2f2f2)
                                .prepare()
                                .build());
            }

            // An empty msg hides the caption so no blank text view takes space.
            if (StringUtil.isEmpty(data.msg)) {
                messageText.setVisibility(GONE);
            } else {
                messageText.setVisibility(VISIBLE);
                messageText.setText(data.msg);
            }
        }
        // The badge is hidden only when its text is empty or exactly "0". Values such as "00" or
        // "11" still show.
        if (StringUtil.isEmpty(data.badge) || "0".equals(data.badge)) {
            badge.setVisibility(GONE);
        } else {
            badge.setVisibility(VISIBLE);
            badge.setText(data.badge);
        }
    }

    /**
     * Shrinks editContent to its content and centers it horizontally. The cast requires its parent
     * to be a RelativeLayout.
     */
    public final void centerEditContent() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editContent.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        editContent.setLayoutParams(params);
    }

    public void applyLayoutParams(int count, int index, EveryButtonData data) {
        // Resolves to LinearLayout.LayoutParams, so the view must already be attached to a
        // LinearLayout parent. BottomReplayComponent does this before calling here, and without it
        // getLayoutParams is null.
        LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        if (data.isInput()) {
            layoutParams.leftMargin = DensityUtil.dipToPx(context, 13);
            layoutParams.rightMargin = DensityUtil.dipToPx(context, 13);
            // Centering happens only for a lone button or the first of exactly two. With count 2,
            // an input at index 0 is centered but one at index 1 is not, and with three or more
            // none are.
            if (count == 1) {
                centerEditContent();
            } else if (count == 2 && index == 0) {
                centerEditContent();
            }
            // Weight 1 lets input buttons share whatever width the fixed-width buttons leave.
            layoutParams.weight = 1.0f;
        } else {
            // Normal buttons get a fixed 50dp width and no weight.
            layoutParams.width = DensityUtil.dipToPx(getContext(), 50);
        }
        setLayoutParams(layoutParams);
    }
}
