/*
 * onCreateView reads VB and VM from the concrete class's generic superclass and inflates VB
 * through its static inflate(LayoutInflater, ViewGroup, boolean) by reflection. It gets VM from a
 * ViewModelProvider scoped to this fragment, then wraps the binding root with a LoadingView on top
 * and calls init. getBinding and getViewModel return null until onCreateView has run.
 */
package com.qianfanyun.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.qianfanyun.base.wedgit.LoadingView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Fragment base for pages built on a generated view binding VB and a view model VM, both taken
 * from the subclass's type arguments; the binding's root lies under a LoadingView, then init runs.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding, VM extends ViewModel> extends Fragment {
    public Context mContext;
    public LoadingView mLoadingView;
    private VB mBinding;
    private VM mViewModel;

    public abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This needs the runtime class to extend this one directly with concrete type arguments. A
        // subclass of such a class has a plain Class as its superclass, and this cast then throws
        // ClassCastException.
        Type[] args = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
        try {
            mBinding = (VB) ((Class<?>) args[0]).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + args[0], e);
        }
        // Because the view model is scoped to the fragment, the same VM instance comes back when
        // the view is recreated during the fragment's life.
        mViewModel = new ViewModelProvider(this).get((Class<VM>) args[1]);
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(mBinding.getRoot());
        mLoadingView = new LoadingView(inflater.getContext());
        root.addView(mLoadingView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // init runs before the root is returned, so it can use the binding and view model while
        // getView() is still null.
        init();
        return root;
    }

    public VB getBinding() {
        return mBinding;
    }

    public VM getViewModel() {
        return mViewModel;
    }
}
