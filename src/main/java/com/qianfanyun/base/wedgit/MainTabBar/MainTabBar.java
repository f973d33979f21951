/*
 * Lays out a 32dp avatar and a title that takes the remaining width in one row. setModule, and its
 * aliases setConfig and applySkin, stores the module and calls refresh, which sets the title and
 * re-reads the login state through updateUserInfo. Touches go first to a GestureDetector whose
 * listener claims each down event, so the rest of the gesture reaches it and a double tap can be
 * recognised.
 */
package com.qianfanyun.base.wedgit.MainTabBar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelmevex.app85648.util.UserManager;
import com.qianfanyun.skinlibrary.bean.config.Module;

import listener.OnDoubleClickListener;

/**
 * The title bar of a module shown as a main tab: the signed-in user's avatar, then the module's tab name. A double
 * tap on the bar tells the listener (the page scrolls to its top and refreshes).
 */
public class MainTabBar extends LinearLayout {
    private final ImageView mAvatarView;
    private final TextView mTitleView;
    private final GestureDetector mGestureDetector;
    /**
     * Source of the title text. It stays null until setModule or one of its aliases is called.
     */
    private Module mModule;
    private OnDoubleClickListener mOnDoubleClickListener;

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 32dp converted to pixels and truncated, used for both the width and the height of the
        // avatar.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        mAvatarView = new ImageView(context);
        // Starts hidden until updateUserInfo finds an avatar address.
        mAvatarView.setVisibility(GONE);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        addView(mAvatarView, new LayoutParams(size, size));
        // Zero width with weight 1 lets the title fill whatever width the avatar leaves.
        addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event keeps the following events of the gesture
                // coming to this view. Without it the detector would never see the second tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mOnDoubleClickListener != null) {
                    mOnDoubleClickListener.onDoubleClick();
                }
                // The double tap counts as consumed even when no listener is set.
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's answer comes first. The default handling runs only for events the
        // detector did not consume.
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        mOnDoubleClickListener = onDoubleClickListener;
    }

    public void setModule(Module module) {
        mModule = module;
        refresh();
    }

    public void setConfig(Module module) {
        setModule(module);
    }

    public void applySkin(Module module) {
        setModule(module);
    }

    public void refresh() {
        // With no module the title is cleared rather than keeping an earlier tab name.
        mTitleView.setText(mModule == null ? null : mModule.getTab_name());
        updateUserInfo();
    }

    /** Shows the signed-in user's avatar; none when signed out. */
    public void updateUserInfo() {
        UserManager userManager = UserManager.getInstance();
        // A logged-out user gets null, so the same branch hides the avatar as it does for an empty
        // address.
        String avatar = userManager.isLogin() ? userManager.getAvatar() : null;
        if (TextUtils.isEmpty(avatar)) {
            // Clearing the drawable drops the previous user's picture as well as hiding the view.
            mAvatarView.setImageDrawable(null);
            mAvatarView.setVisibility(GONE);
        } else {
            mAvatarView.setVisibility(VISIBLE);
            Glide.with(mAvatarView).load(avatar).into(mAvatarView);
        }
    }
}
