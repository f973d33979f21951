package chat;

import com.pelmevex.app85648.util.UserManager;
import com.qianfan.qfim.core.MessageSender;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

/** Chat messages the app sends for the signed-in user. */
public class ChatMessageHelper {

    /** Sends a greeting's text as a one-to-one chat message to the greeted user. */
    public static void sendSayHiMessage(PaiChatEntity.PaiChatData data, MessageSender.SendCallback callback) {
        QfMessage message = new QfMessage();
        // The sender is the signed-in user's chat id, not their app uid.
        message.setFrom(UserManager.getInstance().getImId());
        // The greeted user's uid serves as the chat target.
        message.setTo(String.valueOf(data.getUid()));
        // The greeting text goes as the content, unchanged.
        message.setContent(data.getMessage());
        MessageSender.send(message, callback);
    }
}
