package com.pelmevex.app85648.fragment.video;

import com.pelmevex.app85648.fragment.PlainHomeFragment;

public class HomeContentPayVideoListOutFragment extends PlainHomeFragment {
    @Override
    public String getTitle() {
        return "付费视频";
    }
}
