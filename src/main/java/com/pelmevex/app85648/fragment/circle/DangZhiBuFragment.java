package com.pelmevex.app85648.fragment.circle;

import android.os.Bundle;

import com.pelmevex.app85648.fragment.PlainHomeFragment;

public class DangZhiBuFragment extends PlainHomeFragment {
    public static DangZhiBuFragment newInstance(boolean fromMainActivity) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromMainActivity", fromMainActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "我的支部";
    }
}
