package com.qianfanyun.base;

import android.content.Context;
import java.lang.reflect.Modifier;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.qfui.titlebar.TitleBar;
import com.qianfanyun.base.wedgit.LoadingView;

import butterknife.ButterKnife;

/**
 * Fragment base: inflates getLayoutId() under a LoadingView, binds the ButterKnife fields, then
 * calls init(). context/mContext and loadingView/mLoadingView are the same objects under the
 * names the subclasses use.
 */
public abstract class BaseFragment extends Fragment {
    public Context context;
    public Context mContext;
    public View rootView;
    public LoadingView mLoadingView;
    public LoadingView loadingView;
    /** Told once the page has shown its first data. */
    public OnLoadFinishListener onLoadFinishListener;
    /** The page's top bar (R.id.topBar), when its layout has one. */
    public View topBar;
    /** The page's title bar (R.id.title_bar), when its layout has one. */
    public TitleBar titleBar;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // Both names hold the same context, set before any view exists.
        context = ctx;
        mContext = ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // Inflated against root for its layout params but added by hand, so the page's layout sits
        // under the loading view.
        root.addView(inflater.inflate(getLayoutId(), root, false));
        mLoadingView = new LoadingView(inflater.getContext());
        loadingView = mLoadingView;
        // Added last, so it draws over the page.
        root.addView(mLoadingView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootView = root;
        // Both lookups give null when the layout lacks the id.
        topBar = root.findViewById(com.pelmevex.app85648.R.id.topBar);
        titleBar = root.findViewById(com.pelmevex.app85648.R.id.title_bar);
        // Bound before init(), so the ButterKnife fields are ready inside it.
        ButterKnife.bind(this, root);
        // getView() is still null here. Pages that need it move init() to onViewCreated.
        if (!initsOnViewCreated()) {
            init();
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initsOnViewCreated()) {
            init();
        }
    }

    /** Whether init() waits for the page's view to be set (pages whose init reads getView()). */
    public boolean initsOnViewCreated() {
        return false;
    }

    public void setOnLoadFinishListener(OnLoadFinishListener listener) {
        onLoadFinishListener = listener;
    }

    public interface OnLoadFinishListener {
        void onLoadFinish();
    }

    public abstract int getLayoutId();

    /**
     * Sets the page up once its views are bound; by default through initData(). Pages written for the older hook set
     * themselves up in an overriding initViews(), which runs first; pages whose initViews() is final call it themselves.
     */
    public void init() {
        try {
            // getMethod finds the runtime class's public initViews, so the catch is not reached. A
            // final override marks a page that calls it itself.
            if (!Modifier.isFinal(getClass().getMethod("initViews").getModifiers())) {
                initViews();
            }
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
        initData();
    }

    public void initViews() {
    }

    public void initData() {
    }

    /** Loads (again) the page's data. */
    protected void loadData() {
    }

    /** Shows the other page in this page's place (the same container of the hosting screen). */
    public void switchTo(Fragment fragment) {
        // getId() is the container this page was added into. The commit runs later, not at once.
        getParentFragmentManager().beginTransaction().replace(getId(), fragment).commit();
    }

    public void switchToFragment(Fragment fragment) {
        switchTo(fragment);
    }

    /** Hook for pages with a list: back to its top. */
    public void scrollToTop() {
    }

    /** Hook for pages built from a configured module: reload that module's data. */
    public void refreshModuleData() {
    }

    /** Hook for pages that follow the app theme: re-apply its colours. */
    public void onThemeChanged() {
    }
}
