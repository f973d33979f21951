package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app85648.util.ChannelUtils;

/** Opens in-app links (a module's or item's "direct"). */
public class JumpUtil {

    /** Opens url; a non-zero needLogin asks for sign-in first. */
    public static void jump(Context context, String url, int needLogin) {
        ChannelUtils.jump(context, url, needLogin != 0);
    }
}
