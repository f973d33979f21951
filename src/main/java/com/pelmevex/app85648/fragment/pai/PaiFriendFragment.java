package com.pelmevex.app85648.fragment.pai;

import com.pelmevex.app85648.fragment.PlainHomeFragment;

public class PaiFriendFragment extends PlainHomeFragment {
    @Override
    public String getTitle() {
        return "交友";
    }
}
