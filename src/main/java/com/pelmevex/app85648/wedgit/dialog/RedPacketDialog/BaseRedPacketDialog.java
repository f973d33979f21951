/*
 * Configures the window of a bottom-anchored red-packet dialog fragment: transparent background, a
 * height close to the full screen, no visible dimming, a custom window animation, and touches
 * outside passed through to what lies behind. Subclasses supply the content, and the two lifecycle
 * overrides here only delegate to the base fragment.
 */
package com.pelmevex.app85648.wedgit.dialog.RedPacketDialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.base.dialog.BaseDialogFragment;
import com.pelmevex.app85648.wedgit.ScreenUtil;
import com.wangjing.utilslibrary.AppInstallUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.wangjing.utilslibrary.NavigationBarUtil;
import com.wangjing.utilslibrary.UserStateUtil;

public abstract class BaseRedPacketDialog extends BaseDialogFragment {

    @Override
    public void setDialogAttributes(Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The height is set only when a current activity exists; otherwise the window keeps its
        // default size.
        if (UserStateUtil.getCurrentActivity() != null) {
            // screen height minus a 50dp top margin and the status bar
            int i = DensityUtil.getScreenHeight(getContext()) - DensityUtil.dip2px(getContext(), 50.0F) - ScreenUtil.getStatusBarHeight(UserStateUtil.getCurrentActivity());
            int a = i;
            // Worked example: a 2000px screen, 50dp at density 3 (150px) and a 75px status bar
            // give 1775px; if the offset applies and a 120px navigation bar is showing, the height
            // becomes 1895px.
            if (AppInstallUtil.needsNavigationBarOffset() && NavigationBarUtil.isNavigationBarShowing(getContext())) a += NavigationBarUtil.getNavigationBarHeight(getContext());
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, a);
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // A dim amount of 0 means the dim flag set below darkens nothing, so the content behind
        // stays fully visible.
        params.dimAmount = 0f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;   //FLAG_DIM_BEHIND是设置对话框背景为半透明
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.RedPacketDialogTheme);
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the windows behind it
        // instead of being consumed.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
