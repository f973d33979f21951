package com.pelmevex.app85648.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.pelmevex.app85648.wedgit.StatusLayout;
import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * Dialog fragment base: inflates getLayoutId(), binds the ButterKnife fields, then runs initData
 * (which may build the adapters), initView and initListener; setDialogStyle styles the window once the dialog is shown.
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * The same view as rootView; the status covers are added to this one.
     */
    private View mRootView;
    /** The inflated layout. */
    protected View rootView;
    private LoadingView mLoadingView;

    private StatusLayout mStatusLayout;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected abstract void initData();

    protected void initListener() {
    }

    /** The same steps under the names some dialogs use: views, then listeners. */
    protected void initViews() {
    }

    protected void setListeners() {
    }

    /** The window of the shown dialog, as setDialogStyle. */
    protected void setDialogWindow(Dialog dialog) {
    }

    /** Window size, gravity and animation of the shown dialog. */
    protected void setDialogStyle(Dialog dialog) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container only supplies layout params; false keeps the view unattached here.
        View view = inflater.inflate(getLayoutId(), container, false);
        mRootView = view;
        rootView = view;
        // Bound before the hooks run, so they can use the ButterKnife fields.
        ButterKnife.bind(this, view);
        // initData runs before initView, so any adapters it builds exist when the views are set
        // up.
        initData();
        initView();
        initViews();
        initListener();
        setListeners();
        return view;
    }

    /** A loading / empty / failed cover over the dialog's layout, whose root must be a FrameLayout; made on first use. */
    protected LoadingView getLoadingView() {
        // Made once. The cast throws ClassCastException unless the layout's root is a FrameLayout,
        // and requireContext throws when the fragment is not attached.
        if (mLoadingView == null) {
            mLoadingView = new LoadingView(requireContext());
            ((FrameLayout) mRootView).addView(mLoadingView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mLoadingView;
    }

    /** The status cover (loading, empty, failed) as older dialogs name it. */
    protected StatusLayout getStatusLayout() {
        // Same rule as the loading view: one instance, made on first use, and the root must be a
        // FrameLayout.
        if (mStatusLayout == null) {
            mStatusLayout = new StatusLayout(requireContext());
            ((FrameLayout) mRootView).addView(mStatusLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return mStatusLayout;
    }

    /** Window size and gravity of the shown dialog, as older dialogs name the hook. */
    protected void adjustWindow(Dialog dialog) {
    }

    /** Fills the views from the dialog's data once they are made, as some dialogs name the step. */
    protected void bindData() {
    }

    /** The window of the shown dialog, under another name (set when the dialog resumes). */
    protected void configureWindow(Dialog dialog) {
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned and all its hooks are done.
        bindData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog is null when the fragment is shown as a plain view rather than a dialog; the
        // window hook is then skipped.
        if (getDialog() != null) {
            configureWindow(getDialog());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists once it starts, so the three window hooks run here in this
        // order, on every start.
        if (getDialog() != null) {
            setDialogStyle(getDialog());
            adjustWindow(getDialog());
            setDialogWindow(getDialog());
        }
    }
}
