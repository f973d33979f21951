package com.pelmevex.app85648.wedgit;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app85648.util.ChannelUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.TaskReplyInfo;
import com.qianfanyun.base.util.ImageLoader;

import api.ForumService;
import callback.HttpCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * The red packet corner of a post: the floating frame (an icon opening its link) and the text of the post's
 * reward task (like / reply rewards), fetched again after the user comes back to the post.
 */
public class PostBottomRedPacket extends FrameLayout {
    private final ImageView mFrame;
    private final TextView mTaskText;
    private TaskReplyInfo mTaskInfo;

    public PostBottomRedPacket(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFrame = new ImageView(context);
        mFrame.setVisibility(GONE);
        // The frame sits at the bottom end and the task text at the bottom start. Both stay hidden
        // until data arrives.
        addView(mFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        mTaskText = new TextView(context);
        mTaskText.setVisibility(GONE);
        addView(mTaskText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));
    }

    /** show 1 shows the frame's icon; tapping it opens direct. */
    public void setFloatFrame(int show, String icon, String direct) {
        // Any value but 1 hides the frame, and icon and direct are then ignored.
        mFrame.setVisibility(show == 1 ? VISIBLE : GONE);
        if (show == 1) {
            ImageLoader.INSTANCE.loadImage(mFrame, icon);
            mFrame.setOnClickListener(v -> ChannelUtils.openUrl(getContext(), direct, false));
        }
    }

    /**
     * Only stores the task for getReplyPackageTaskInfo; nothing is shown until showTask.
     */
    public void setTaskReplyInfo(TaskReplyInfo info) {
        mTaskInfo = info;
    }

    /**
     * Same as setTaskReplyInfo.
     */
    public void setTaskInfo(TaskReplyInfo info) {
        mTaskInfo = info;
    }

    /**
     * This and showTaskInfo show the given task at once without storing it.
     */
    public void refreshTaskReplyInfo(TaskReplyInfo info) {
        showTask(info);
    }

    public void showTaskInfo(TaskReplyInfo info) {
        showTask(info);
    }

    /** Shows the task's text; no text hides it. */
    public void showTask(TaskReplyInfo info) {
        boolean hasText = info != null && !TextUtils.isEmpty(info.text);
        mTaskText.setText(hasText ? info.text : null);
        mTaskText.setVisibility(hasText ? VISIBLE : GONE);
    }

    /** Asks the server again for the reward task of the post last shown. */
    public void getReplyPackageTaskInfo() {
        // Nothing to ask about until a task has been stored.
        if (mTaskInfo == null) {
            return;
        }
        // The answer replaces mTaskInfo, so the next call asks about the tid the server returned.
        ApiClient.getInstance().create(ForumService.class).getReplyPackageTaskInfo(mTaskInfo.tid)
                .enqueue(new HttpCallback<BaseEntity<TaskReplyInfo>>() {
                    @Override
                    public void onSuc(BaseEntity<TaskReplyInfo> entity) {
                        // An answer without data, another return code or a failure all leave the
                        // current text showing.
                        if (entity.getData() != null) {
                            mTaskInfo = entity.getData();
                            showTask(mTaskInfo);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<TaskReplyInfo> entity, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<TaskReplyInfo>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
