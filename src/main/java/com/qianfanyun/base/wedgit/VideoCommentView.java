/*
 * A DialogFragment that builds its input row in code: an EditText prefilled with the draft,
 * followed by a send button. Callers set the face-auth type and the success callback, then call
 * showDialog or show. showDialog stores the target ids, reply name and draft in fields before
 * showing the fragment, and onCreateView reads them later. Sending trims the text, posts it
 * through VideoApi.reply, and on success passes the data to the callback and closes.
 */
package com.qianfanyun.base.wedgit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app85648.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.util.FaceAuthLimitUtil;

import api.VideoApi;
import callback.HttpCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.ApiClient;
import retrofit2.Call;

/**
 * The comment box of a video: sends a comment on the video (replyId 0) or a reply to one of its comments, then hands the
 * server's answer to the screen. Sending is refused while the face-auth limit of its type applies.
 */
public class VideoCommentView extends DialogFragment {
    /**
     * Which face-auth limit send checks. It stays 0 unless setFaceAuthType is called.
     */
    private int mFaceAuthType;
    /**
     * Passed as the first argument of VideoApi.reply, and set by showDialog.
     */
    private int mSideId;
    /**
     * Passed as the second argument of reply. Zero means a comment on the video itself.
     */
    private int mReplyId;
    /**
     * Name shown in the hint. When it is empty, the generic hint is used instead.
     */
    private String mReplyUser;
    private String mDraft;
    /**
     * Receives the reply data on success. When it is null, success only dismisses the box.
     */
    private Function1<PaiReplyCallBackEntity, Unit> mOnCommentSuccess;

    public void setFaceAuthType(int faceAuthType) {
        mFaceAuthType = faceAuthType;
    }

    public void setOnCommentSuccess(Function1<PaiReplyCallBackEntity, Unit> onCommentSuccess) {
        mOnCommentSuccess = onCommentSuccess;
    }

    /** setOnCommentSuccess, as the video list names it. */
    public void setOnReplySuccess(Function1<PaiReplyCallBackEntity, Unit> onReplySuccess) {
        setOnCommentSuccess(onReplySuccess);
    }

    /** showDialog, as the video list names it (the last two: the page flag and the anonymous setting, which this box does not send). */
    public void show(FragmentManager manager, int sideId, int replyId, String replyUser, String draft, boolean isPage, int anonymousType) {
        // sideId, replyId, replyUser and draft pass through unchanged. The fixed false and 0 fill
        // showDialog's unused anonymous and from parameters.
        showDialog(manager, sideId, replyId, replyUser, draft, false, 0);
    }

    /** anonymous and from: options of other comment boxes; this one sends neither. */
    public void showDialog(FragmentManager manager, int sideId, int replyId, String replyUser, String draft, boolean anonymous,
                           int from) {
        // The arguments are kept in fields because the view is built later, in onCreateView, after
        // the fragment is shown.
        mSideId = sideId;
        mReplyId = replyId;
        mReplyUser = replyUser;
        mDraft = draft;
        show(manager, "VideoCommentView");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        EditText input = new EditText(requireContext());
        // An empty reply name gives the generic hint. Otherwise the hint is "@" followed by the
        // name.
        input.setHint(TextUtils.isEmpty(mReplyUser) ? getString(R.string.video_comment_hint) : "@" + mReplyUser);
        input.setText(mDraft);
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(requireContext());
        send.setText(R.string.video_comment_send);
        // The text is trimmed first, so input of only spaces counts as empty and is not sent.
        send.setOnClickListener(v -> send(input.getText().toString().trim(), send));
        root.addView(send);
        return root;
    }

    private void send(String content, View sendButton) {
        // Empty content or an active face-auth limit returns silently, leaving the button enabled.
        if (TextUtils.isEmpty(content) || FaceAuthLimitUtil.Companion.isLimited(mFaceAuthType)) {
            return;
        }
        // The button is disabled while the request runs, so a second tap cannot send a duplicate.
        // onAfter turns it back on.
        sendButton.setEnabled(false);
        ApiClient.getInstance().create(VideoApi.class).reply(mSideId, mReplyId, content)
                .enqueue(new HttpCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> result) {
                        if (mOnCommentSuccess != null) {
                            // The callback runs before the dismissal, while the fragment is still
                            // attached.
                            mOnCommentSuccess.invoke(result.getData());
                        }
                        // dismissAllowingStateLoss lets the box close even if the response arrives
                        // after the host has saved its state. A plain dismiss would throw there.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> result, int ret) {
                        // A non-success ret shows the server's text and keeps the box open with
                        // the typed content.
                        Toast.makeText(sendButton.getContext(), result.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PaiReplyCallBackEntity>> call, Throwable t, int httpCode) {
                        // A network or HTTP failure shows a fixed message, and the box stays open
                        // so the user can try again.
                        Toast.makeText(sendButton.getContext(), R.string.video_comment_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        // Re-enables the button once the call ends, so the user can send again
                        // after an error.
                        sendButton.setEnabled(true);
                    }
                });
    }
}
