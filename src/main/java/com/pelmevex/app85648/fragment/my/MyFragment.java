package com.pelmevex.app85648.fragment.my;

import android.os.Bundle;

import com.pelmevex.app85648.fragment.channel.ChannelFragment;

/** The personal centre page: the "my" channel (cid 4) of the module layer, here held by a screen of its own (MyActivity). */
public class MyFragment extends ChannelFragment {

    public static MyFragment newInstance(boolean fromActivity, String pageTitle) {
        Bundle args = new Bundle();
        // cid is passed as the string "4": the my channel.
        args.putString("cid", "4");
        args.putBoolean("isFromActivity", fromActivity);
        args.putString("pagettitle", pageTitle);
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
