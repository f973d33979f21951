package com.pelmevex.app85648.fragment;

import android.os.Bundle;

public class ShortVideoFragment extends PlainHomeFragment {
    public static ShortVideoFragment newInstance(int type) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "短视频";
    }
}
