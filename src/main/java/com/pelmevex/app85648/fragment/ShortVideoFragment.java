/*
 * Hosts a single child video fragment in the fl_short_video container and adds nothing of its own;
 * the load, refresh, module and theme callbacks are all empty. newInstance stores the type it is
 * given under the "type" argument.
 */
package com.pelmevex.app85648.fragment;

import android.os.Bundle;

import com.pelmevex.app85648.R;
import com.pelmevex.app85648.base.BaseHomeFragment;
import com.pelmevex.app85648.fragment.pai.NewDetailVideoFragment;
import com.qianfanyun.skinlibrary.bean.config.Module;

/** The short-video home tab: the server's small videos from the top of the feed, one a screen (the video detail list). */
public class ShortVideoFragment extends BaseHomeFragment {
    public static ShortVideoFragment newInstance(int type) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void init() {
        // The child is added only when the container is empty, so a fragment the child manager
        // restores after recreation is kept rather than replaced by a fresh one.
        if (getChildFragmentManager().findFragmentById(R.id.fl_short_video) == null) {
            // commitAllowingStateLoss lets the transaction run even after state has been saved, at
            // the risk of losing it on restore; all fourteen arguments are zeros, nulls or false.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_short_video, NewDetailVideoFragment.newInstance(
                    0, 0, null, 0, null, 0, false, false, null, 0, 0, 0, 0, null)).commitAllowingStateLoss();
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onModuleChanged(Module module) {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void refreshModuleData() {
    }

    @Override
    public void onThemeChanged() {
    }
}
