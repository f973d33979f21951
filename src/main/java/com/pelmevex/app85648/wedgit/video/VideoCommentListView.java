package com.pelmevex.app85648.wedgit.video;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

/**
 * The comments of a small video, opened from its comment icon: the server serves no comment list to this build, so it opens
 * the post's comment box (VideoCommentView) and tells the callback of each comment sent.
 */
public class VideoCommentListView {
    /**
     * Told once for each comment the box reports as sent.
     */
    public interface CommentCallback {
        void onReply(PaiReplyCallBackEntity entity);
    }

    /**
     * Read when a comment is sent, not when the box opens, so a callback set after show() still
     * hears it; null means no one is told.
     */
    private CommentCallback commentCallback;

    public void setCommentCallback(CommentCallback commentCallback) {
        this.commentCallback = commentCallback;
    }

    /** replyNum, pageType, content, anonymousType and author: what the full list shows; the box names the one replied to. */
    public void show(Context context, FragmentManager fragmentManager, int targetId, int replyNum, int pageType, String content,
                     int anonymousType, String replyUser, CommonUserEntity author) {
        VideoCommentView commentView = new VideoCommentView();
        // The box takes a Kotlin function, so this Java lambda has to return something.
        commentView.setOnCommentSuccess(entity -> {
            if (commentCallback != null) {
                commentCallback.onReply(entity);
            }
            return null;
        });
        // Only an anonymousType of 1 opens the box anonymous.
        commentView.showDialog(fragmentManager, targetId, 0, replyUser, null, anonymousType == 1, 0);
    }
}
