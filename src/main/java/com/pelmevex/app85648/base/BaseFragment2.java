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
 * A tab page of the older kind: its layout (getLayoutId) with statusView over it, its ButterKnife fields bound, then
 * init(); lazyLoad() the first time it resumes, cleanUp() when its views go; backToTop/backToTopAndRefresh on a tab tap.
 */
public abstract class BaseFragment2 extends Fragment {
    public Context context;
    public LoadingView statusView;
    private boolean loaded;

    public abstract int getLayoutId();

    public abstract void lazyLoad();

    protected abstract void init();

    public abstract void cleanUp();

    public abstract void backToTop();

    public abstract void backToTopAndRefresh();

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A wrapper FrameLayout, so statusView, added second, draws over the page's layout.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(inflater.inflate(getLayoutId(), root, false));
        statusView = new LoadingView(inflater.getContext());
        root.addView(statusView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Bound to the wrapper, which finds the ids in the inflated layout beneath it.
        ButterKnife.bind(this, root);
        init();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // lazyLoad runs once per fragment instance. loaded is not reset when the view is destroyed
        // and made again.
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called on every view teardown, after the parent's.
        cleanUp();
    }
}
