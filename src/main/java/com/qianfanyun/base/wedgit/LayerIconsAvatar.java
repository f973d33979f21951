/*
 * Builds an avatar image that fills the frame and then, added after it so it draws on top, a
 * horizontal row of badge images pinned to the bottom end corner. bind loads the avatar through
 * ImageLoader and rebuilds the badge row from a list of image addresses.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qianfanyun.base.util.ImageLoader;

import java.util.List;

/** A user's avatar with their badges layered over its lower edge. */
public class LayerIconsAvatar extends FrameLayout {
    private final ImageView mAvatar;
    private final LinearLayout mBadges;

    public LayerIconsAvatar(Context context) {
        this(context, null);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAvatar = new ImageView(context);
        mAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBadges = new LinearLayout(context);
        addView(mBadges, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Old badges are removed first, so rebinding a recycled view does not stack badges from an
     * earlier call. A null list leaves the row empty.
     */
    public void bind(String avatar, List<String> badges) {
        ImageLoader.INSTANCE.loadImage(mAvatar, avatar);
        mBadges.removeAllViews();
        // The badge side is 14dp in pixels, truncated. At density 2.75 that is 38.5, which becomes
        // 38.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; badges != null && i < badges.size(); i++) {
            ImageView badge = new ImageView(getContext());
            ImageLoader.INSTANCE.loadImage(badge, badges.get(i));
            mBadges.addView(badge, new LinearLayout.LayoutParams(size, size));
        }
    }

    /**
     * Delegates to bind, so both names reload the avatar and rebuild the badges.
     */
    public void showAvatar(String avatar, List<String> badges) {
        bind(avatar, badges);
    }
}
