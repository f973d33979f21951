package com.pelmevex.app85648.fragment.person;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app85648.fragment.PlainHomeFragment;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/** A list tab (type 1, 4 or 5) of a user's home page, in its plainest form: its title and arguments. */
public class BlendFragment extends PlainHomeFragment implements ScrollableHelper.ScrollableContainer {

    /**
     * Stores uid and type under "uid" and "type". The title stays the same for every type.
     */
    public static BlendFragment newInstance(int uid, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "动态";
    }

    @Override
    public View getScrollableView() {
        // The whole root view serves as this tab's scrolling view.
        return rootView;
    }
}
