package com.pelmevex.app85648.fragment.home;

import com.pelmevex.app85648.fragment.PlainHomeFragment;

public class HomeAllForumFragment extends PlainHomeFragment {
    @Override
    public String getTitle() {
        return "全部版块";
    }
}
