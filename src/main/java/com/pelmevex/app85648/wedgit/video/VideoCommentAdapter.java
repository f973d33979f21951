/*
 * A one-row module adapter for a single video comment, so getItemCount is 1 and every row has the
 * same view type. bindData fills the name, text, reply count and replies, and a tap posts a
 * ReplyInfoEvent on the app bus for the video screen to handle.
 */
package com.pelmevex.app85648.wedgit.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;

/** One comment of a video with its first replies; a tap asks the video's screen for a reply to it. */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, BaseView> {
    private final Context mContext;
    private final PaiReplyEntity mReplyEntity;
    /**
     * Passed as the first field of each ReplyInfoEvent this row posts.
     */
    private final int mSideId;

    public VideoCommentAdapter(Context context, PaiReplyEntity replyEntity, int sideId) {
        mContext = context;
        mReplyEntity = replyEntity;
        mSideId = sideId;
    }

    public PaiReplyEntity getReplyEntity() {
        return mReplyEntity;
    }

    @Override
    public PaiReplyEntity getModuleData() {
        return mReplyEntity;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed type shared by all rows of this module, since each module has only one row.
        return 1200;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_video_comment, parent, false));
    }

    @Override
    public void bindData(BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.tv_nickname, mReplyEntity.getNickname());
        holder.setText(R.id.tv_content, mReplyEntity.getContent());
        // The reply count is formatted into the video_comment_replies string resource.
        holder.setText(R.id.tv_reply_num, mContext.getString(R.string.video_comment_replies, mReplyEntity.getReply_num()));
        StringBuilder replies = new StringBuilder();
        for (PaiReplyEntity reply : mReplyEntity.getItems()) {
            // A newline goes only between replies; for example, replies A "hi" and B "ok" give "A:
            // hi\nB: ok".
            replies.append(replies.length() == 0 ? "" : "\n").append(reply.getNickname()).append(": ").append(reply.getContent());
        }
        holder.setText(R.id.tv_replies, replies.toString());
        // The event carries the side id, the comment's id and nickname, and the type "comment".
        holder.itemView.setOnClickListener(v -> MyApplication.getBus().post(
                new ReplyInfoEvent(mSideId, mReplyEntity.getId(), mReplyEntity.getNickname(), "comment")));
    }
}
