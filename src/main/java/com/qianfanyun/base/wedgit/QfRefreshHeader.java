/*
 * Implements the smart-refresh-layout RefreshHeader with a single TextView. Its text is set in
 * onStateChanged while the user pulls and releases, and in onFinish when refreshing ends. The
 * remaining callbacks are left empty, so the header neither animates, recolours nor reacts to drag
 * distance.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * The app's pull-to-refresh header: one line of text that follows the refresh state.
 */
public class QfRefreshHeader extends LinearLayout implements RefreshHeader {
    private final TextView mText;

    public QfRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        mText = new TextView(context);
        // The padding is in raw pixels, 40 above and 40 below, so the header's height in dp
        // changes with screen density.
        mText.setPadding(0, 40, 0, 40);
        addView(mText);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the header moves down together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    /**
     * Theme colours from the refresh layout are ignored, and the text keeps its default colour.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The finish text reflects the success flag the layout passes in.
        mText.setText(success ? "刷新完成" : "刷新失败");
        // The layout keeps the finish text visible for this many milliseconds before closing the
        // header.
        return 300;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is not supported, which is why onHorizontalDrag stays empty.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only these three states set the text. Any other state, for example the finish state,
        // leaves the current text unchanged.
        if (newState == RefreshState.PullDownToRefresh) {
            mText.setText("下拉刷新");
        } else if (newState == RefreshState.ReleaseToRefresh) {
            mText.setText("释放立即刷新");
        } else if (newState == RefreshState.Refreshing) {
            mText.setText("正在刷新...");
        }
    }
}
