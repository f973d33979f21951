/*
 * init turns each conversation from ConversationManager into a ChatRecentlyEntity, keeping the
 * entity and its name in two lists built in the same order. A tapped row's position picks the chat
 * that ShareChatDialog is given together with the ShareEntity extra. The screen stays registered
 * on the bus until onDestroy.
 */
package com.pelmevex.app85648.activity.Chat;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app85648.MyApplication;
import com.pelmevex.app85648.activity.PlainScreen;
import com.pelmevex.app85648.entity.chat.ChatRecentlyEntity;
import com.pelmevex.app85648.event.chat.ShareSuccessEvent;
import com.pelmevex.app85648.wedgit.dialog.ShareChatDialog;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Share to a chat: the recent chats, latest first; picking one shows ShareChatDialog with the share (extra "shareEntity"),
 * and the page closes once the dialog has sent it (ShareSuccessEvent).
 */
public class ChatRecentlyActivity extends BaseActivity {
    /**
     * Same order as the names list, so a row position indexes the chat.
     */
    private final List<ChatRecentlyEntity> chats = new ArrayList<>();

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Passed to the dialog as read, null if the extra is missing.
        final ShareEntity shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        List<String> names = new ArrayList<>();
        for (QfConversation conversation : ConversationManager.INSTANCE.getAllConversations()) {
            ChatRecentlyEntity chat = ChatRecentlyEntity.of(conversation);
            chats.add(chat);
            names.add(chat.getUserName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> new ShareChatDialog()
                .showShare(getSupportFragmentManager(), Collections.singletonList(chats.get(position)), shareEntity));
        // The list is placed in the view that PlainScreen.show returns.
        PlainScreen.show(this, "最近聊天").addView(list);
        MyApplication.getBus().register(this);
    }

    public void onEvent(ShareSuccessEvent event) {
        // Any ShareSuccessEvent closes the screen, whichever chat it was sent to.
        finish();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
