// Stand-in for the Easemob IM SDK's chat manager: looks a message up by id in the conversations held in memory.
package com.hyphenate.chat;

import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

public class EMChatManager {
    /** The message with this id, or null when the device holds none. */
    public EMMessage getMessage(String id) {
        QfMessage message = ConversationManager.INSTANCE.findMessage(id);
        return message == null ? null : new EMMessage(message);
    }
}
