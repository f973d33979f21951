package com.pelmevex.app85648.activity.Chat.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.wedgit.ChatLongClickPopupWindow;

import messagedb.MessageStore;

/** The long-press menu of a received red packet: it offers deleting the message from the device. */
public class MessageLongClickListener implements ChatLongClickPopupWindow.MenuItem {
    private final QfMessage mMessage;

    public MessageLongClickListener(QfMessage message) {
        mMessage = message;
    }

    @NonNull
    @Override
    public String getText() {
        return "删除";
    }

    @NonNull
    @Override
    public View.OnClickListener getOnClickListener() {
        // A tap deletes only the message this item was made for, through MessageStore.
        return v -> MessageStore.INSTANCE.delete(mMessage);
    }
}
