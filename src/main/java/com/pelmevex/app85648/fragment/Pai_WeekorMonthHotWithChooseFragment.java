package com.pelmevex.app85648.fragment;

import android.os.Bundle;

public class Pai_WeekorMonthHotWithChooseFragment extends PlainHomeFragment {
    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int hotType, int type) {
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        Bundle args = new Bundle();
        args.putInt("hot_type", hotType);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "热门";
    }
}
