/*
 * Shows a vertical RecyclerView filled by PaiCustomFragment_New_Adapter. The adapter is created in
 * init and loads nothing over the network here. getScrollView hands that list to
 * BaseScrollHomeFragment. The lazy-load, scroll-to-top and visibility hooks do nothing.
 */
package com.pelmevex.app85648.fragment.pai;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.fragment.pai.adapter.PaiCustomFragment_New_Adapter;
import com.qianfanyun.base.base.fragment.BaseScrollHomeFragment;

public class PaiCustomFragment_New extends BaseScrollHomeFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_new;
    }

    /**
     * Creates the page with an empty argument bundle.
     */
    public static PaiCustomFragment_New newInstance() {
        PaiCustomFragment_New fragment = new PaiCustomFragment_New();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /** The page with its host's arguments (top tab name, whether it is in the main tabs). */
    public static PaiCustomFragment_New newInstance(Bundle args) {
        PaiCustomFragment_New fragment = new PaiCustomFragment_New();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        initRecyclerView();
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void scrollToTopAndRefresh() {

    }

    @Override
    public View getScrollView() {
        return recyclerView;
    }

    /**
     * Needs the bound recyclerView, so it runs from init. The adapter is kept only by the view.
     */
    public final void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        PaiCustomFragment_New_Adapter adapter = new PaiCustomFragment_New_Adapter(mContext);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }
}
