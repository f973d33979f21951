package com.pelmevex.app85648.fragment;

import android.os.Bundle;

public class ChatFragment extends PlainHomeFragment {
    public static ChatFragment newInstance(int type, String title) {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return "消息";
    }
}
