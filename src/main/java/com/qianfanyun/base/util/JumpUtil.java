package com.qianfanyun.base.util;

import android.content.Context;

import com.pelmevex.app85648.base.retrofit.HostManager;
import com.pelmevex.app85648.util.ChannelUtils;

/** Opens in-app links (a module's or item's "direct"). */
public class JumpUtil {

    /** Opens url; a non-zero needLogin asks for sign-in first. */
    public static void jump(Context context, String url, int needLogin) {
        // Any non-zero needLogin, not only 1, asks for sign-in.
        ChannelUtils.jump(context, url, needLogin != 0);
    }

    /** Opens the server's page of one comment (commentId) of a post (tid) with its replies, at reply pid. */
    public static void jumpToReplyDetail(Context context, Integer tid, Integer commentId, Integer pid) {
        // HOST must end with "/". Example: tid 12, commentId 34, pid 56 open HOST +
        // "wap/thread/reply-detail?tid=12&comment_id=34&pid=56".
        ChannelUtils.openUrl(context, HostManager.HOST + "wap/thread/reply-detail?tid=" + tid + "&comment_id=" + commentId + "&pid=" + pid, false);
    }
}
