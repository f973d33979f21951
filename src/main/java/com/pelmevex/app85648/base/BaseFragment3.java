package com.pelmevex.app85648.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * A page of the older kind: its layout (getLayoutId) bound by ButterKnife, then its views set up (initViews) and its
 * data (initData); statusView over the page shows loading, empty and failure.
 */
public abstract class BaseFragment3 extends Fragment {
    public Context context;
    public LoadingView statusView;

    public abstract int getLayoutId();

    public abstract void initViews();

    protected abstract void initData();

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in BaseFragment2: the layout sits in a FrameLayout with statusView added last, so
        // statusView covers the page.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(inflater.inflate(getLayoutId(), root, false));
        statusView = new LoadingView(inflater.getContext());
        root.addView(statusView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, root);
        // initViews runs before initData, so data lands in views that are already set up. Both run
        // each time the view is made.
        initViews();
        initData();
        return root;
    }
}
