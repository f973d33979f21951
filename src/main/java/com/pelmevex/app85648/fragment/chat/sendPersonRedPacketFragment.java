package com.pelmevex.app85648.fragment.chat;

import android.os.Bundle;
import android.view.View;

/** Fills a red packet for one person in a chat: a single share, so only the amount is asked. */
public class sendPersonRedPacketFragment extends sendGroupRedPacketFragment {

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        // The count field is hidden and num() always returns 1, so check() applies the share
        // limits to the whole amount: 0.01 to 200.
        etNum.setVisibility(View.GONE);
    }

    @Override
    int num() {
        return 1;
    }
}
