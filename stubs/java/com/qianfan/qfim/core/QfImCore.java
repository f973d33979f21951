// Stand-in for the IM SDK's core under its other name: recalls go to the manager stand-in.
package com.qianfan.qfim.core;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

public final class QfImCore {
    public static final QfImCore INSTANCE = new QfImCore();

    public void recallChatMessage(QfMessage message) {
        ImManager.INSTANCE.recallMessage(message);
    }

    public void recallGroupMessage(QfMessage message) {
        ImManager.INSTANCE.recallGroupMessage(message);
    }
}
