package com.pelmevex.app85648.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * Dialog fragment base: inflates getLayoutId(), binds the ButterKnife fields, then runs initView,
 * initData and initListener; setDialogStyle styles the window once the dialog is shown.
 */
public abstract class BaseDialog extends DialogFragment {
    private View mRootView;
    private LoadingView mLoadingView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /** Window size, gravity and animation of the shown dialog. */
    protected void setDialogStyle(Dialog dialog) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mRootView = view;
        ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        return view;
    }

    /** A loading / empty / failed cover over the dialog's layout, whose root must be a FrameLayout; made on first use. */
    protected LoadingView getLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(requireContext());
            ((FrameLayout) mRootView).addView(mLoadingView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mLoadingView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            setDialogStyle(getDialog());
        }
    }
}
