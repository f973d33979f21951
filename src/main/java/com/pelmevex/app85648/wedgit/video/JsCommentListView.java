package com.pelmevex.app85648.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.pelmevex.app85648.util.ChannelUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The comments of a post kept as a web page (replyUrl): opens that page in the app. */
public class JsCommentListView {
    private final Context context;
    private final String replyUrl;
    private int forumId;
    private Function0<Unit> onReplySuccess;

    /** fragmentManager, replyNum, targetId and pageSource: what a list drawn in place would show; the web page shows its own. */
    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId, String pageSource,
                             String replyUrl) {
        this.context = context;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setOnReplySuccess(Function0<Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    public void show() {
        // This opens replyUrl as given; the web page, not this object, lists the comments.
        ChannelUtils.openUrl(context, replyUrl, false);
    }
}
