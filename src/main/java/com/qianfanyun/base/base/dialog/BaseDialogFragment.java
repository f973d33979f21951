package com.qianfanyun.base.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * Dialog fragment base: inflates getLayoutId(), then initViews, initData and initListeners;
 * configWindow styles the dialog's window once it is shown. Views marked with @BindView are bound
 * after inflating. Dialogs written against the other names override initView, initListener and
 * setDialogAttributes, which the defaults call.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected View rootView;

    public abstract int getLayoutId();

    public void initViews() {
        initView();
    }

    public abstract void initData();

    public void initListeners() {
        initListener();
    }

    public void configWindow(Dialog dialog) {
        setDialogAttributes(dialog);
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void setDialogAttributes(Dialog dialog) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the view is handed back to the framework, which places it
        // in the dialog; attaching it here would add it twice.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initViews so the @BindView fields are already set when the hooks
        // read them.
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        initListeners();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown as a plain fragment, and then the window
        // is not styled. onStart runs after the dialog exists, so its window can be changed here.
        if (getDialog() != null) {
            configWindow(getDialog());
        }
    }

    public View getContentView() {
        return rootView;
    }
}
