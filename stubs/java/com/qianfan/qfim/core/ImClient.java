// Stand-in for the IM SDK's client callbacks that the chat list takes.
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

public final class ImClient {
    public interface MessageCallback {
        void onMessage(QfMessage message);
    }

    public interface SendCallback extends MessageSender.SendCallback {
    }
}
