/*
 * Builds the editor's bottom area in code: a hidden topic line, the row of tools, and an emoji
 * strip hidden below them. The activity and page data arrive through setDataAndListener, which
 * must run before updateUi or any tool tap, since both read mData. bindWithEditor must run before
 * an emoji is tapped. Emoji go straight into the editor page as script. The vote tool opens
 * AddVotingActivity and, on its answer, refreshes the bar, the vote listener and the draft.
 */
package com.pelmevex.app85648.newforum.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app85648.newforum.activity.AddVotingActivity;
import com.pelmevex.app85648.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app85648.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

import keyboard.KeyboardUtil;

/**
 * The thread editor's bottom bar (ll_daohang): the special topic the thread goes to, a vote, attachments, emoji for the
 * text and a button that closes the keyboard. While the title is being typed (showZheZao) the text tools are off.
 */
public class PostDetailBottomTextNav2 extends LinearLayout {
    private static final String[] EMOJI = {"😀", "😂", "😍", "👍", "🙏", "🎉"};
    public final LinearLayout ll_daohang;
    private final TextView mTopic, mVote, mAttach, mEmoji, mKeyboard;
    private final LinearLayout mExpressionView;
    private NewForumPublish2Activity mActivity;
    private PublishForumPageData mData;
    private RichEditor mEditor;
    private VoteChangeListener mVoteChangeListener;

    public interface VoteChangeListener {
        void change(PublishForumPageData data);
    }

    public PostDetailBottomTextNav2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTopic = text("");
        mTopic.setVisibility(GONE);
        addView(mTopic);
        // ll_daohang must exist before the tool calls below, which add each button to it left to
        // right in this order.
        ll_daohang = new LinearLayout(context);
        mVote = tool("投票");
        mAttach = tool("附件");
        mEmoji = tool("表情");
        mKeyboard = tool("收起");
        // The close-keyboard button shows only between keyBoardShow and keyBoardHidden.
        mKeyboard.setVisibility(GONE);
        addView(ll_daohang);
        mExpressionView = new LinearLayout(context);
        mExpressionView.setVisibility(GONE);
        for (String emoji : EMOJI) {
            TextView item = text(emoji);
            // Each tap runs RE.insertText in the editor page with that emoji.
            item.setOnClickListener(v -> mEditor.evaluateJavascript("RE.insertText('" + emoji + "')", null));
            mExpressionView.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(mExpressionView);
        mEmoji.setOnClickListener(v -> {
            // Hides the soft keyboard and toggles the strip: shown if it was gone, gone if it was
            // shown.
            KeyboardUtil.hideSoftInput(mActivity);
            mExpressionView.setVisibility(mExpressionView.getVisibility() == VISIBLE ? GONE : VISIBLE);
        });
        mKeyboard.setOnClickListener(v -> KeyboardUtil.hideSoftInput(mActivity));
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    private TextView tool(String label) {
        TextView view = text(label);
        // Zero width with weight 1 splits the row equally: four buttons take a quarter each, or a
        // third each while the close button is gone.
        ll_daohang.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public void setDataAndListener(NewForumPublish2Activity activity, PublishForumPageData data, PublishInitConfig config, ForumPublishPageParmer parmer) {
        mActivity = activity;
        mData = data;
        // Only a thread without a vote adds one here; an existing vote is edited from the editor's vote button.
        mVote.setOnClickListener(v -> {
            // With two or more items the tap does nothing; with one or none the vote editor opens.
            // updateUi marks the button selected by the same test.
            if (mData.items_data.size() > 1) {
                return;
            }
            ForumItemEntity vote = new ForumItemEntity();
            vote.setType(3);
            AddVotingActivity.Instance.navToActivity(mActivity, false, false, vote, item -> {
                // The new vote joins the page data, then the button, the listener and the saved
                // draft are brought up to date, in that order.
                mData.items_data.add(item);
                updateUi();
                if (mVoteChangeListener != null) {
                    mVoteChangeListener.change(mData);
                }
                mActivity.updateOrInsertMyDraft();
            });
        });
        // With no attachment yet the file picker opens (its answer comes to the editor as request 1111); else the list.
        mAttach.setOnClickListener(v -> {
            if (mData.fujianFiles.isEmpty()) {
                mActivity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), 1111);
            } else {
                mActivity.showFliePopup();
            }
        });
        // updateUi reads mData, so the first refresh comes only after mData is set.
        updateUi();
    }

    /** A thread published into a special topic (sid) shows the topic (ext) above the bar. */
    public void dealWithSpecialTopic(NewForumPublish2Activity activity, PublishForumPageData data, PublishInitConfig config, ForumPublishPageParmer parmer) {
        // Any sid above zero shows the line; a missing ext still shows a lone "#".
        mTopic.setVisibility(data.sid > 0 ? VISIBLE : GONE);
        mTopic.setText("#" + (data.ext == null ? "" : data.ext));
    }

    public void bindWithEditor(RichEditor editor) {
        mEditor = editor;
        // Focus on the text turns the emoji back on; losing focus changes nothing, so only
        // showZheZao(true) turns them off.
        editor.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showZheZao(false);
            }
        });
    }

    public void setVoteChangeListener(VoteChangeListener listener) {
        mVoteChangeListener = listener;
    }

    public void updateDataAndListener(NewForumPublish2Activity activity, PublishForumPageData data, PublishInitConfig config, ForumPublishPageParmer parmer) {
        // Runs the setup again: the tool listeners are replaced with ones that read the new data,
        // and the bar is refreshed.
        setDataAndListener(activity, data, config, parmer);
    }

    public void updateUi() {
        mVote.setSelected(mData.items_data.size() > 1);
        // Once there are files, the label carries their count: two files show the label with (2)
        // after it.
        mAttach.setText(mData.fujianFiles.isEmpty() ? "附件" : "附件(" + mData.fujianFiles.size() + ")");
    }

    public void hideExpressionView() {
        mExpressionView.setVisibility(GONE);
    }

    public void keyBoardShow() {
        mKeyboard.setVisibility(VISIBLE);
    }

    public void keyBoardHidden() {
        mKeyboard.setVisibility(GONE);
    }

    /** show: the title is being typed, so the emoji for the text are off. */
    public void showZheZao(boolean show) {
        mEmoji.setEnabled(!show);
        // Turning the text tools off also closes the emoji strip, so no emoji can be tapped while
        // they are off.
        if (show) {
            hideExpressionView();
        }
    }
}
