/*
 * init fills the uid, nickname and avatar from extras or link parameters and builds
 * ChatActivityAdapter. It routes the adapter's quote callback to showQuote and its keyword
 * callback to sendText. sendText builds a QfMessage carrying both sides' details and any quote,
 * sends it through ImManager, and refreshes the list on either outcome. refresh posts codes 0 and
 * 1 to the adapter's handler. IM callbacks and bus events trigger it too, and onDestroy removes
 * both registrations.
 */
package com.pelmevex.app85648.activity.Chat;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.R;
import com.pelmevex.app85648.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app85648.event.chat.RedPacketRefreshEvent;
import com.pelmevex.app85648.util.MessagePreviewUtil;
import com.pelmevex.app85648.util.UserManager;
import com.qianfan.qfim.core.ImManager;
import com.qianfan.qfim.core.QfImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfTextMessageContent;
import com.qianfanyun.base.base.BaseActivity;

/**
 * One one-to-one conversation: its messages listed by ChatActivityAdapter, a box to type in and a send button. A message
 * quoted from the long-press menu shows above the box and goes with the next message sent; a tapped keyword reply is
 * sent as a text. The list shows again when a red packet of this chat was opened.
 */
public class ChatActivity extends BaseActivity {
    /** The uid of the user the open chat is with; the adapter reads it for the other side's red packets and cards. */
    public static String toUserUid = "";

    /**
     * Handed out through getListView.
     */
    private LinearLayoutManager mLayoutManager;
    private ChatActivityAdapter mAdapter;
    private EditText mContentText;
    private View mQuoteLayout;
    private TextView mQuoteText;
    /**
     * The message quoted in the next send; null when nothing is quoted.
     */
    private QfMessage mQuoted;
    private String mNickname;
    private String mAvatar;
    private String mToUid;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Every received, recalled or updated message refreshes this list, whatever its conversation;
     * command and connection callbacks are ignored.
     */
    private final QfImClient.MessageListener mRecallListener = new QfImClient.MessageListener() {
        @Override
        public void onMessageRecalled(QfMessage qfMessage) {
            refresh();
        }

        @Override
        public void onMessageReceived(QfMessage qfMessage) {
            refresh();
        }

        @Override
        public void onCmdMessage(QfMessage qfMessage) {
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onMessageUpdated(QfMessage qfMessage) {
            refresh();
        }
    };

    public LinearLayoutManager getListView() {
        return mLayoutManager;
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        mToUid = extra("uid");
        // Static and shared by every ChatActivity, so onResume sets it again for the visible chat.
        toUserUid = mToUid;
        mNickname = extra("nickname");
        mAvatar = extra("headimagename");
        ((TextView) findViewById(R.id.tv_title)).setText(mNickname);
        RecyclerView list = findViewById(R.id.rv_chat);
        mLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(mLayoutManager);
        // The adapter gets this chat's uid and nickname, both avatars, the handler that refresh
        // posts to, and isShowMeetTips, which defaults to false.
        mAdapter = new ChatActivityAdapter(this, toUserUid, mNickname, mNickname, mAvatar, UserManager.getInstance().getAvatar(), 1,
                toUserUid, mHandler, null, getIntent().getBooleanExtra("isShowMeetTips", false));
        mAdapter.setMessageListener(this::showQuote);
        mAdapter.setChatEventListener(this::sendText);
        list.setAdapter(mAdapter);
        mContentText = findViewById(R.id.et_content);
        mQuoteLayout = findViewById(R.id.ll_quote);
        mQuoteText = findViewById(R.id.tv_quote);
        findViewById(R.id.iv_quote_close).setOnClickListener(v -> showQuote(null));
        findViewById(R.id.btn_send).setOnClickListener(v -> sendText(mContentText.getText().toString()));
        // Both registrations are undone in onDestroy.
        QfImClient.INSTANCE.addMessageListener(mRecallListener);
        MyApplication.getBus().register(this);
        refresh();
    }

    /** An extra of the intent, or the same parameter of the chat link that opened the screen. */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        Uri link = getIntent().getData();
        // The intent extra wins; for a link ending in ?uid=5 with no extra, "5" is used.
        if (value == null && link != null) {
            value = link.getQueryParameter(name);
        }
        // Never null, so the equals check in onEvent and the ext fields are given at least "".
        return value == null ? "" : value;
    }

    private void showQuote(QfMessage message) {
        mQuoted = message;
        mQuoteLayout.setVisibility(message == null ? View.GONE : View.VISIBLE);
        if (message != null) {
            // Shows as "nickname：preview" with a full-width colon.
            mQuoteText.setText(message.getStringExt("from_nickname") + "：" + MessagePreviewUtil.getMessagePreview(message));
        }
    }

    private void sendText(String text) {
        // Whitespace-only text is rejected: "  " trims to empty, a toast shows and nothing is
        // sent.
        if (text.trim().isEmpty()) {
            Toast.makeText(this, R.string.chat_send_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        QfMessage message = new QfMessage();
        message.setTo(mToUid);
        message.setContent(text);
        message.setContentObject(new QfTextMessageContent(text));
        message.setSend_status(1);
        // Both sides' uid, nickname and avatar travel in the message's ext map.
        message.putExt("from_uid", String.valueOf(UserManager.getInstance().getUid()));
        message.putExt("from_nickname", UserManager.getInstance().getUserName());
        message.putExt("from_avatar", UserManager.getInstance().getAvatar());
        message.putExt("to_uid", mToUid);
        message.putExt("to_nickname", mNickname);
        message.putExt("to_avatar", mAvatar);
        if (mQuoted != null) {
            // The whole quoted message is stored as JSON under reference_message.
            message.putExt("reference_message", JSON.toJSONString(mQuoted));
        }
        ImManager.Companion.getInstance().sendTextMessage(1, message, new ImManager.SendCallback() {
            @Override
            public void onSuccess(QfMessage sent) {
                // The box is cleared only if it still holds the sent text; typing "hello" while
                // "hi" is sending keeps "hello", and a keyword reply leaves a draft alone.
                if (text.contentEquals(mContentText.getText())) {
                    mContentText.setText("");
                }
                // The quote is dropped only on success, so a failed send keeps it for the next
                // try.
                showQuote(null);
                refresh();
            }

            @Override
            public void onFailure(QfMessage sent, int code, String reason) {
                Toast.makeText(ChatActivity.this, reason, Toast.LENGTH_SHORT).show();
                refresh();
            }
        });
    }

    /** Reloads the list from the conversation and scrolls to its end. */
    private void refresh() {
        mAdapter.handler.sendEmptyMessage(0);
        mAdapter.handler.sendEmptyMessage(1);
    }

    public void onEvent(RedPacketRefreshEvent event) {
        // Only events for this chat's uid that request a refresh redraw the list.
        if (event.isRefresh() && mToUid.equals(event.getEid())) {
            refresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        toUserUid = mToUid;
    }

    @Override
    protected void onDestroy() {
        // Removed before super so that no callback reaches a destroyed screen.
        QfImClient.INSTANCE.removeMessageListener(mRecallListener);
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
