package com.pelmevex.app85648.fragment.channel;

import android.os.Bundle;

import com.pelmevex.app85648.fragment.PlainHomeFragment;

/**
 * A channel page: a configured channel by its id, or one of the built-in pages chosen by "cid"
 * (0 dynamic, 1 circle, 2 find, 4 my, 5 community).
 */
public class ChannelFragment extends PlainHomeFragment {

    public static ChannelFragment newInstance(Bundle args, boolean lazy) {
        ChannelFragment fragment = new ChannelFragment();
        args.putBoolean("lazy", lazy);
        fragment.setArguments(args);
        return fragment;
    }

    public static ChannelFragment newChannelInstance(int channelId, boolean fromModule, String pageTitle, boolean lazy) {
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId);
        args.putBoolean("isFromModule", fromModule);
        args.putString("pagettitle", pageTitle);
        return newInstance(args, lazy);
    }

    public static ChannelFragment newInstance(String cid, boolean fromModule, String pageTitle, boolean lazy) {
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putBoolean("isFromModule", fromModule);
        args.putString("pagettitle", pageTitle);
        return newInstance(args, lazy);
    }

    @Override
    public String getTitle() {
        Bundle args = getArguments();
        switch (args.getString("cid", "")) {
            case "0":
                return "动态";
            case "1":
                return "圈子";
            case "2":
                return "发现";
            case "4":
                return "我的";
            case "5":
                return "社区";
            default:
                return args.containsKey("channel_id") ? "频道 " + args.getInt("channel_id") : args.getString("pagettitle", "频道");
        }
    }

    /** Whether this channel page is on screen: shown and the visible page of its pager. */
    public boolean isChannelShowing() {
        return isVisible() && getUserVisibleHint();
    }
}
